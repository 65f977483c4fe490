/*
 * Builds HomeViewModel instances for Dagger from three providers held in fields. Each get() call
 * asks every provider for a value, in the order context, API repository, user config, and passes
 * them to newInstance, which runs the HomeViewModel constructor. create wraps the providers in a
 * new factory, and newInstance builds the view model from values the caller already holds.
 */
package com.ralmetix.syt.uim.main;

import android.content.Context;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppApiRepo> appApiRepoProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.contextProvider = contextProvider;
    this.appApiRepoProvider = appApiRepoProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are resolved on every call, so whether two view models share a repository or
    // config depends on how those bindings are scoped. Arguments are evaluated left to right, so
    // if an earlier provider throws, the later ones are never asked.
    return newInstance(contextProvider.get(), appApiRepoProvider.get(), userGlobalConfigProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new HomeViewModel_Factory(contextProvider, appApiRepoProvider, userGlobalConfigProvider);
  }

  public static HomeViewModel newInstance(Context context, AppApiRepo appApiRepo,
      UserGlobalConfig userGlobalConfig) {
    return new HomeViewModel(context, appApiRepo, userGlobalConfig);
  }
}
