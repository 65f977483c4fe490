/*
 * Supplies PetroleumRecordInfoQuery objects to Dagger from an ObjectBox and a UserGlobalConfig,
 * both reached through providers stored when the factory is created. get() asks the ObjectBox
 * provider, then the UserGlobalConfig provider, and passes both to newInstance, which calls the
 * constructor in that parameter order.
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
public final class PetroleumRecordInfoQuery_Factory implements Factory<PetroleumRecordInfoQuery> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public PetroleumRecordInfoQuery_Factory(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  // Every call builds a new PetroleumRecordInfoQuery, so sharing a single instance has to be
  // arranged by the caller.
  @Override
  public PetroleumRecordInfoQuery get() {
    return newInstance(objectBoxProvider.get(), userGlobalConfigProvider.get());
  }

  public static PetroleumRecordInfoQuery_Factory create(Provider<ObjectBox> objectBoxProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new PetroleumRecordInfoQuery_Factory(objectBoxProvider, userGlobalConfigProvider);
  }

  public static PetroleumRecordInfoQuery newInstance(ObjectBox objectBox,
      UserGlobalConfig userGlobalConfig) {
    return new PetroleumRecordInfoQuery(objectBox, userGlobalConfig);
  }
}
