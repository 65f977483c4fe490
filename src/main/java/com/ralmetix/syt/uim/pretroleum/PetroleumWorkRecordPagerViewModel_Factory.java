/*
 * Builds PetroleumWorkRecordPagerViewModel instances for Dagger from a PetroleumRecordInfoQuery
 * provider. The factory keeps the provider, and get() resolves it and passes the query to
 * newInstance, which calls the view model constructor. Static create and newInstance let callers
 * build either the factory or the view model without a component.
 */
package com.ralmetix.syt.uim.pretroleum;

import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetroleumWorkRecordPagerViewModel_Factory implements Factory<PetroleumWorkRecordPagerViewModel> {
  private final Provider<PetroleumRecordInfoQuery> petroleumRecordInfoQueryProvider;

  public PetroleumWorkRecordPagerViewModel_Factory(
      Provider<PetroleumRecordInfoQuery> petroleumRecordInfoQueryProvider) {
    this.petroleumRecordInfoQueryProvider = petroleumRecordInfoQueryProvider;
  }

  @Override
  public PetroleumWorkRecordPagerViewModel get() {
    // The provider is queried again on each call, so every call returns a new view model built
    // around whatever query it supplies.
    return newInstance(petroleumRecordInfoQueryProvider.get());
  }

  public static PetroleumWorkRecordPagerViewModel_Factory create(
      Provider<PetroleumRecordInfoQuery> petroleumRecordInfoQueryProvider) {
    return new PetroleumWorkRecordPagerViewModel_Factory(petroleumRecordInfoQueryProvider);
  }

  public static PetroleumWorkRecordPagerViewModel newInstance(
      PetroleumRecordInfoQuery petroleumRecordInfoQuery) {
    return new PetroleumWorkRecordPagerViewModel(petroleumRecordInfoQuery);
  }
}
