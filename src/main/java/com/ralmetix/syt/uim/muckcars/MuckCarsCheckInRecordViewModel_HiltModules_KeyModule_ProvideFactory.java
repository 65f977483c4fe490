/*
 * Exposes KeyModule.provide of the check-in record view model modules as a stateless
 * Factory<String> held in one shared instance.
 */
package com.ralmetix.syt.uim.muckcars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuckCarsCheckInRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuckCarsCheckInRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: the JVM creates INSTANCE once, lazily and thread-safely, on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(MuckCarsCheckInRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuckCarsCheckInRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuckCarsCheckInRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
