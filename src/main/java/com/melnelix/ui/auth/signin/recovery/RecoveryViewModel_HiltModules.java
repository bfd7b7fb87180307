/*
 * Registers RecoveryViewModel with Dagger under its fully qualified class name. BindsModule adds
 * the instance to a String-keyed ViewModel map, and KeyModule contributes the same name to a
 * Set<String>.
 */
package com.melnelix.ui.auth.signin.recovery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecoveryViewModel_HiltModules {
    private RecoveryViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * This key literal must equal the string KeyModule returns, or the map entry and the key
         * set refer to different names.
         */
        @Binds
        @IntoMap
        @StringKey("com.melnelix.ui.auth.signin.recovery.RecoveryViewModel")
        public abstract ViewModel binds(RecoveryViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        public static String provide() {

            return "com.melnelix.ui.auth.signin.recovery.RecoveryViewModel";
        }
    }
}
