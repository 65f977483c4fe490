/*
 * Builds ExcavatorSettingsViewModel instances for Dagger. get asks the stored provider for the
 * user config and hands it to newInstance, which runs the constructor.
 */
package com.ralmetix.syt.uim.excavator;

import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ExcavatorSettingsViewModel_Factory implements Factory<ExcavatorSettingsViewModel> {
  // Consulted on every get, not when the factory is built.
  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ExcavatorSettingsViewModel_Factory(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public ExcavatorSettingsViewModel get() {
    // Each call yields a new view model instance.
    return newInstance(userGlobalConfigProvider.get());
  }

  public static ExcavatorSettingsViewModel_Factory create(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ExcavatorSettingsViewModel_Factory(userGlobalConfigProvider);
  }

  // Static entry point for building the view model from a config already in hand.
  public static ExcavatorSettingsViewModel newInstance(UserGlobalConfig userGlobalConfig) {
    return new ExcavatorSettingsViewModel(userGlobalConfig);
  }
}
