/*
 * Exposes the KeyModule string for MuckCarsDeclareDataViewModel as a Dagger Factory. create()
 * hands out one shared instance held in a nested class, which the JVM initialises on first use.
 * get() delegates to the static provide().
 */
package com.ralmetix.syt.uim.muckcars.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuckCarsDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuckCarsDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(MuckCarsDeclareDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuckCarsDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuckCarsDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
