/*
 * Registers RegisterViewModel with Hilt. BindsModule maps it under its full class name. KeyModule
 * adds the same name to the string key set.
 */
package com.ralmetix.syt.uim.sign;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Populated from RegisterViewModel_Factory, keyed by this annotation's text.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.sign.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.sign.RegisterViewModel";
    }
  }
}
