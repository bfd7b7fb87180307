/*
 * Registers ShareDialogViewModel with Hilt using two Dagger modules. BindsModule places the view
 * model into a string-keyed ViewModel map, and KeyModule adds the same class name to a set of
 * strings.
 */
package com.melnelix.ui.common.components.dialogs.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShareDialogViewModel_HiltModules {
  private ShareDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.common.components.dialogs.share.ShareDialogViewModel")
    public abstract ViewModel binds(ShareDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.common.components.dialogs.share.ShareDialogViewModel";
    }
  }
}
