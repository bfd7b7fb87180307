/*
 * Builds AuthUiRootViewModel instances for Dagger. Each get() call asks the three stored providers
 * for an IdpRepository, a SignInUseCase and an ObserveSessionDetail, then passes them to
 * newInstance. newInstance is the only place here that calls the view model's constructor, so any
 * change to that constructor's parameters must be mirrored in newInstance, get() and create().
 */
package com.melnelix.ui.auth;

import com.melnelix.data.repositories.IdpRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.SignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUiRootViewModel_Factory implements Factory<AuthUiRootViewModel> {
    /**
     * These providers are kept for the factory's lifetime and asked again on every get(), so each
     * view model may receive shared or fresh dependencies depending on how those providers behave.
     */
    private final Provider<IdpRepository> repositoryProvider;

    private final Provider<SignInUseCase> signInUseCaseProvider;

    private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

    public AuthUiRootViewModel_Factory(Provider<IdpRepository> repositoryProvider,
                                       Provider<SignInUseCase> signInUseCaseProvider,
                                       Provider<ObserveSessionDetail> observeSessionDetailProvider) {
        this.repositoryProvider = repositoryProvider;
        this.signInUseCaseProvider = signInUseCaseProvider;
        this.observeSessionDetailProvider = observeSessionDetailProvider;
    }

    @Override
    public AuthUiRootViewModel get() {
        // Arguments are fetched in the constructor's order: repository, then sign-in use case,
        // then session observer.
        return newInstance(repositoryProvider.get(), signInUseCaseProvider.get(), observeSessionDetailProvider.get());
    }

    public static AuthUiRootViewModel_Factory create(Provider<IdpRepository> repositoryProvider,
                                                     Provider<SignInUseCase> signInUseCaseProvider,
                                                     Provider<ObserveSessionDetail> observeSessionDetailProvider) {
        return new AuthUiRootViewModel_Factory(repositoryProvider, signInUseCaseProvider, observeSessionDetailProvider);
    }

    public static AuthUiRootViewModel newInstance(IdpRepository repository, SignInUseCase siuc,
                                                  ObserveSessionDetail detail) {
        return new AuthUiRootViewModel(repository, siuc, detail);
    }
}
