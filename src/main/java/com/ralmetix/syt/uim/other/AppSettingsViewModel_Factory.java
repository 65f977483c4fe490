/*
 * Builds AppSettingsViewModel instances for Dagger from four providers: an Android Context, the
 * AppApiRepo, the UserGlobalConfig and the GeoLocationPlugin. The factory stores the providers
 * when it is constructed. Each get() resolves all four in parameter order and hands them to
 * newInstance, which calls the view model constructor. The static create wraps the constructor,
 * and newInstance builds the view model from values a caller already holds.
 */
package com.ralmetix.syt.uim.other;

import android.content.Context;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppApiRepo> appApiRepoProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<GeoLocationPlugin> geoLocationPluginProvider;

  /**
   * The providers are stored as given with no null checks, so a null provider only fails once
   * get() runs.
   */
  public AppSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<GeoLocationPlugin> geoLocationPluginProvider) {
    this.contextProvider = contextProvider;
    this.appApiRepoProvider = appApiRepoProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.geoLocationPluginProvider = geoLocationPluginProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    // Every call resolves each provider again and returns a fresh view model. If any provider
    // throws, nothing is built and the exception propagates to the caller.
    return newInstance(contextProvider.get(), appApiRepoProvider.get(), userGlobalConfigProvider.get(), geoLocationPluginProvider.get());
  }

  public static AppSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppApiRepo> appApiRepoProvider, Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<GeoLocationPlugin> geoLocationPluginProvider) {
    return new AppSettingsViewModel_Factory(contextProvider, appApiRepoProvider, userGlobalConfigProvider, geoLocationPluginProvider);
  }

  public static AppSettingsViewModel newInstance(Context context, AppApiRepo appApiRepo,
      UserGlobalConfig userGlobalConfig, GeoLocationPlugin geoLocationPlugin) {
    return new AppSettingsViewModel(context, appApiRepo, userGlobalConfig, geoLocationPlugin);
  }
}
