/*
 * Supplies the PetroleumBarcodeViewModel key string as a Dagger Factory. One instance is built
 * lazily in the nested holder class and shared by all create() callers. get() forwards to the
 * static provide().
 */
package com.ralmetix.syt.uim.pretroleum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetroleumBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetroleumBarcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when the module method returns null, so the key set never holds null.
    return Preconditions.checkNotNullFromProvides(PetroleumBarcodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PetroleumBarcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetroleumBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
