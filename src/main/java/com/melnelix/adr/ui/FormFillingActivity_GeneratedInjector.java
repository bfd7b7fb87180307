/*
 * Declares the Dagger member-injection method that a component implements for FormFillingActivity.
 */
package com.melnelix.adr.ui;

public interface FormFillingActivity_GeneratedInjector {
  void injectFormFillingActivity(FormFillingActivity formFillingActivity);
}
