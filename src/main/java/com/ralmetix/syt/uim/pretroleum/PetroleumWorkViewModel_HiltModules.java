/*
 * Registers PetroleumWorkViewModel with Hilt. BindsModule stores the injected view model in a
 * ViewModel map keyed by its full class name. KeyModule contributes the same name to a string set,
 * so both bindings refer to this class by one string.
 */
package com.ralmetix.syt.uim.pretroleum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetroleumWorkViewModel_HiltModules {
  private PetroleumWorkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills this binding from PetroleumWorkViewModel_Factory, which supplies the four
     * constructor arguments.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel")
    public abstract ViewModel binds(PetroleumWorkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel";
    }
  }
}
