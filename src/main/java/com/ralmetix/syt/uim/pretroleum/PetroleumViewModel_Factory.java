/*
 * Builds PetroleumViewModel instances for Dagger from an AppApiRepo provider and a
 * UserGlobalConfig provider. The constructor stores the providers. Each get() resolves them in
 * that order and passes the results to newInstance, which runs the view model constructor. create
 * gives a static path to the factory itself.
 */
package com.ralmetix.syt.uim.pretroleum;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetroleumViewModel_Factory implements Factory<PetroleumViewModel> {
  private final Provider<AppApiRepo> appApiRepoProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public PetroleumViewModel_Factory(Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.appApiRepoProvider = appApiRepoProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public PetroleumViewModel get() {
    // Each call produces a separate view model, and a throwing provider stops it from being built.
    return newInstance(appApiRepoProvider.get(), userGlobalConfigProvider.get());
  }

  public static PetroleumViewModel_Factory create(Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new PetroleumViewModel_Factory(appApiRepoProvider, userGlobalConfigProvider);
  }

  public static PetroleumViewModel newInstance(AppApiRepo appApiRepo,
      UserGlobalConfig userGlobalConfig) {
    return new PetroleumViewModel(appApiRepo, userGlobalConfig);
  }
}
