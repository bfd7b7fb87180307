/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the class-name key after checkNotNullFromProvides rejects a null. create returns one shared
 * instance, held by a nested class that is initialised lazily.
 */
package com.melnelix.ui.media.viewers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PdfViewerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
