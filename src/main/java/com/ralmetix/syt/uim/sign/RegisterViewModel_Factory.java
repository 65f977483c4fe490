/*
 * Builds RegisterViewModel for Dagger from a single AppApiRepo provider. get resolves the
 * repository and passes it to newInstance, which calls the constructor. create is a static form of
 * the constructor.
 */
package com.ralmetix.syt.uim.sign;

import com.ralmetix.syt.api.repo.AppApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<AppApiRepo> appApiRepoProvider;

  public RegisterViewModel_Factory(Provider<AppApiRepo> appApiRepoProvider) {
    this.appApiRepoProvider = appApiRepoProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The provider is asked on each call, so the repository instance depends on its scope.
    return newInstance(appApiRepoProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<AppApiRepo> appApiRepoProvider) {
    return new RegisterViewModel_Factory(appApiRepoProvider);
  }

  public static RegisterViewModel newInstance(AppApiRepo appApiRepo) {
    return new RegisterViewModel(appApiRepo);
  }
}
