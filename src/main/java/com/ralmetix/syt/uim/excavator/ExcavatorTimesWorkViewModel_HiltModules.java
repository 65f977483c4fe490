/*
 * Registers ExcavatorTimesWorkViewModel under its fully qualified class name. BindsModule maps the
 * name to the view model, and KeyModule adds the same name to a set of strings.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorTimesWorkViewModel_HiltModules {
  private ExcavatorTimesWorkViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key and the KeyModule string must stay identical to the class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel")
    public abstract ViewModel binds(ExcavatorTimesWorkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel";
    }
  }
}
