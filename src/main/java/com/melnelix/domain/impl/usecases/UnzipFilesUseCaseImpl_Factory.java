/*
 * Supplies UnzipFilesUseCaseImpl, which takes no dependencies. create hands out one shared factory
 * held in a nested holder class, while get builds a fresh instance on each call.
 */
package com.melnelix.domain.impl.usecases;

import dagger.internal.Factory;

public final class UnzipFilesUseCaseImpl_Factory implements Factory<UnzipFilesUseCaseImpl> {
  @Override
  public UnzipFilesUseCaseImpl get() {
    return newInstance();
  }

  public static UnzipFilesUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnzipFilesUseCaseImpl newInstance() {
    return new UnzipFilesUseCaseImpl();
  }

  /**
   * The JVM initializes InstanceHolder on first access, so INSTANCE is created once, when create
   * is first called.
   */
  private static final class InstanceHolder {
    private static final UnzipFilesUseCaseImpl_Factory INSTANCE = new UnzipFilesUseCaseImpl_Factory();
  }
}
