/*
 * Injects DataUploadServiceReceiver's fields once per instance, on the first broadcast it handles,
 * using the context that onReceive is given. inject() uses double-checked locking on a volatile
 * flag, so concurrent first deliveries still inject only once.
 */
package com.ralmetix.syt.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DataUploadServiceReceiver: the first onReceive injects its fields from the application's component.
 */
public abstract class Hilt_DataUploadServiceReceiver extends BroadcastReceiver {
  /**
   * Volatile so a caller that skips the lock still sees the flag written inside it.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_DataUploadServiceReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super first, or their fields stay unset while they handle the
    // broadcast.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((DataUploadServiceReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDataUploadServiceReceiver(UnsafeCasts.<DataUploadServiceReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
