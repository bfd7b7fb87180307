/*
 * Registers MicroLearningViewModel with Dagger in two ways. BindsModule puts the view model into a
 * map of ViewModel bindings under its fully qualified class name. KeyModule adds that same name to
 * a set of strings. The literal in the StringKey annotation and the one returned by provide must
 * stay identical so that the set entry matches the map key.
 */
package com.melnelix.ui.microlearning;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MicroLearningViewModel_HiltModules {
  private MicroLearningViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.microlearning.MicroLearningViewModel")
    public abstract ViewModel binds(MicroLearningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.microlearning.MicroLearningViewModel";
    }
  }
}
