/*
 * Builds ExcavatorTimesWorkDeclareDataViewModel objects from a Context, the app config and the
 * user config. create wraps the three providers once. Each get call draws one value from each
 * provider and passes them through newInstance to the constructor, which gives a new view model
 * per call.
 */
package com.ralmetix.syt.uim.excavator;

import android.content.Context;

import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExcavatorTimesWorkDeclareDataViewModel_Factory implements Factory<ExcavatorTimesWorkDeclareDataViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ExcavatorTimesWorkDeclareDataViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.contextProvider = contextProvider;
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public ExcavatorTimesWorkDeclareDataViewModel get() {
    // Arguments are drawn in constructor order: context, app config, user config. Which Context
    // arrives is decided by whatever binding backs contextProvider.
    return newInstance(contextProvider.get(), appGlobalConfigProvider.get(), userGlobalConfigProvider.get());
  }

  public static ExcavatorTimesWorkDeclareDataViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ExcavatorTimesWorkDeclareDataViewModel_Factory(contextProvider, appGlobalConfigProvider, userGlobalConfigProvider);
  }

  /**
   * Usable directly when the three values are already at hand, bypassing the providers.
   */
  public static ExcavatorTimesWorkDeclareDataViewModel newInstance(Context context,
      AppGlobalConfig appGlobalConfig, UserGlobalConfig userGlobalConfig) {
    return new ExcavatorTimesWorkDeclareDataViewModel(context, appGlobalConfig, userGlobalConfig);
  }
}
