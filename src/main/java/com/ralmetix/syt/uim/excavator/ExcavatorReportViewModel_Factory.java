/*
 * Builds ExcavatorReportViewModel instances for Dagger from three providers. get pulls one value
 * from each provider and passes the three to newInstance, which calls the constructor. create only
 * wraps the providers, so none is consulted until get runs.
 */
package com.ralmetix.syt.uim.excavator;

import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery;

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
public final class ExcavatorReportViewModel_Factory implements Factory<ExcavatorReportViewModel> {
  // All three provider fields are read only in get, and each is asked for a value on every call.
  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<ExcavatorReportRecordInfoQuery> excavatorReportRecordInfoQueryProvider;

  public ExcavatorReportViewModel_Factory(Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<ExcavatorReportRecordInfoQuery> excavatorReportRecordInfoQueryProvider) {
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.excavatorReportRecordInfoQueryProvider = excavatorReportRecordInfoQueryProvider;
  }

  @Override
  public ExcavatorReportViewModel get() {
    // Arguments are evaluated left to right: app config, then user config, then query. Each call
    // builds a new view model.
    return newInstance(appGlobalConfigProvider.get(), userGlobalConfigProvider.get(), excavatorReportRecordInfoQueryProvider.get());
  }

  public static ExcavatorReportViewModel_Factory create(
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<ExcavatorReportRecordInfoQuery> excavatorReportRecordInfoQueryProvider) {
    // Stores the providers without calling them, so creating the factory has no side effects on
    // the dependencies.
    return new ExcavatorReportViewModel_Factory(appGlobalConfigProvider, userGlobalConfigProvider, excavatorReportRecordInfoQueryProvider);
  }

  public static ExcavatorReportViewModel newInstance(AppGlobalConfig appGlobalConfig,
      UserGlobalConfig userGlobalConfig,
      ExcavatorReportRecordInfoQuery excavatorReportRecordInfoQuery) {
    // Static, so callers holding the three dependencies can build the view model directly,
    // bypassing the providers.
    return new ExcavatorReportViewModel(appGlobalConfig, userGlobalConfig, excavatorReportRecordInfoQuery);
  }
}
