/*
 * Supplies MuckCarsCheckInRecordInfoQuery objects to Dagger from an ObjectBox and a
 * UserGlobalConfig, each obtained through a provider stored at construction. get() resolves both
 * providers, ObjectBox first, and passes them to the static newInstance, which calls the
 * constructor. create() is a static alternative to the public constructor and takes the same two
 * providers in the same order.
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
public final class MuckCarsCheckInRecordInfoQuery_Factory implements Factory<MuckCarsCheckInRecordInfoQuery> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public MuckCarsCheckInRecordInfoQuery_Factory(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  // Each call asks both providers again and returns a new query object, and nothing is stored
  // between calls.
  @Override
  public MuckCarsCheckInRecordInfoQuery get() {
    return newInstance(objectBoxProvider.get(), userGlobalConfigProvider.get());
  }

  public static MuckCarsCheckInRecordInfoQuery_Factory create(
      Provider<ObjectBox> objectBoxProvider, Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new MuckCarsCheckInRecordInfoQuery_Factory(objectBoxProvider, userGlobalConfigProvider);
  }

  public static MuckCarsCheckInRecordInfoQuery newInstance(ObjectBox objectBox,
      UserGlobalConfig userGlobalConfig) {
    return new MuckCarsCheckInRecordInfoQuery(objectBox, userGlobalConfig);
  }
}
