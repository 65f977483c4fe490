/*
 * Registers PetroleumViewModel with Dagger by its fully qualified class name. BindsModule binds
 * the view model into a string-keyed ViewModel map, and KeyModule contributes the matching string
 * to a set of keys. Both literals must be edited together to keep set and map in step.
 */
package com.ralmetix.syt.uim.pretroleum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetroleumViewModel_HiltModules {
  private PetroleumViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.pretroleum.PetroleumViewModel")
    public abstract ViewModel binds(PetroleumViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.pretroleum.PetroleumViewModel";
    }
  }
}
