/*
 * Builds ExcavatorTimeWorkDeclareDataViewModel instances for Dagger. get fetches the user config
 * from the stored provider and passes it to newInstance, which runs the constructor.
 */
package com.ralmetix.syt.uim.excavator;

import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ExcavatorTimeWorkDeclareDataViewModel_Factory implements Factory<ExcavatorTimeWorkDeclareDataViewModel> {
  // Kept as a Provider so the config is requested at each get, not when the factory is created.
  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ExcavatorTimeWorkDeclareDataViewModel_Factory(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public ExcavatorTimeWorkDeclareDataViewModel get() {
    // Every call constructs a fresh view model.
    return newInstance(userGlobalConfigProvider.get());
  }

  public static ExcavatorTimeWorkDeclareDataViewModel_Factory create(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ExcavatorTimeWorkDeclareDataViewModel_Factory(userGlobalConfigProvider);
  }

  // Static, so the view model can be built from a user config supplied directly, without a
  // provider.
  public static ExcavatorTimeWorkDeclareDataViewModel newInstance(
      UserGlobalConfig userGlobalConfig) {
    return new ExcavatorTimeWorkDeclareDataViewModel(userGlobalConfig);
  }
}
