/*
 * Registers ExcavatorTimesWorkDeclareDataViewModel under its fully qualified class name. The name
 * is used once as a map key bound to the view model and once as an entry in a set of strings.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorTimesWorkDeclareDataViewModel_HiltModules {
  private ExcavatorTimesWorkDeclareDataViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Keep this key equal to the KeyModule string and the class name. Renaming the class needs
     * both literals updated.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel")
    public abstract ViewModel binds(ExcavatorTimesWorkDeclareDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel";
    }
  }
}
