/*
 * Registers PasswordViewModel with Dagger under its fully qualified class name. BindsModule adds
 * the instance to a String-keyed ViewModel map, and KeyModule contributes the same name to a
 * Set<String>.
 */
package com.melnelix.ui.auth.signin.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordViewModel_HiltModules {
    private PasswordViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * This key literal must match the string KeyModule returns character for character, or the
         * map entry and the key set no longer line up.
         */
        @Binds
        @IntoMap
        @StringKey("com.melnelix.ui.auth.signin.password.PasswordViewModel")
        public abstract ViewModel binds(PasswordViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        public static String provide() {

            return "com.melnelix.ui.auth.signin.password.PasswordViewModel";
        }
    }
}
