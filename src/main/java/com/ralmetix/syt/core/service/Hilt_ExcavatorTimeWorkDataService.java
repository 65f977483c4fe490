/*
 * Gives the service subclass its injected fields. componentManager() lazily creates one
 * ServiceComponentManager per instance, generatedComponent() returns that manager's component, and
 * inject() casts the component to the injector to fill the subclass's fields. Nothing is injected
 * before onCreate.
 */
package com.ralmetix.syt.core.service;

import androidx.annotation.CallSuper;

import com.ralmetix.syt.data.obx.query.record.IDataRecordQuery;
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ExcavatorTimeWorkDataService: fields are injected from ServiceC in onCreate, before CommonDataService's
 * onCreate starts the upload worker.
 */
public abstract class Hilt_ExcavatorTimeWorkDataService<E extends IDataRecordInfo, Q extends IDataRecordQuery<E>> extends CommonDataService<E, Q> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read outside the lock never sees a partly built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ExcavatorTimeWorkDataService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is raised before the injector runs and is not volatile, so inject() expects one
   * thread and a failed first attempt is never retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExcavatorTimeWorkDataService_GeneratedInjector) this.generatedComponent()).injectExcavatorTimeWorkDataService(UnsafeCasts.<ExcavatorTimeWorkDataService>unsafeCast(this));
    }
  }
}
