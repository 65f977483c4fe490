/*
 * Supplies DataUploadServiceReceiver objects to Dagger; because the receiver takes no
 * dependencies, every create call returns one shared factory, while get still builds a new
 * receiver each time.
 */
package com.ralmetix.syt.core.receiver;

import dagger.internal.Factory;

public final class DataUploadServiceReceiver_Factory implements Factory<DataUploadServiceReceiver> {
  @Override
  public DataUploadServiceReceiver get() {
    return newInstance();
  }

  public static DataUploadServiceReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataUploadServiceReceiver newInstance() {
    return new DataUploadServiceReceiver();
  }

  private static final class InstanceHolder {
    /**
     * Built once, lazily, when create first loads this holder class.
     */
    private static final DataUploadServiceReceiver_Factory INSTANCE = new DataUploadServiceReceiver_Factory();
  }
}
