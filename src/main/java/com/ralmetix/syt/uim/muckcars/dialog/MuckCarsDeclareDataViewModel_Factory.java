/*
 * Builds MuckCarsDeclareDataViewModel instances for Dagger from an AppGlobalConfig provider and a
 * UserGlobalConfig provider. The factory keeps both providers, and each get() call resolves them,
 * app config first, and passes the results to newInstance, which runs the constructor. The static
 * create and newInstance methods let callers build the factory, or the view model itself, without
 * a Dagger component.
 */
package com.ralmetix.syt.uim.muckcars.dialog;

import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuckCarsDeclareDataViewModel_Factory implements Factory<MuckCarsDeclareDataViewModel> {
  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public MuckCarsDeclareDataViewModel_Factory(Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public MuckCarsDeclareDataViewModel get() {
    // No result is cached, so every call builds a new view model; if either provider throws, the
    // constructor never runs.
    return newInstance(appGlobalConfigProvider.get(), userGlobalConfigProvider.get());
  }

  public static MuckCarsDeclareDataViewModel_Factory create(
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new MuckCarsDeclareDataViewModel_Factory(appGlobalConfigProvider, userGlobalConfigProvider);
  }

  public static MuckCarsDeclareDataViewModel newInstance(AppGlobalConfig appGlobalConfig,
      UserGlobalConfig userGlobalConfig) {
    return new MuckCarsDeclareDataViewModel(appGlobalConfig, userGlobalConfig);
  }
}
