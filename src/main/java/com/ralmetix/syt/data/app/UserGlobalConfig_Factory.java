/*
 * Supplies UserGlobalConfig objects to Dagger, each built from a KeyValueInfoQuery taken from a
 * single provider. get() resolves that provider and hands the result to the static newInstance,
 * which callers that already hold a KeyValueInfoQuery can call directly.
 */
package com.ralmetix.syt.data.app;

import com.ralmetix.syt.data.obx.query.other.KeyValueInfoQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserGlobalConfig_Factory implements Factory<UserGlobalConfig> {
  private final Provider<KeyValueInfoQuery> keyValueInfoQueryProvider;

  public UserGlobalConfig_Factory(Provider<KeyValueInfoQuery> keyValueInfoQueryProvider) {
    this.keyValueInfoQueryProvider = keyValueInfoQueryProvider;
  }

  // Nothing is cached: every call returns a new UserGlobalConfig around whatever the provider
  // returns.
  @Override
  public UserGlobalConfig get() {
    return newInstance(keyValueInfoQueryProvider.get());
  }

  public static UserGlobalConfig_Factory create(
      Provider<KeyValueInfoQuery> keyValueInfoQueryProvider) {
    return new UserGlobalConfig_Factory(keyValueInfoQueryProvider);
  }

  public static UserGlobalConfig newInstance(KeyValueInfoQuery keyValueInfoQuery) {
    return new UserGlobalConfig(keyValueInfoQuery);
  }
}
