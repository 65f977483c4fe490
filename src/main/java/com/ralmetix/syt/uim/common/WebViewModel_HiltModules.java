/*
 * Registers WebViewModel with Dagger in two places. BindsModule adds it to a map of ViewModel
 * bindings keyed by its class-name string, and KeyModule adds that same string to a set of keys,
 * so both entries carry matching text.
 */
package com.ralmetix.syt.uim.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.common.WebViewModel")
    public abstract ViewModel binds(WebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.common.WebViewModel";
    }
  }
}
