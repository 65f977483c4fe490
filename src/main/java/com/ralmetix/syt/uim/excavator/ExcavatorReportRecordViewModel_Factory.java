/*
 * Builds ExcavatorReportRecordViewModel instances for Dagger. The factory keeps a provider for the
 * query dependency; each get asks that provider for a query and passes it to newInstance, which
 * calls the view model constructor.
 */
package com.ralmetix.syt.uim.excavator;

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
public final class ExcavatorReportRecordViewModel_Factory implements Factory<ExcavatorReportRecordViewModel> {
  // This is kept as a Provider rather than a value, so it is consulted at every get and not at
  // construction.
  private final Provider<ExcavatorReportRecordInfoQuery> excavatorReportRecordInfoQueryProvider;

  public ExcavatorReportRecordViewModel_Factory(
      Provider<ExcavatorReportRecordInfoQuery> excavatorReportRecordInfoQueryProvider) {
    this.excavatorReportRecordInfoQueryProvider = excavatorReportRecordInfoQueryProvider;
  }

  @Override
  public ExcavatorReportRecordViewModel get() {
    // Every call runs the constructor again, so each call yields a new view model.
    return newInstance(excavatorReportRecordInfoQueryProvider.get());
  }

  public static ExcavatorReportRecordViewModel_Factory create(
      Provider<ExcavatorReportRecordInfoQuery> excavatorReportRecordInfoQueryProvider) {
    return new ExcavatorReportRecordViewModel_Factory(excavatorReportRecordInfoQueryProvider);
  }

  // Static, so the view model can be built from a query passed in directly, without any provider.
  public static ExcavatorReportRecordViewModel newInstance(
      ExcavatorReportRecordInfoQuery excavatorReportRecordInfoQuery) {
    return new ExcavatorReportRecordViewModel(excavatorReportRecordInfoQuery);
  }
}
