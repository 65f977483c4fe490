/*
 * Builds ProjectChooseViewModel instances for Dagger from an AppApiRepo provider and a
 * UserGlobalConfig provider. The constructor stores both providers, and get() resolves them in
 * that order and passes the values to newInstance, which invokes the view model constructor.
 * create offers a static way to build the factory.
 */
package com.ralmetix.syt.uim.other;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectChooseViewModel_Factory implements Factory<ProjectChooseViewModel> {
  private final Provider<AppApiRepo> appApiRepoProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ProjectChooseViewModel_Factory(Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.appApiRepoProvider = appApiRepoProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public ProjectChooseViewModel get() {
    // Providers are resolved on each call, so two calls yield two distinct view models. A failing
    // provider aborts construction.
    return newInstance(appApiRepoProvider.get(), userGlobalConfigProvider.get());
  }

  public static ProjectChooseViewModel_Factory create(Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ProjectChooseViewModel_Factory(appApiRepoProvider, userGlobalConfigProvider);
  }

  public static ProjectChooseViewModel newInstance(AppApiRepo appApiRepo,
      UserGlobalConfig userGlobalConfig) {
    return new ProjectChooseViewModel(appApiRepo, userGlobalConfig);
  }
}
