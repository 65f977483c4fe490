/*
 * Supplies MuckCarsCheckInRecordViewModel instances to Dagger, each built from one record query
 * taken from the stored provider. get() fetches the query and delegates to newInstance. create
 * builds a factory around a provider, and newInstance constructs the view model directly from a
 * query already in hand.
 */
package com.ralmetix.syt.uim.muckcars;

import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuckCarsCheckInRecordViewModel_Factory implements Factory<MuckCarsCheckInRecordViewModel> {
  private final Provider<MuckCarsCheckInRecordInfoQuery> muckCarsCheckInRecordInfoQueryProvider;

  public MuckCarsCheckInRecordViewModel_Factory(
      Provider<MuckCarsCheckInRecordInfoQuery> muckCarsCheckInRecordInfoQueryProvider) {
    this.muckCarsCheckInRecordInfoQueryProvider = muckCarsCheckInRecordInfoQueryProvider;
  }

  @Override
  public MuckCarsCheckInRecordViewModel get() {
    // The provider is asked again on each call, so a new view model gets whichever query instance
    // the binding's scope yields.
    return newInstance(muckCarsCheckInRecordInfoQueryProvider.get());
  }

  public static MuckCarsCheckInRecordViewModel_Factory create(
      Provider<MuckCarsCheckInRecordInfoQuery> muckCarsCheckInRecordInfoQueryProvider) {
    return new MuckCarsCheckInRecordViewModel_Factory(muckCarsCheckInRecordInfoQueryProvider);
  }

  public static MuckCarsCheckInRecordViewModel newInstance(
      MuckCarsCheckInRecordInfoQuery muckCarsCheckInRecordInfoQuery) {
    return new MuckCarsCheckInRecordViewModel(muckCarsCheckInRecordInfoQuery);
  }
}
