/*
 * Registers PetroleumWorkRecordViewModel with Hilt. BindsModule puts the injected instance into a
 * ViewModel map under its full class name. KeyModule adds that same name to a set of strings, so
 * the key set and the map name the view model alike.
 */
package com.ralmetix.syt.uim.pretroleum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetroleumWorkRecordViewModel_HiltModules {
  private PetroleumWorkRecordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction code; Dagger supplies the view model from its own binding and
     * stores it under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel")
    public abstract ViewModel binds(PetroleumWorkRecordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel";
    }
  }
}
