/*
 * Makes onReceive a hook for injection: each broadcast calls inject(context), which does work only
 * the first time. The component comes from the delivering context. Subclasses must call
 * super.onReceive, as @CallSuper requires, before they use injected fields.
 */
package com.ralmetix.syt.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DataUploadNotifyReceiver: the first onReceive injects its fields from the application's component.
 */
public abstract class Hilt_DataUploadNotifyReceiver extends BroadcastReceiver {
  /**
   * Volatile so the unlocked check sees true once another thread has finished injecting under the
   * lock.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_DataUploadNotifyReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((DataUploadNotifyReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDataUploadNotifyReceiver(UnsafeCasts.<DataUploadNotifyReceiver>unsafeCast(this));
          // The flag is set only after the injector returns, so if injection throws, the next
          // onReceive tries again.
          injected = true;
        }
      }
    }
  }
}
