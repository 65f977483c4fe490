/*
 * Exposes PetroleumWorkViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. get
 * and the static provide both delegate to the module method. create always returns the one holder
 * instance.
 */
package com.ralmetix.syt.uim.pretroleum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetroleumWorkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetroleumWorkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, keeping nulls out of the key set.
    return Preconditions.checkNotNullFromProvides(PetroleumWorkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PetroleumWorkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetroleumWorkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
