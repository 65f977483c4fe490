/*
 * Registers ExcavatorSettingsViewModel with Dagger. BindsModule places it in a map of ViewModel
 * bindings under its class-name string, and KeyModule adds the same string to a set of keys.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorSettingsViewModel_HiltModules {
  private ExcavatorSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel")
    public abstract ViewModel binds(ExcavatorSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same text as the StringKey on BindsModule.binds, so the set entry and the map key
      // match.
      return "com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel";
    }
  }
}
