/*
 * Creates AdrAppNavHostViewModel, which takes no dependencies, so get simply calls newInstance.
 */
package com.melnelix.adr.ui.app;

import dagger.internal.Factory;

public final class AdrAppNavHostViewModel_Factory implements Factory<AdrAppNavHostViewModel> {
  @Override
  public AdrAppNavHostViewModel get() {
    return newInstance();
  }

  public static AdrAppNavHostViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdrAppNavHostViewModel newInstance() {
    return new AdrAppNavHostViewModel();
  }

  /**
   * The holder class is initialised on the first create call, giving one lazily built factory,
   * with the JVM making that initialisation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AdrAppNavHostViewModel_Factory INSTANCE = new AdrAppNavHostViewModel_Factory();
  }
}
