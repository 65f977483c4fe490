/*
 * Builds ExcavatorTimeWorkRecordViewModel instances for Dagger. The factory keeps a provider for
 * the time record query; each get requests a query from it and hands it to newInstance, which
 * calls the constructor.
 */
package com.ralmetix.syt.uim.excavator;

import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery;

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
public final class ExcavatorTimeWorkRecordViewModel_Factory implements Factory<ExcavatorTimeWorkRecordViewModel> {
  // Kept as a Provider rather than a value, so it is consulted at every get and not at
  // construction.
  private final Provider<ExcavatorTimeRecordInfoQuery> excavatorTimeRecordInfoQueryProvider;

  public ExcavatorTimeWorkRecordViewModel_Factory(
      Provider<ExcavatorTimeRecordInfoQuery> excavatorTimeRecordInfoQueryProvider) {
    this.excavatorTimeRecordInfoQueryProvider = excavatorTimeRecordInfoQueryProvider;
  }

  @Override
  public ExcavatorTimeWorkRecordViewModel get() {
    // Each call constructs a new view model around the query obtained on that call.
    return newInstance(excavatorTimeRecordInfoQueryProvider.get());
  }

  public static ExcavatorTimeWorkRecordViewModel_Factory create(
      Provider<ExcavatorTimeRecordInfoQuery> excavatorTimeRecordInfoQueryProvider) {
    return new ExcavatorTimeWorkRecordViewModel_Factory(excavatorTimeRecordInfoQueryProvider);
  }

  // Static, so callers holding a query can build the view model directly, without a provider.
  public static ExcavatorTimeWorkRecordViewModel newInstance(
      ExcavatorTimeRecordInfoQuery excavatorTimeRecordInfoQuery) {
    return new ExcavatorTimeWorkRecordViewModel(excavatorTimeRecordInfoQuery);
  }
}
