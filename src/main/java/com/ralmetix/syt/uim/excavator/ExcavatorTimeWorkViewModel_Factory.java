/*
 * Builds ExcavatorTimeWorkViewModel objects from three providers: app config, user config and the
 * time-record query. The graph calls create once to wrap the providers. It then calls get each
 * time a view model is needed. get pulls one value from each provider and hands them to
 * newInstance, which calls the constructor.
 */
package com.ralmetix.syt.uim.excavator;

import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The only state is the three providers. They are final and set once, in the constructor.
 */
public final class ExcavatorTimeWorkViewModel_Factory implements Factory<ExcavatorTimeWorkViewModel> {
  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<ExcavatorTimeRecordInfoQuery> excavatorTimeRecordInfoQueryProvider;

  public ExcavatorTimeWorkViewModel_Factory(Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<ExcavatorTimeRecordInfoQuery> excavatorTimeRecordInfoQueryProvider) {
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.excavatorTimeRecordInfoQueryProvider = excavatorTimeRecordInfoQueryProvider;
  }

  @Override
  public ExcavatorTimeWorkViewModel get() {
    // Each call builds a new view model. Whether the three arguments are new or shared objects
    // depends only on the providers passed in. The providers are read in constructor argument
    // order.
    return newInstance(appGlobalConfigProvider.get(), userGlobalConfigProvider.get(), excavatorTimeRecordInfoQueryProvider.get());
  }

  public static ExcavatorTimeWorkViewModel_Factory create(
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<ExcavatorTimeRecordInfoQuery> excavatorTimeRecordInfoQueryProvider) {
    return new ExcavatorTimeWorkViewModel_Factory(appGlobalConfigProvider, userGlobalConfigProvider, excavatorTimeRecordInfoQueryProvider);
  }

  /**
   * Static, so callers that already hold the three values can build the view model without
   * wrapping them in providers.
   */
  public static ExcavatorTimeWorkViewModel newInstance(AppGlobalConfig appGlobalConfig,
      UserGlobalConfig userGlobalConfig, ExcavatorTimeRecordInfoQuery excavatorTimeRecordInfoQuery) {
    return new ExcavatorTimeWorkViewModel(appGlobalConfig, userGlobalConfig, excavatorTimeRecordInfoQuery);
  }
}
