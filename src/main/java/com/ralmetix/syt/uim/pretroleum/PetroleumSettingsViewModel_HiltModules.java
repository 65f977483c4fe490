/*
 * Registers PetroleumSettingsViewModel with Dagger under its fully qualified class name.
 * BindsModule puts the view model into a string-keyed map of ViewModel, and KeyModule adds the
 * same string to a set of keys. The two literals are identical and must stay so, or a key would
 * point to no map entry.
 */
package com.ralmetix.syt.uim.pretroleum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetroleumSettingsViewModel_HiltModules {
  private PetroleumSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel")
    public abstract ViewModel binds(PetroleumSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel";
    }
  }
}
