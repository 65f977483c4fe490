/*
 * Exposes the PetroleumSettingsViewModel key string as a Dagger Factory. create() always returns
 * the single instance that the nested holder class creates on first access. get() delegates to the
 * static provide().
 */
package com.ralmetix.syt.uim.pretroleum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetroleumSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetroleumSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so callers never get
    // null.
    return Preconditions.checkNotNullFromProvides(PetroleumSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PetroleumSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetroleumSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
