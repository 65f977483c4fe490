/*
 * Exposes ExcavatorReportRecordViewModel_HiltModules.KeyModule.provide as a Dagger Factory of the
 * key string, shared through one lazily built instance.
 */
package com.ralmetix.syt.uim.excavator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ExcavatorReportRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorReportRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; the method returns a constant string.
    return Preconditions.checkNotNullFromProvides(ExcavatorReportRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched by create, once per class loader.
     */
    private static final ExcavatorReportRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorReportRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
