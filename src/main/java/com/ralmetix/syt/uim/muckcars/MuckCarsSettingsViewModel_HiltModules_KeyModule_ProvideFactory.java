/*
 * Exposes KeyModule.provide of the settings view model modules as a stateless Factory<String> with
 * one shared instance.
 */
package com.ralmetix.syt.uim.muckcars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuckCarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuckCarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: INSTANCE is created once, lazily and thread-safely, on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MuckCarsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuckCarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuckCarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
