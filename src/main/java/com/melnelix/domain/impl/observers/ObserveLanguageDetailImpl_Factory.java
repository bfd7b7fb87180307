/*
 * Produces ObserveLanguageDetailImpl objects for Dagger from one LanguageRepository provider. The
 * provider is resolved only when get() is called, and its value goes straight to newInstance.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.LanguageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveLanguageDetailImpl_Factory implements Factory<ObserveLanguageDetailImpl> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public ObserveLanguageDetailImpl_Factory(
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public ObserveLanguageDetailImpl get() {
    // Each call resolves the repository again and returns a new observer.
    return newInstance(languageRepositoryProvider.get());
  }

  public static ObserveLanguageDetailImpl_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new ObserveLanguageDetailImpl_Factory(languageRepositoryProvider);
  }

  public static ObserveLanguageDetailImpl newInstance(LanguageRepository languageRepository) {
    return new ObserveLanguageDetailImpl(languageRepository);
  }
}
