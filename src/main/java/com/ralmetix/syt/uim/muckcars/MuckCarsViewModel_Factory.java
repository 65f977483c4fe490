/*
 * Creates MuckCarsViewModel instances for Dagger from three stored providers: location plugin, API
 * repository and user config. Each get() call reads them in that order and forwards the values to
 * newInstance, which passes them unchanged to the view model constructor. create assembles a
 * factory from the three providers, and newInstance builds a view model from values the caller
 * already has.
 */
package com.ralmetix.syt.uim.muckcars;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuckCarsViewModel_Factory implements Factory<MuckCarsViewModel> {
  private final Provider<GeoLocationPlugin> geoLocationPluginProvider;

  private final Provider<AppApiRepo> appApiRepoProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public MuckCarsViewModel_Factory(Provider<GeoLocationPlugin> geoLocationPluginProvider,
      Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.geoLocationPluginProvider = geoLocationPluginProvider;
    this.appApiRepoProvider = appApiRepoProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public MuckCarsViewModel get() {
    // A fresh provider lookup on every call means each new view model sees the current instances
    // from the location, repository and config bindings. If one provider throws, the later ones
    // are not asked and no view model is built.
    return newInstance(geoLocationPluginProvider.get(), appApiRepoProvider.get(), userGlobalConfigProvider.get());
  }

  public static MuckCarsViewModel_Factory create(
      Provider<GeoLocationPlugin> geoLocationPluginProvider,
      Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new MuckCarsViewModel_Factory(geoLocationPluginProvider, appApiRepoProvider, userGlobalConfigProvider);
  }

  public static MuckCarsViewModel newInstance(GeoLocationPlugin geoLocationPlugin,
      AppApiRepo appApiRepo, UserGlobalConfig userGlobalConfig) {
    return new MuckCarsViewModel(geoLocationPlugin, appApiRepo, userGlobalConfig);
  }
}
