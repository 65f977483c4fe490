/*
 * Supplies NetworkStateMonitor instances as a Dagger Factory. On each call, get() pulls a Context
 * from the stored provider and passes it to newInstance(), which calls the constructor directly.
 * create() builds the factory from a provider.
 */
package com.ralmetix.syt.utils.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateMonitor_Factory implements Factory<NetworkStateMonitor> {
  private final Provider<Context> contextProvider;

  public NetworkStateMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateMonitor get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkStateMonitor_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateMonitor_Factory(contextProvider);
  }

  public static NetworkStateMonitor newInstance(Context context) {
    return new NetworkStateMonitor(context);
  }
}
