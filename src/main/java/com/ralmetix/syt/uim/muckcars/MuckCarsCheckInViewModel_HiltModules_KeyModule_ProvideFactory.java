/*
 * Exposes KeyModule.provide of the check-in view model modules as a stateless Factory<String> with
 * one shared instance.
 */
package com.ralmetix.syt.uim.muckcars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuckCarsCheckInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuckCarsCheckInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: INSTANCE is built once, lazily and thread-safely, when create first runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MuckCarsCheckInViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuckCarsCheckInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuckCarsCheckInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
