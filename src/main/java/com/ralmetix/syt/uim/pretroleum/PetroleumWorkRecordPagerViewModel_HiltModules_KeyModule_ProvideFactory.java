/*
 * Supplies the PetroleumWorkRecordPagerViewModel key string as a Dagger Factory. The nested holder
 * class creates one instance on first access, and create() always returns it. get() forwards to
 * the static provide().
 */
package com.ralmetix.syt.uim.pretroleum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetroleumWorkRecordPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetroleumWorkRecordPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when KeyModule.provide() returns null, so the set never
    // receives a null key.
    return Preconditions.checkNotNullFromProvides(PetroleumWorkRecordPagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PetroleumWorkRecordPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetroleumWorkRecordPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
