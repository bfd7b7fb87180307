/*
 * Supplies the AuthUiRootViewModel key string by delegating to KeyModule.provide().
 * checkNotNullFromProvides throws if that method returns null. One stateless instance is created
 * through InstanceHolder on the first create() call and is shared by every caller.
 */
package com.melnelix.ui.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthUiRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AuthUiRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AuthUiRootViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final AuthUiRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthUiRootViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
