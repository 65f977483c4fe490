/*
 * Lets HostActivity receive Hilt's activity bindings and view models. Each constructor registers a
 * context-available listener, and when that listener fires, inject() casts generatedComponent() to
 * the generated injector and fills HostActivity's fields. generatedComponent() goes through
 * componentManager(), which creates one ActivityComponentManager on its first call and keeps it in
 * a field. getDefaultViewModelProviderFactory hands the superclass factory to Hilt's activity
 * factory, so ViewModels can be built from this activity's component.
 */
package com.ralmetix.syt;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HostActivity: fields are injected from ActivityC as soon as the activity's
 * context is available, so they are set before HostActivity.onCreate runs its own code.
 */
public abstract class Hilt_HostActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager() reads it outside the lock, so a thread that finds it
   * non-null also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a repeated inject() call returns without injecting again.
   */
  private boolean injected = false;

  Hilt_HostActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_HostActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * componentManager() calls this only while it holds the lock and still finds the field null.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((HostActivity_GeneratedInjector) this.generatedComponent()).injectHostActivity(UnsafeCasts.<HostActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
