/*
 * Supplies MuckCarsWorkRecordViewModel instances to Dagger, each built around a work record query
 * taken from the single stored provider. get() fetches the query and hands it to newInstance.
 * create builds a factory from a provider, and newInstance skips the provider when the caller
 * already holds a query.
 */
package com.ralmetix.syt.uim.muckcars;

import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuckCarsWorkRecordViewModel_Factory implements Factory<MuckCarsWorkRecordViewModel> {
  private final Provider<MuckCarsRecordInfoQuery> muckCarsRecordInfoQueryProvider;

  public MuckCarsWorkRecordViewModel_Factory(
      Provider<MuckCarsRecordInfoQuery> muckCarsRecordInfoQueryProvider) {
    this.muckCarsRecordInfoQueryProvider = muckCarsRecordInfoQueryProvider;
  }

  @Override
  public MuckCarsWorkRecordViewModel get() {
    // The provider is asked on each call, so every new view model gets whatever query instance the
    // binding's scope supplies.
    return newInstance(muckCarsRecordInfoQueryProvider.get());
  }

  public static MuckCarsWorkRecordViewModel_Factory create(
      Provider<MuckCarsRecordInfoQuery> muckCarsRecordInfoQueryProvider) {
    return new MuckCarsWorkRecordViewModel_Factory(muckCarsRecordInfoQueryProvider);
  }

  public static MuckCarsWorkRecordViewModel newInstance(
      MuckCarsRecordInfoQuery muckCarsRecordInfoQuery) {
    return new MuckCarsWorkRecordViewModel(muckCarsRecordInfoQuery);
  }
}
