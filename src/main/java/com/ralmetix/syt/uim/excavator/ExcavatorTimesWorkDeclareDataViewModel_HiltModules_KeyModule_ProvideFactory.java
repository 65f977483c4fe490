/*
 * Hands the graph the ExcavatorTimesWorkDeclareDataViewModel key string through a single shared
 * factory. get delegates to provide, which null-checks the KeyModule string.
 */
package com.ralmetix.syt.uim.excavator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExcavatorTimesWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorTimesWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on null, so a null key fails here
    // rather than further on.
    return Preconditions.checkNotNullFromProvides(ExcavatorTimesWorkDeclareDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs once on first access, so INSTANCE is created lazily and shared by
   * all callers.
   */
  private static final class InstanceHolder {
    private static final ExcavatorTimesWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorTimesWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
