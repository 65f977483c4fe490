/*
 * Wraps the PetroleumViewModel key string in a Dagger Factory. A shared instance is built lazily
 * by the nested holder class and returned from create(). get() returns the value of the static
 * provide().
 */
package com.ralmetix.syt.uim.pretroleum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetroleumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetroleumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(PetroleumViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PetroleumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetroleumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
