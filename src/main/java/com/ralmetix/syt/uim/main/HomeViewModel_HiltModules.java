/*
 * Registers HomeViewModel with Hilt through two Dagger modules. BindsModule adds the injected
 * instance to a multibound ViewModel map under the view model's fully qualified class name, and
 * KeyModule contributes that same name to a multibound string set.
 */
package com.ralmetix.syt.uim.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule.provide returns, since both name the same
     * view model class.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.main.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.main.HomeViewModel";
    }
  }
}
