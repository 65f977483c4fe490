/*
 * Supplies AppGlobalConfig objects to Dagger by getting a Context and a KeyValueInfoQuery from
 * their providers and passing them to the AppGlobalConfig constructor. The providers are stored at
 * construction, and get() asks them again on every call, so nothing is cached here.
 */
package com.ralmetix.syt.data.app;

import android.content.Context;

import com.ralmetix.syt.data.obx.query.other.KeyValueInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppGlobalConfig_Factory implements Factory<AppGlobalConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<KeyValueInfoQuery> keyValueInfoQueryProvider;

  public AppGlobalConfig_Factory(Provider<Context> contextProvider,
      Provider<KeyValueInfoQuery> keyValueInfoQueryProvider) {
    this.contextProvider = contextProvider;
    this.keyValueInfoQueryProvider = keyValueInfoQueryProvider;
  }

  // Java evaluates arguments left to right, so the Context provider is asked before the
  // KeyValueInfoQuery provider, and every call builds a new AppGlobalConfig.
  @Override
  public AppGlobalConfig get() {
    return newInstance(contextProvider.get(), keyValueInfoQueryProvider.get());
  }

  public static AppGlobalConfig_Factory create(Provider<Context> contextProvider,
      Provider<KeyValueInfoQuery> keyValueInfoQueryProvider) {
    return new AppGlobalConfig_Factory(contextProvider, keyValueInfoQueryProvider);
  }

  public static AppGlobalConfig newInstance(Context context, KeyValueInfoQuery keyValueInfoQuery) {
    return new AppGlobalConfig(context, keyValueInfoQuery);
  }
}
