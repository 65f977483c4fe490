/*
 * Builds GeoLocationPlugin objects for Dagger from two providers, a Context and an
 * AppGlobalConfig. The graph calls create once to wrap the providers, then calls get on each
 * request, which reads a value from both providers and passes them to the constructor through
 * newInstance.
 */
package com.ralmetix.syt.core.plugin.location;

import android.content.Context;

import com.ralmetix.syt.data.app.AppGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoLocationPlugin_Factory implements Factory<GeoLocationPlugin> {
  private final Provider<Context> contextProvider;

  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  public GeoLocationPlugin_Factory(Provider<Context> contextProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider) {
    this.contextProvider = contextProvider;
    this.appGlobalConfigProvider = appGlobalConfigProvider;
  }

  @Override
  public GeoLocationPlugin get() {
    // Each call constructs a new plugin; nothing is cached in this factory.
    return newInstance(contextProvider.get(), appGlobalConfigProvider.get());
  }

  public static GeoLocationPlugin_Factory create(Provider<Context> contextProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider) {
    return new GeoLocationPlugin_Factory(contextProvider, appGlobalConfigProvider);
  }

  public static GeoLocationPlugin newInstance(Context context, AppGlobalConfig appGlobalConfig) {
    return new GeoLocationPlugin(context, appGlobalConfig);
  }
}
