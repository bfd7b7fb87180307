/*
 * Builds a UsernameViewModel on each get() call from a UserRepository obtained through the stored
 * provider. create() wraps a provider in a new factory, and newInstance is the only place here
 * that calls the view model's constructor.
 */
package com.melnelix.ui.auth.signin.username;

import com.melnelix.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameViewModel_Factory implements Factory<UsernameViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    public UsernameViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public UsernameViewModel get() {
        // The provider is consulted again on each call, so whether successive view models share
        // one repository depends on that provider.
        return newInstance(userRepositoryProvider.get());
    }

    public static UsernameViewModel_Factory create(
            Provider<UserRepository> userRepositoryProvider) {
        return new UsernameViewModel_Factory(userRepositoryProvider);
    }

    public static UsernameViewModel newInstance(UserRepository repository) {
        return new UsernameViewModel(repository);
    }
}
