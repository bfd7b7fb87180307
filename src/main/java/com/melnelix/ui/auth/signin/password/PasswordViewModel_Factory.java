/*
 * Builds a PasswordViewModel on each get() call by asking the stored provider for a SignInUseCase
 * and passing it to newInstance, the only place here that invokes the view model's constructor.
 * create() returns a new factory on every call instead of a shared one, because each factory holds
 * its own provider.
 */
package com.melnelix.ui.auth.signin.password;

import com.melnelix.domain.usecases.SignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
    private final Provider<SignInUseCase> signInUseCaseProvider;

    public PasswordViewModel_Factory(Provider<SignInUseCase> signInUseCaseProvider) {
        this.signInUseCaseProvider = signInUseCaseProvider;
    }

    @Override
    public PasswordViewModel get() {
        return newInstance(signInUseCaseProvider.get());
    }

    public static PasswordViewModel_Factory create(Provider<SignInUseCase> signInUseCaseProvider) {
        return new PasswordViewModel_Factory(signInUseCaseProvider);
    }

    public static PasswordViewModel newInstance(SignInUseCase siuc) {
        return new PasswordViewModel(siuc);
    }
}
