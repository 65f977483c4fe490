/*
 * Registers PetroleumBarcodeViewModel with Dagger by its fully qualified class name. BindsModule
 * adds the view model to a string-keyed map of ViewModel, and KeyModule adds the same string to a
 * key set. Keeping the two literals identical is what lets a key look up its binding.
 */
package com.ralmetix.syt.uim.pretroleum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetroleumBarcodeViewModel_HiltModules {
  private PetroleumBarcodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel")
    public abstract ViewModel binds(PetroleumBarcodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel";
    }
  }
}
