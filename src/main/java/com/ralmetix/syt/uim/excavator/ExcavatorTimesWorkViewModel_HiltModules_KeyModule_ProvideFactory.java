/*
 * Supplies the ExcavatorTimesWorkViewModel key string to the graph from a single shared factory.
 * get delegates to provide, which returns the KeyModule string and throws if it is null.
 */
package com.ralmetix.syt.uim.excavator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExcavatorTimesWorkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorTimesWorkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExcavatorTimesWorkViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, on first access to the holder, so create never allocates.
   */
  private static final class InstanceHolder {
    private static final ExcavatorTimesWorkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorTimesWorkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
