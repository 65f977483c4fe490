/*
 * Supplies ExcavatorReportRecordInfoQuery objects to Dagger from two dependencies, an ObjectBox
 * and a UserGlobalConfig, each reached through a provider stored at construction. get() resolves
 * both and passes them to newInstance, which calls the constructor with the same parameter order.
 * The static create() and the public constructor give the same factory.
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
public final class ExcavatorReportRecordInfoQuery_Factory implements Factory<ExcavatorReportRecordInfoQuery> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public ExcavatorReportRecordInfoQuery_Factory(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  // The ObjectBox provider is asked first because arguments are evaluated left to right, and no
  // instance is kept between calls.
  @Override
  public ExcavatorReportRecordInfoQuery get() {
    return newInstance(objectBoxProvider.get(), userGlobalConfigProvider.get());
  }

  public static ExcavatorReportRecordInfoQuery_Factory create(
      Provider<ObjectBox> objectBoxProvider, Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new ExcavatorReportRecordInfoQuery_Factory(objectBoxProvider, userGlobalConfigProvider);
  }

  public static ExcavatorReportRecordInfoQuery newInstance(ObjectBox objectBox,
      UserGlobalConfig userGlobalConfig) {
    return new ExcavatorReportRecordInfoQuery(objectBox, userGlobalConfig);
  }
}
