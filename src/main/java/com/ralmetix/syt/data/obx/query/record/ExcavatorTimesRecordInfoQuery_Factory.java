/*
 * Supplies ExcavatorTimesRecordInfoQuery objects to Dagger, combining an ObjectBox and a
 * UserGlobalConfig taken from stored providers. get() resolves the ObjectBox provider, then the
 * UserGlobalConfig provider, and forwards both to newInstance. newInstance calls the constructor
 * with the same parameter order, so either path produces an equivalent object.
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
public final class ExcavatorTimesRecordInfoQuery_Factory implements Factory<ExcavatorTimesRecordInfoQuery> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ExcavatorTimesRecordInfoQuery_Factory(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  // A new ExcavatorTimesRecordInfoQuery is built on every call, and both providers are asked each
  // time.
  @Override
  public ExcavatorTimesRecordInfoQuery get() {
    return newInstance(objectBoxProvider.get(), userGlobalConfigProvider.get());
  }

  public static ExcavatorTimesRecordInfoQuery_Factory create(
      Provider<ObjectBox> objectBoxProvider, Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ExcavatorTimesRecordInfoQuery_Factory(objectBoxProvider, userGlobalConfigProvider);
  }

  public static ExcavatorTimesRecordInfoQuery newInstance(ObjectBox objectBox,
      UserGlobalConfig userGlobalConfig) {
    return new ExcavatorTimesRecordInfoQuery(objectBox, userGlobalConfig);
  }
}
