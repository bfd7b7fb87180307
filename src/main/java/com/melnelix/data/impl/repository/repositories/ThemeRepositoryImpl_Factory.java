/*
 * Produces ThemeRepositoryImpl objects for Dagger from a theme service, a theme DAO and an IO
 * dispatcher. Construction only stores the three providers. get() resolves them, then newInstance
 * runs the one constructor call, and direct callers can use newInstance with values they already
 * hold.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.ModusThemeDao;
import com.melnelix.data.impl.remote.services.ModusThemeService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThemeRepositoryImpl_Factory implements Factory<ThemeRepositoryImpl> {
  private final Provider<ModusThemeService> modusThemeServiceProvider;

  /**
   * Although the field is named themeDaoProvider, it supplies a ModusThemeDao, and that type is
   * what the binding matches on.
   */
  private final Provider<ModusThemeDao> themeDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ThemeRepositoryImpl_Factory(Provider<ModusThemeService> modusThemeServiceProvider,
      Provider<ModusThemeDao> themeDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.modusThemeServiceProvider = modusThemeServiceProvider;
    this.themeDaoProvider = themeDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ThemeRepositoryImpl get() {
    // Resolves the service, the DAO and the dispatcher in that order on every call and builds a
    // new repository each time. An exception from any provider stops construction.
    return newInstance(modusThemeServiceProvider.get(), themeDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static ThemeRepositoryImpl_Factory create(
      Provider<ModusThemeService> modusThemeServiceProvider, Provider<ModusThemeDao> themeDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ThemeRepositoryImpl_Factory(modusThemeServiceProvider, themeDaoProvider, ioDispatcherProvider);
  }

  public static ThemeRepositoryImpl newInstance(ModusThemeService modusThemeService,
      ModusThemeDao themeDao, CoroutineDispatcher ioDispatcher) {
    // The positional order here must match ThemeRepositoryImpl's constructor parameters.
    return new ThemeRepositoryImpl(modusThemeService, themeDao, ioDispatcher);
  }
}
