/*
 * Registers ProjectChooseViewModel with Dagger under its fully qualified class name. BindsModule
 * maps that string to the view model in a ViewModel map, and KeyModule puts the identical string
 * into a set of keys. The two literals must change together so that set entries keep matching map
 * keys.
 */
package com.ralmetix.syt.uim.other;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProjectChooseViewModel_HiltModules {
  private ProjectChooseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.other.ProjectChooseViewModel")
    public abstract ViewModel binds(ProjectChooseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.other.ProjectChooseViewModel";
    }
  }
}
