/*
 * Declares the Dagger member-injection method that a component implements for MainActivity.
 */
package com.melnelix.adr.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
