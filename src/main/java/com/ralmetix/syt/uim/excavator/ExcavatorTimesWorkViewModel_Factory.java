/*
 * Builds ExcavatorTimesWorkViewModel objects from the app config, the user config and the
 * times-record query. The graph calls create once to hold the three providers. Each get call draws
 * one value from each provider in that order and passes them to newInstance, which calls the
 * constructor, so every get yields a separate view model.
 */
package com.ralmetix.syt.uim.excavator;

import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three provider fields are final and assigned only in the constructor.
 */
public final class ExcavatorTimesWorkViewModel_Factory implements Factory<ExcavatorTimesWorkViewModel> {
  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<ExcavatorTimesRecordInfoQuery> excavatorTimesRecordInfoQueryProvider;

  public ExcavatorTimesWorkViewModel_Factory(Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<ExcavatorTimesRecordInfoQuery> excavatorTimesRecordInfoQueryProvider) {
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.excavatorTimesRecordInfoQueryProvider = excavatorTimesRecordInfoQueryProvider;
  }

  @Override
  public ExcavatorTimesWorkViewModel get() {
    // If a provider throws, the build stops here and no view model is returned.
    return newInstance(appGlobalConfigProvider.get(), userGlobalConfigProvider.get(), excavatorTimesRecordInfoQueryProvider.get());
  }

  public static ExcavatorTimesWorkViewModel_Factory create(
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<ExcavatorTimesRecordInfoQuery> excavatorTimesRecordInfoQueryProvider) {
    return new ExcavatorTimesWorkViewModel_Factory(appGlobalConfigProvider, userGlobalConfigProvider, excavatorTimesRecordInfoQueryProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies.
   */
  public static ExcavatorTimesWorkViewModel newInstance(AppGlobalConfig appGlobalConfig,
      UserGlobalConfig userGlobalConfig,
      ExcavatorTimesRecordInfoQuery excavatorTimesRecordInfoQuery) {
    return new ExcavatorTimesWorkViewModel(appGlobalConfig, userGlobalConfig, excavatorTimesRecordInfoQuery);
  }
}
