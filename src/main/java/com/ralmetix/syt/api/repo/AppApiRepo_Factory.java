/*
 * Builds AppApiRepo instances for Dagger by pulling an ApiManager and a UserGlobalConfig from the
 * two providers it holds and passing them to the constructor through newInstance. Nothing is
 * cached, so any scoping comes from the providers given to create.
 */
package com.ralmetix.syt.api.repo;

import com.ralmetix.syt.api.core.ApiManager;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiRepo_Factory implements Factory<AppApiRepo> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public AppApiRepo_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public AppApiRepo get() {
    // Both providers are asked afresh in this order on each call, so each call builds a new
    // AppApiRepo.
    return newInstance(apiManagerProvider.get(), userGlobalConfigProvider.get());
  }

  public static AppApiRepo_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new AppApiRepo_Factory(apiManagerProvider, userGlobalConfigProvider);
  }

  public static AppApiRepo newInstance(ApiManager apiManager,
      UserGlobalConfig userGlobalConfig) {
    return new AppApiRepo(apiManager, userGlobalConfig);
  }
}
