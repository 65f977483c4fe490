/*
 * Wraps ExcavatorTimeWorkDeclareDataViewModel_HiltModules.KeyModule.provide as a Dagger Factory
 * returning the key string, with one shared instance built lazily.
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
public final class ExcavatorTimeWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorTimeWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; the method returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(ExcavatorTimeWorkDeclareDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create touches InstanceHolder, so only one factory instance exists
     * per class loader.
     */
    private static final ExcavatorTimeWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorTimeWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
