/*
 * Builds CacheManager for Dagger from a Context provider. get resolves the Context and passes it
 * to newInstance, which calls the CacheManager constructor.
 */
package com.ralmetix.syt.utils.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<Context> contextProvider;

  public CacheManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheManager get() {
    // A new CacheManager is made on every call; any sharing comes from the scope Dagger applies
    // around this factory.
    return newInstance(contextProvider.get());
  }

  public static CacheManager_Factory create(Provider<Context> contextProvider) {
    return new CacheManager_Factory(contextProvider);
  }

  public static CacheManager newInstance(Context context) {
    return new CacheManager(context);
  }
}
