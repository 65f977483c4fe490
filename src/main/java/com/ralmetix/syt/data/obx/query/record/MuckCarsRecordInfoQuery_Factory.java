/*
 * Supplies MuckCarsRecordInfoQuery objects to Dagger, each built from an ObjectBox and a
 * UserGlobalConfig taken from providers stored at construction. get() resolves the two providers
 * in argument order and passes the results to newInstance. That method calls the constructor
 * directly and suits callers that already hold both dependencies.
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
public final class MuckCarsRecordInfoQuery_Factory implements Factory<MuckCarsRecordInfoQuery> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public MuckCarsRecordInfoQuery_Factory(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  // Nothing is cached here, so each call yields a new MuckCarsRecordInfoQuery.
  @Override
  public MuckCarsRecordInfoQuery get() {
    return newInstance(objectBoxProvider.get(), userGlobalConfigProvider.get());
  }

  public static MuckCarsRecordInfoQuery_Factory create(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new MuckCarsRecordInfoQuery_Factory(objectBoxProvider, userGlobalConfigProvider);
  }

  public static MuckCarsRecordInfoQuery newInstance(ObjectBox objectBox,
      UserGlobalConfig userGlobalConfig) {
    return new MuckCarsRecordInfoQuery(objectBox, userGlobalConfig);
  }
}
