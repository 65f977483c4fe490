/*
 * Ties ShunYunTongApplication to its Hilt singleton component. An ApplicationComponentManager
 * holds a supplier that builds the Dagger component with this application as the context module.
 * generatedComponent() only delegates to that manager, and hiltInternalInject casts the result to
 * the generated injector to fill the application's fields.
 */
package com.ralmetix.syt.core.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ShunYunTongApplication: builds the singleton component on first use and injects the
 * application's fields in onCreate, before ShunYunTongApplication.onCreate runs its own steps.
 */
public abstract class Hilt_ShunYunTongApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Hilt_ShunYunTongApplication.this is the application instance, so any binding that asks for the
   * application context receives this object.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerShunYunTongApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ShunYunTongApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), and @CallSuper requires subclasses to call this
    // method, so a subclass that skips it leaves its fields unset.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag is set before the injector call, so a second call returns without injecting again.
    if (!injected) {
      injected = true;
      ((ShunYunTongApplication_GeneratedInjector) generatedComponent()).injectShunYunTongApplication(UnsafeCasts.<ShunYunTongApplication>unsafeCast(this));
    }
  }
}
