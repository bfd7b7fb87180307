/*
 * Builds a RecoveryViewModel on each get() call from a PasswordResetUseCase taken from the stored
 * provider. create() wraps a provider in a new factory, and newInstance is the only place here
 * that calls the view model's constructor.
 */
package com.melnelix.ui.auth.signin.recovery;

import com.melnelix.domain.usecases.PasswordResetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
    private final Provider<PasswordResetUseCase> passwordResetUseCaseProvider;

    public RecoveryViewModel_Factory(Provider<PasswordResetUseCase> passwordResetUseCaseProvider) {
        this.passwordResetUseCaseProvider = passwordResetUseCaseProvider;
    }

    @Override
    public RecoveryViewModel get() {
        // The provider is asked again on every call, so two view models built by the same factory
        // can receive the same or different use case objects, depending on that provider.
        return newInstance(passwordResetUseCaseProvider.get());
    }

    public static RecoveryViewModel_Factory create(
            Provider<PasswordResetUseCase> passwordResetUseCaseProvider) {
        return new RecoveryViewModel_Factory(passwordResetUseCaseProvider);
    }

    public static RecoveryViewModel newInstance(PasswordResetUseCase pruc) {
        return new RecoveryViewModel(pruc);
    }
}
