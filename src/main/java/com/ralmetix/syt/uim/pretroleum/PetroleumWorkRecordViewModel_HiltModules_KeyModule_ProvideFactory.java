/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide call the
 * module method, and create returns one shared instance.
 */
package com.ralmetix.syt.uim.pretroleum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetroleumWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetroleumWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null never enters
    // the key set.
    return Preconditions.checkNotNullFromProvides(PetroleumWorkRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PetroleumWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetroleumWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
