/*
 * Builds ExcavatorViewModel objects from a Context, the app API repository and the user config.
 * create keeps the three providers. Each get draws one value from each provider, in constructor
 * order, and passes them through newInstance to the constructor, so every get returns a new view
 * model.
 */
package com.ralmetix.syt.uim.excavator;

import android.content.Context;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExcavatorViewModel_Factory implements Factory<ExcavatorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppApiRepo> appApiRepoProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ExcavatorViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.contextProvider = contextProvider;
    this.appApiRepoProvider = appApiRepoProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public ExcavatorViewModel get() {
    // If any provider throws, no view model is created and the exception reaches the caller.
    return newInstance(contextProvider.get(), appApiRepoProvider.get(), userGlobalConfigProvider.get());
  }

  public static ExcavatorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppApiRepo> appApiRepoProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ExcavatorViewModel_Factory(contextProvider, appApiRepoProvider, userGlobalConfigProvider);
  }

  /**
   * Static, so code already holding a context, repository and user config can build the view model
   * without providers.
   */
  public static ExcavatorViewModel newInstance(Context context, AppApiRepo appApiRepo,
      UserGlobalConfig userGlobalConfig) {
    return new ExcavatorViewModel(context, appApiRepo, userGlobalConfig);
  }
}
