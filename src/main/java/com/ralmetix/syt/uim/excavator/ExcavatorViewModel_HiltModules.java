/*
 * Registers ExcavatorViewModel under its fully qualified class name. The name is mapped to the
 * view model and also added to a string set.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorViewModel_HiltModules {
  private ExcavatorViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key must match the KeyModule literal and the class name. Renaming the class needs both
     * updated.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorViewModel")
    public abstract ViewModel binds(ExcavatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.excavator.ExcavatorViewModel";
    }
  }
}
