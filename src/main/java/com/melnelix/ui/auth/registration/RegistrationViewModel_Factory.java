/*
 * Creates RegistrationViewModel through its no-argument constructor, so this factory keeps no
 * state. create() therefore hands out one shared instance held in InstanceHolder, while each get()
 * still returns a new view model.
 */
package com.melnelix.ui.auth.registration;

import dagger.internal.Factory;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
    @Override
    public RegistrationViewModel get() {
        return newInstance();
    }

    public static RegistrationViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegistrationViewModel newInstance() {
        return new RegistrationViewModel();
    }

    private static final class InstanceHolder {
        private static final RegistrationViewModel_Factory INSTANCE = new RegistrationViewModel_Factory();
    }
}
