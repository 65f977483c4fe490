/*
 * Registers ExcavatorTimeWorkViewModel by its fully qualified class name. BindsModule maps that
 * name to the view model in a ViewModel map, and KeyModule adds the same name to a string set.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorTimeWorkViewModel_HiltModules {
  private ExcavatorTimeWorkViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This map key must equal the KeyModule string and the class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel")
    public abstract ViewModel binds(ExcavatorTimeWorkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel";
    }
  }
}
