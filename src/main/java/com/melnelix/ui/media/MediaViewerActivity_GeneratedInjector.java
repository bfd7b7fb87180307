/*
 * Declares the single method through which the dependency graph injects its values into a given
 * MediaViewerActivity.
 */
package com.melnelix.ui.media;

public interface MediaViewerActivity_GeneratedInjector {
  void injectMediaViewerActivity(MediaViewerActivity mediaViewerActivity);
}
