/*
 * Registers AppSettingsViewModel with Dagger by its fully qualified class name. BindsModule places
 * the view model into a string-keyed ViewModel map, and KeyModule contributes the same string to a
 * set of keys. The two literals match, and renaming one without the other would leave a key with
 * no map entry.
 */
package com.ralmetix.syt.uim.other;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppSettingsViewModel_HiltModules {
  private AppSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.other.AppSettingsViewModel")
    public abstract ViewModel binds(AppSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.other.AppSettingsViewModel";
    }
  }
}
