/*
 * Exposes ExcavatorSettingsViewModel_HiltModules.KeyModule.provide as a Dagger Factory of the key
 * string, shared through one instance created on first use.
 */
package com.ralmetix.syt.uim.excavator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ExcavatorSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; here that method returns a constant.
    return Preconditions.checkNotNullFromProvides(ExcavatorSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when create first touches InstanceHolder, giving one instance per class loader.
     */
    private static final ExcavatorSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
