/*
 * Registers MuckCarsDeclareDataViewModel with Dagger under its fully qualified class name.
 * BindsModule adds the view model to a string-keyed map of ViewModel, and KeyModule adds the same
 * string to a set of keys. Both literals must stay identical so that each key in the set finds its
 * map entry.
 */
package com.ralmetix.syt.uim.muckcars.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MuckCarsDeclareDataViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being instantiated.
   */
  private MuckCarsDeclareDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel")
    public abstract ViewModel binds(MuckCarsDeclareDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel";
    }
  }
}
