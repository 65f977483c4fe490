/*
 * Gives the graph the ExcavatorTimesWorkRecordViewModel key through one shared factory object. get
 * and provide both return the KeyModule string after a null check.
 */
package com.ralmetix.syt.uim.excavator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExcavatorTimesWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorTimesWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExcavatorTimesWorkRecordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, the first time create reads this holder, and reused after that.
   */
  private static final class InstanceHolder {
    private static final ExcavatorTimesWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorTimesWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
