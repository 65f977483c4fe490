/*
 * Builds PetroleumSettingsViewModel instances for Dagger from a single UserGlobalConfig provider.
 * get() resolves the provider and passes the config to newInstance, which calls the constructor.
 * create and newInstance are static shortcuts for making the factory or the view model.
 */
package com.ralmetix.syt.uim.pretroleum;

import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetroleumSettingsViewModel_Factory implements Factory<PetroleumSettingsViewModel> {
  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public PetroleumSettingsViewModel_Factory(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public PetroleumSettingsViewModel get() {
    // The provider is resolved on each call, and each call returns a new view model.
    return newInstance(userGlobalConfigProvider.get());
  }

  public static PetroleumSettingsViewModel_Factory create(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new PetroleumSettingsViewModel_Factory(userGlobalConfigProvider);
  }

  public static PetroleumSettingsViewModel newInstance(UserGlobalConfig userGlobalConfig) {
    return new PetroleumSettingsViewModel(userGlobalConfig);
  }
}
