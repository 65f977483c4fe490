/*
 * Registers ExcavatorTimesWorkRecordViewModel under its fully qualified class name. It binds the
 * view model into a string-keyed ViewModel map and adds the same name to a string set.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorTimesWorkRecordViewModel_HiltModules {
  private ExcavatorTimesWorkRecordViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The key must match the KeyModule string exactly. Renaming the class means updating both
     * literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel")
    public abstract ViewModel binds(ExcavatorTimesWorkRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel";
    }
  }
}
