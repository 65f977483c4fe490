/*
 * Exposes ExcavatorTimeWorkRecordViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * the key string, shared through one lazily created instance.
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
public final class ExcavatorTimeWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorTimeWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; here that method returns a constant string.
    return Preconditions.checkNotNullFromProvides(ExcavatorTimeWorkRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when create first touches InstanceHolder, once per class loader.
     */
    private static final ExcavatorTimeWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorTimeWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
