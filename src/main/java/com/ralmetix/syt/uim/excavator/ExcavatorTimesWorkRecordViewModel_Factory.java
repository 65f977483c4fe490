/*
 * Builds ExcavatorTimesWorkRecordViewModel objects from a single dependency, the times-record
 * query. create stores the provider once. get asks the provider for a query and passes it through
 * newInstance to the constructor, so each get gives a new view model.
 */
package com.ralmetix.syt.uim.excavator;

import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExcavatorTimesWorkRecordViewModel_Factory implements Factory<ExcavatorTimesWorkRecordViewModel> {
  private final Provider<ExcavatorTimesRecordInfoQuery> excavatorTimesRecordInfoQueryProvider;

  public ExcavatorTimesWorkRecordViewModel_Factory(
      Provider<ExcavatorTimesRecordInfoQuery> excavatorTimesRecordInfoQueryProvider) {
    this.excavatorTimesRecordInfoQueryProvider = excavatorTimesRecordInfoQueryProvider;
  }

  @Override
  public ExcavatorTimesWorkRecordViewModel get() {
    // Whether successive view models share one query object depends on the provider's own binding,
    // not on this class.
    return newInstance(excavatorTimesRecordInfoQueryProvider.get());
  }

  public static ExcavatorTimesWorkRecordViewModel_Factory create(
      Provider<ExcavatorTimesRecordInfoQuery> excavatorTimesRecordInfoQueryProvider) {
    return new ExcavatorTimesWorkRecordViewModel_Factory(excavatorTimesRecordInfoQueryProvider);
  }

  public static ExcavatorTimesWorkRecordViewModel newInstance(
      ExcavatorTimesRecordInfoQuery excavatorTimesRecordInfoQuery) {
    return new ExcavatorTimesWorkRecordViewModel(excavatorTimesRecordInfoQuery);
  }
}
