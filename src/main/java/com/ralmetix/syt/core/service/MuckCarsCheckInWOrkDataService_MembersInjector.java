/*
 * Sets the injected fields of a MuckCarsCheckInWOrkDataService after construction: the
 * UserGlobalConfig from its CommonDataService base and its own AppApiRepo. Dagger builds this
 * injector with create, then calls injectMembers on each constructed service, which takes one
 * value from each provider per call and assigns them to the instance.
 */
package com.ralmetix.syt.core.service;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MuckCarsCheckInWOrkDataService_MembersInjector implements MembersInjector<MuckCarsCheckInWOrkDataService> {
  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<AppApiRepo> appApiRepoProvider;

  public MuckCarsCheckInWOrkDataService_MembersInjector(
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<AppApiRepo> appApiRepoProvider) {
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.appApiRepoProvider = appApiRepoProvider;
  }

  public static MembersInjector<MuckCarsCheckInWOrkDataService> create(
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<AppApiRepo> appApiRepoProvider) {
    return new MuckCarsCheckInWOrkDataService_MembersInjector(userGlobalConfigProvider, appApiRepoProvider);
  }

  @Override
  public void injectMembers(MuckCarsCheckInWOrkDataService instance) {
    // Delegates the base-class field to the CommonDataService injector's static method rather than
    // duplicating the assignment here.
    CommonDataService_MembersInjector.injectUserGlobalConfig(instance, userGlobalConfigProvider.get());
    injectAppApiRepo(instance, appApiRepoProvider.get());
  }

  public static void injectAppApiRepo(MuckCarsCheckInWOrkDataService instance,
      AppApiRepo appApiRepo) {
    // Writes the repository straight into the field, so that field must be visible within this
    // package; null values pass through unchecked.
    instance.appApiRepo = appApiRepo;
  }
}
