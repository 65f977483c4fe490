/*
 * Registers LoginViewModel with Hilt. BindsModule puts it in the ViewModel map under its full
 * class name. KeyModule adds that same name to the string key set.
 */
package com.ralmetix.syt.uim.sign;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value comes from LoginViewModel_Factory, with the key taken from this annotation.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.sign.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.sign.LoginViewModel";
    }
  }
}
