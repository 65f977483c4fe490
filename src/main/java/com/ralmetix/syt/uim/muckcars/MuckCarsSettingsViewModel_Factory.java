/*
 * Produces MuckCarsSettingsViewModel instances for Dagger, each from a user config read out of the
 * one stored provider at get() time. create builds a factory around that provider, and newInstance
 * constructs the view model straight from a config already in hand.
 */
package com.ralmetix.syt.uim.muckcars;

import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuckCarsSettingsViewModel_Factory implements Factory<MuckCarsSettingsViewModel> {
  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public MuckCarsSettingsViewModel_Factory(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public MuckCarsSettingsViewModel get() {
    // The provider is read on every call, so the config each view model sees depends on that
    // binding's scope.
    return newInstance(userGlobalConfigProvider.get());
  }

  public static MuckCarsSettingsViewModel_Factory create(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new MuckCarsSettingsViewModel_Factory(userGlobalConfigProvider);
  }

  public static MuckCarsSettingsViewModel newInstance(UserGlobalConfig userGlobalConfig) {
    return new MuckCarsSettingsViewModel(userGlobalConfig);
  }
}
