/*
 * Sets the userGlobalConfig field of a CommonDataService after construction, for any entity type E
 * and query type T. injectMembers reads the provider and hands the value to the static
 * injectUserGlobalConfig, which the subclass injectors in this package also call directly, so the
 * shared base field is assigned in one place.
 */
package com.ralmetix.syt.core.service;

import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.IDataRecordQuery;
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonDataService_MembersInjector<E extends IDataRecordInfo, T extends IDataRecordQuery<E>> implements MembersInjector<CommonDataService<E, T>> {
  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public CommonDataService_MembersInjector(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  public static <E extends IDataRecordInfo, T extends IDataRecordQuery<E>> MembersInjector<CommonDataService<E, T>> create(
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new CommonDataService_MembersInjector<E, T>(userGlobalConfigProvider);
  }

  @Override
  public void injectMembers(CommonDataService<E, T> instance) {
    injectUserGlobalConfig(instance, userGlobalConfigProvider.get());
  }

  public static <E extends IDataRecordInfo, T extends IDataRecordQuery<E>> void injectUserGlobalConfig(
      CommonDataService<E, T> instance, UserGlobalConfig userGlobalConfig) {
    // Plain field assignment, so the field must stay visible to this package; a null instance
    // throws NullPointerException, and a null config is stored as is.
    instance.userGlobalConfig = userGlobalConfig;
  }
}
