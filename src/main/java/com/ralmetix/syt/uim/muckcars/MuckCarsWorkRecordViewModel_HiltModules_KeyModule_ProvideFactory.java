/*
 * Exposes KeyModule.provide of the work record view model modules as a stateless Factory<String>
 * with one shared instance.
 */
package com.ralmetix.syt.uim.muckcars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuckCarsWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuckCarsWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: INSTANCE is built once, lazily and thread-safely, when create first runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MuckCarsWorkRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuckCarsWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuckCarsWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
