/*
 * Registers ExcavatorReportViewModel with Dagger. BindsModule enters it into a map of ViewModel
 * bindings keyed by its class-name string, and KeyModule adds that identical string to a set of
 * keys.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorReportViewModel_HiltModules {
  private ExcavatorReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel")
    public abstract ViewModel binds(ExcavatorReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This matches the StringKey on BindsModule.binds, so the set entry and the map key carry
      // the same text.
      return "com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel";
    }
  }
}
