/*
 * Creates SyncViewModel instances for Dagger. The constructor stores one provider per dependency.
 * Each get() call takes a SyncUseCase and a UserRepository from those providers and passes both to
 * newInstance, which calls the SyncViewModel constructor. create() builds a wired factory from
 * providers, and newInstance also works with dependencies that are already resolved.
 */
package com.melnelix.ui.auth.sync;

import com.melnelix.data.repositories.UserRepository;
import com.melnelix.domain.usecases.SyncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SyncViewModel_Factory(Provider<SyncUseCase> syncUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SyncViewModel get() {
    // The providers are read in constructor-parameter order, and a new view model is built on
    // every call, so this factory caches nothing itself.
    return newInstance(syncUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static SyncViewModel_Factory create(Provider<SyncUseCase> syncUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SyncViewModel_Factory(syncUseCaseProvider, userRepositoryProvider);
  }

  public static SyncViewModel newInstance(SyncUseCase syncUseCase,
      UserRepository userRepository) {
    return new SyncViewModel(syncUseCase, userRepository);
  }
}
