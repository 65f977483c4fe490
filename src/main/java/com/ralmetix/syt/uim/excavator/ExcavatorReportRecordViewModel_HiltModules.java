/*
 * Registers ExcavatorReportRecordViewModel with Dagger. BindsModule puts it into a map of
 * ViewModel bindings under its class-name string, and KeyModule contributes the same string to a
 * set of keys.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorReportRecordViewModel_HiltModules {
  private ExcavatorReportRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel")
    public abstract ViewModel binds(ExcavatorReportRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the StringKey on BindsModule.binds; the two entries are paired by that
      // text.
      return "com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel";
    }
  }
}
