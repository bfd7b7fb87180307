/*
 * Creates LanguageSelectViewModel objects for Dagger from providers of a language repository, a
 * session repository and a session-detail observer. Each get reads one value from every stored
 * provider and hands them to newInstance. Since newInstance always calls the constructor, every
 * call yields a new view model, and nothing is cached here.
 */
package com.melnelix.ui.common.components.langaugeselection;

import com.melnelix.data.repositories.LanguageRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSelectViewModel_Factory implements Factory<LanguageSelectViewModel> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public LanguageSelectViewModel_Factory(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.observeSessionDetailProvider = observeSessionDetailProvider;
  }

  @Override
  public LanguageSelectViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order.
    return newInstance(languageRepositoryProvider.get(), sessionRepositoryProvider.get(), observeSessionDetailProvider.get());
  }

  public static LanguageSelectViewModel_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    return new LanguageSelectViewModel_Factory(languageRepositoryProvider, sessionRepositoryProvider, observeSessionDetailProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, without going through the providers.
   */
  public static LanguageSelectViewModel newInstance(LanguageRepository languageRepository,
      SessionRepository sessionRepository, ObserveSessionDetail observeSessionDetail) {
    return new LanguageSelectViewModel(languageRepository, sessionRepository, observeSessionDetail);
  }
}
