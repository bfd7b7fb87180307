/*
 * Assembles ObserveSessionDetailImpl from seven dependencies: session, account and language
 * repositories, the user, content group and language detail observers, and a coroutine scope. Each
 * dependency is kept as a Dagger provider and resolved only inside get, which forwards the results
 * to newInstance and so to the constructor. create and the public constructor are interchangeable
 * ways to build the factory. Every get returns a fresh object.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.AccountRepository;
import com.melnelix.data.repositories.LanguageRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.domain.observers.ObserveContentGroupDetail;
import com.melnelix.domain.observers.ObserveLanguageDetail;
import com.melnelix.domain.observers.ObserveUserDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ObserveSessionDetailImpl_Factory implements Factory<ObserveSessionDetailImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  /**
   * The three detail observers are injected like the repositories, so each get call also obtains a
   * user, a content group and a language detail observer from their providers.
   */
  private final Provider<ObserveUserDetail> observeUserDetailProvider;

  private final Provider<ObserveContentGroupDetail> observeContentGroupDetailProvider;

  private final Provider<ObserveLanguageDetail> observeLanguageDetailProvider;

  /**
   * Supplies the CoroutineScope handed to the constructor as externalScope. The factory neither
   * creates nor cancels it, so its lifetime belongs to whatever binds this provider.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public ObserveSessionDetailImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ObserveUserDetail> observeUserDetailProvider,
      Provider<ObserveContentGroupDetail> observeContentGroupDetailProvider,
      Provider<ObserveLanguageDetail> observeLanguageDetailProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.observeUserDetailProvider = observeUserDetailProvider;
    this.observeContentGroupDetailProvider = observeContentGroupDetailProvider;
    this.observeLanguageDetailProvider = observeLanguageDetailProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ObserveSessionDetailImpl get() {
    // Providers are queried left to right in constructor order. If one provider throws, the later
    // providers are never asked and no object is built.
    return newInstance(sessionRepositoryProvider.get(), accountRepositoryProvider.get(), languageRepositoryProvider.get(), observeUserDetailProvider.get(), observeContentGroupDetailProvider.get(), observeLanguageDetailProvider.get(), externalScopeProvider.get());
  }

  public static ObserveSessionDetailImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ObserveUserDetail> observeUserDetailProvider,
      Provider<ObserveContentGroupDetail> observeContentGroupDetailProvider,
      Provider<ObserveLanguageDetail> observeLanguageDetailProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new ObserveSessionDetailImpl_Factory(sessionRepositoryProvider, accountRepositoryProvider, languageRepositoryProvider, observeUserDetailProvider, observeContentGroupDetailProvider, observeLanguageDetailProvider, externalScopeProvider);
  }

  /**
   * Keeps the constructor's parameter order. All seven types differ, so a mismatch with the
   * constructor fails to compile instead of silently swapping arguments.
   */
  public static ObserveSessionDetailImpl newInstance(SessionRepository sessionRepository,
      AccountRepository accountRepository, LanguageRepository languageRepository,
      ObserveUserDetail observeUserDetail,
      ObserveContentGroupDetail observeContentGroupDetail,
      ObserveLanguageDetail observeLanguageDetail, CoroutineScope externalScope) {
    return new ObserveSessionDetailImpl(sessionRepository, accountRepository, languageRepository, observeUserDetail, observeContentGroupDetail, observeLanguageDetail, externalScope);
  }
}
