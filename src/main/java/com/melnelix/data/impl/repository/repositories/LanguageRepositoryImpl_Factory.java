/*
 * Builds LanguageRepositoryImpl objects from the language remote service, the language DAO, the
 * language label DAO and a coroutine dispatcher, each held as a provider. Nothing is resolved at
 * construction. get() asks every provider for a value in that order and hands the four results to
 * newInstance, which calls the repository constructor positionally.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.LanguageDao;
import com.melnelix.data.impl.local.db.daos.LanguageLabelDao;
import com.melnelix.data.impl.remote.services.LanguageService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  private final Provider<LanguageLabelDao> languageLabelDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LanguageRepositoryImpl_Factory(Provider<LanguageService> languageServiceProvider,
      Provider<LanguageDao> languageDaoProvider,
      Provider<LanguageLabelDao> languageLabelDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Plain assignments with no null checks; a null provider would fail only when get() calls it.
    this.languageServiceProvider = languageServiceProvider;
    this.languageDaoProvider = languageDaoProvider;
    this.languageLabelDaoProvider = languageLabelDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LanguageRepositoryImpl get() {
    // Each call builds a new repository. If any provider throws, the ones after it in this
    // argument list are not asked.
    return newInstance(languageServiceProvider.get(), languageDaoProvider.get(), languageLabelDaoProvider.get(), dispatcherProvider.get());
  }

  public static LanguageRepositoryImpl_Factory create(
      Provider<LanguageService> languageServiceProvider, Provider<LanguageDao> languageDaoProvider,
      Provider<LanguageLabelDao> languageLabelDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LanguageRepositoryImpl_Factory(languageServiceProvider, languageDaoProvider, languageLabelDaoProvider, dispatcherProvider);
  }

  /**
   * Accepts ready objects for callers that bypass the providers. The parameter order must follow
   * the repository constructor.
   */
  public static LanguageRepositoryImpl newInstance(LanguageService languageService,
      LanguageDao languageDao, LanguageLabelDao languageLabelDao,
      CoroutineDispatcher dispatcher) {
    return new LanguageRepositoryImpl(languageService, languageDao, languageLabelDao, dispatcher);
  }
}
