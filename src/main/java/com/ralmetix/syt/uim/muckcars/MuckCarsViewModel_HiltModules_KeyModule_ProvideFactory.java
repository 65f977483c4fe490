/*
 * Exposes KeyModule.provide of the MuckCarsViewModel modules as a stateless Factory<String> with
 * one shared instance.
 */
package com.ralmetix.syt.uim.muckcars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuckCarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuckCarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: INSTANCE is created once, lazily and thread-safely, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MuckCarsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuckCarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuckCarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
