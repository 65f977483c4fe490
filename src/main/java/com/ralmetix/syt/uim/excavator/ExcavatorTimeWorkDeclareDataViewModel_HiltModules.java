/*
 * Registers ExcavatorTimeWorkDeclareDataViewModel with Dagger. BindsModule enters it into a map of
 * ViewModel bindings keyed by its class-name string, and KeyModule adds the same string to a set
 * of keys.
 */
package com.ralmetix.syt.uim.excavator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExcavatorTimeWorkDeclareDataViewModel_HiltModules {
  private ExcavatorTimeWorkDeclareDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel")
    public abstract ViewModel binds(ExcavatorTimeWorkDeclareDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on BindsModule.binds, so the key set and the binding map name
      // this view model with the same text.
      return "com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel";
    }
  }
}
