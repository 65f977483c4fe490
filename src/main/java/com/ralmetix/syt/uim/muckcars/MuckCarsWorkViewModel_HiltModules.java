/*
 * Registers MuckCarsWorkViewModel with Hilt. BindsModule maps the view model's fully qualified
 * class name to the injected instance in a multibound ViewModel map, and KeyModule adds the same
 * name to a multibound string set.
 */
package com.ralmetix.syt.uim.muckcars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MuckCarsWorkViewModel_HiltModules {
  private MuckCarsWorkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule.provide returns, since both name this view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel")
    public abstract ViewModel binds(MuckCarsWorkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel";
    }
  }
}
