/*
 * Supplies PetroleumWorkRecordViewModel to Dagger without dependencies: get calls newInstance,
 * which runs the no-argument constructor, and create hands out one shared factory.
 */
package com.ralmetix.syt.uim.pretroleum;

import dagger.internal.Factory;

public final class PetroleumWorkRecordViewModel_Factory implements Factory<PetroleumWorkRecordViewModel> {
  @Override
  public PetroleumWorkRecordViewModel get() {
    return newInstance();
  }

  public static PetroleumWorkRecordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PetroleumWorkRecordViewModel newInstance() {
    return new PetroleumWorkRecordViewModel();
  }

  /**
   * Built on first access of INSTANCE, so every create call returns the same factory object.
   */
  private static final class InstanceHolder {
    private static final PetroleumWorkRecordViewModel_Factory INSTANCE = new PetroleumWorkRecordViewModel_Factory();
  }
}
