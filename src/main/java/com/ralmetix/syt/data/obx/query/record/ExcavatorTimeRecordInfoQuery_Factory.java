/*
 * Supplies ExcavatorTimeRecordInfoQuery objects to Dagger from an ObjectBox and a
 * UserGlobalConfig, both taken from providers stored when the factory is built. Each get()
 * resolves the two providers in that order and passes the results to newInstance. That method
 * calls the constructor directly and can be used when both dependencies are already at hand.
 */
package com.ralmetix.syt.data.obx.query.record;

import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.ObjectBox;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExcavatorTimeRecordInfoQuery_Factory implements Factory<ExcavatorTimeRecordInfoQuery> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ExcavatorTimeRecordInfoQuery_Factory(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  // Nothing is cached, so two calls give two distinct query objects, even if the providers return
  // the same dependencies.
  @Override
  public ExcavatorTimeRecordInfoQuery get() {
    return newInstance(objectBoxProvider.get(), userGlobalConfigProvider.get());
  }

  public static ExcavatorTimeRecordInfoQuery_Factory create(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ExcavatorTimeRecordInfoQuery_Factory(objectBoxProvider, userGlobalConfigProvider);
  }

  public static ExcavatorTimeRecordInfoQuery newInstance(ObjectBox objectBox,
      UserGlobalConfig userGlobalConfig) {
    return new ExcavatorTimeRecordInfoQuery(objectBox, userGlobalConfig);
  }
}
