/*
 * Registers WhatsNewViewModel with Dagger. BindsModule binds it into a map of ViewModel entries
 * keyed by its fully qualified class name, and KeyModule contributes the same name to a set of
 * strings. The two literals must stay identical so the set entry matches the map key.
 */
package com.melnelix.ui.notifications.whatsnew;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WhatsNewViewModel_HiltModules {
  private WhatsNewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.notifications.whatsnew.WhatsNewViewModel")
    public abstract ViewModel binds(WhatsNewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.notifications.whatsnew.WhatsNewViewModel";
    }
  }
}
