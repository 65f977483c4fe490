/*
 * Builds PetroleumWorkViewModel for Dagger from four providers: Context, AppGlobalConfig,
 * UserGlobalConfig and PetroleumRecordInfoQuery. The constructor, or create, only stores the
 * providers. Each get call then pulls one value from every provider in that order and hands them
 * to newInstance, which calls the view model constructor directly.
 */
package com.ralmetix.syt.uim.pretroleum;

import android.content.Context;

import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetroleumWorkViewModel_Factory implements Factory<PetroleumWorkViewModel> {
  /**
   * Providers are held instead of values, so no dependency is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<PetroleumRecordInfoQuery> petroleumRecordInfoQueryProvider;

  public PetroleumWorkViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<PetroleumRecordInfoQuery> petroleumRecordInfoQueryProvider) {
    this.contextProvider = contextProvider;
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.petroleumRecordInfoQueryProvider = petroleumRecordInfoQueryProvider;
  }

  @Override
  public PetroleumWorkViewModel get() {
    // Every call asks all four providers again. Whether two view models share a config or query
    // object depends only on how those providers are scoped.
    return newInstance(contextProvider.get(), appGlobalConfigProvider.get(), userGlobalConfigProvider.get(), petroleumRecordInfoQueryProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so callers need not name the constructor.
   */
  public static PetroleumWorkViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<PetroleumRecordInfoQuery> petroleumRecordInfoQueryProvider) {
    return new PetroleumWorkViewModel_Factory(contextProvider, appGlobalConfigProvider, userGlobalConfigProvider, petroleumRecordInfoQueryProvider);
  }

  /**
   * Static, so code that already holds the four values can build the view model without a factory
   * instance.
   */
  public static PetroleumWorkViewModel newInstance(Context context,
      AppGlobalConfig appGlobalConfig, UserGlobalConfig userGlobalConfig,
      PetroleumRecordInfoQuery petroleumRecordInfoQuery) {
    return new PetroleumWorkViewModel(context, appGlobalConfig, userGlobalConfig, petroleumRecordInfoQuery);
  }
}
