/*
 * Creates MuckCarsWorkViewModel instances for Dagger from five stored providers: Android context,
 * location plugin, app-wide config, user config and work record query. Each get() call reads all
 * five in that order and forwards them to newInstance, which hands them to the view model
 * constructor in the same order. create builds a factory from the five providers, and newInstance
 * constructs a view model from values the caller already holds.
 */
package com.ralmetix.syt.uim.muckcars;

import android.content.Context;

import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin;
import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuckCarsWorkViewModel_Factory implements Factory<MuckCarsWorkViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the same GeoLocationPlugin type that MuckCarsViewModel_Factory calls
   * geoLocationPluginProvider. Only the name differs.
   */
  private final Provider<GeoLocationPlugin> locationPluginProvider;

  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<MuckCarsRecordInfoQuery> muckCarsRecordInfoQueryProvider;

  public MuckCarsWorkViewModel_Factory(Provider<Context> contextProvider,
      Provider<GeoLocationPlugin> locationPluginProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<MuckCarsRecordInfoQuery> muckCarsRecordInfoQueryProvider) {
    this.contextProvider = contextProvider;
    this.locationPluginProvider = locationPluginProvider;
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.muckCarsRecordInfoQueryProvider = muckCarsRecordInfoQueryProvider;
  }

  @Override
  public MuckCarsWorkViewModel get() {
    // Providers are read left to right on each call. If any one throws, construction stops before
    // the view model exists, and the values already fetched are dropped.
    return newInstance(contextProvider.get(), locationPluginProvider.get(), appGlobalConfigProvider.get(), userGlobalConfigProvider.get(), muckCarsRecordInfoQueryProvider.get());
  }

  public static MuckCarsWorkViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GeoLocationPlugin> locationPluginProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<MuckCarsRecordInfoQuery> muckCarsRecordInfoQueryProvider) {
    return new MuckCarsWorkViewModel_Factory(contextProvider, locationPluginProvider, appGlobalConfigProvider, userGlobalConfigProvider, muckCarsRecordInfoQueryProvider);
  }

  /**
   * Parameter order must follow the MuckCarsWorkViewModel constructor. AppGlobalConfig and
   * UserGlobalConfig sit side by side, so keep them in this sequence when editing.
   */
  public static MuckCarsWorkViewModel newInstance(Context context, GeoLocationPlugin locationPlugin,
      AppGlobalConfig appGlobalConfig, UserGlobalConfig userGlobalConfig,
      MuckCarsRecordInfoQuery muckCarsRecordInfoQuery) {
    return new MuckCarsWorkViewModel(context, locationPlugin, appGlobalConfig, userGlobalConfig, muckCarsRecordInfoQuery);
  }
}
