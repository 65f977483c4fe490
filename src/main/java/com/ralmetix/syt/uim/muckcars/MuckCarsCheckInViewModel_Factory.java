/*
 * Creates MuckCarsCheckInViewModel instances for Dagger from two stored providers, one for the
 * user config and one for the check-in record query. get() reads both providers, user config
 * first, and passes the values to newInstance, which calls the view model constructor with them in
 * that order. create wraps a pair of providers, and newInstance serves callers that already hold
 * both values.
 */
package com.ralmetix.syt.uim.muckcars;

import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuckCarsCheckInViewModel_Factory implements Factory<MuckCarsCheckInViewModel> {
  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<MuckCarsCheckInRecordInfoQuery> muckCarsCheckInRecordInfoQueryProvider;

  public MuckCarsCheckInViewModel_Factory(Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<MuckCarsCheckInRecordInfoQuery> muckCarsCheckInRecordInfoQueryProvider) {
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.muckCarsCheckInRecordInfoQueryProvider = muckCarsCheckInRecordInfoQueryProvider;
  }

  @Override
  public MuckCarsCheckInViewModel get() {
    // Both providers are queried on every call, so each new view model receives whatever instances
    // their bindings hand out at that moment.
    return newInstance(userGlobalConfigProvider.get(), muckCarsCheckInRecordInfoQueryProvider.get());
  }

  public static MuckCarsCheckInViewModel_Factory create(
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<MuckCarsCheckInRecordInfoQuery> muckCarsCheckInRecordInfoQueryProvider) {
    return new MuckCarsCheckInViewModel_Factory(userGlobalConfigProvider, muckCarsCheckInRecordInfoQueryProvider);
  }

  public static MuckCarsCheckInViewModel newInstance(UserGlobalConfig userGlobalConfig,
      MuckCarsCheckInRecordInfoQuery muckCarsCheckInRecordInfoQuery) {
    return new MuckCarsCheckInViewModel(userGlobalConfig, muckCarsCheckInRecordInfoQuery);
  }
}
