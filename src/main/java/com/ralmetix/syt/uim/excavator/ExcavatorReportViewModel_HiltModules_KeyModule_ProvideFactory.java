/*
 * Wraps ExcavatorReportViewModel_HiltModules.KeyModule.provide as a Dagger Factory returning the
 * key string, with one shared instance created on first use.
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
public final class ExcavatorReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; here the module returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(ExcavatorReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized when create first touches InstanceHolder, so exactly one factory exists.
     */
    private static final ExcavatorReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
