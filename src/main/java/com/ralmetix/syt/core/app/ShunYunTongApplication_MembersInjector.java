/*
 * Fills six fields of a ShunYunTongApplication from Dagger providers. create stores the providers,
 * and injectMembers takes one value from each and assigns it through the matching static inject
 * method, in a fixed order.
 */
package com.ralmetix.syt.core.app;

import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin;
import com.ralmetix.syt.core.plugin.tencent.WechatPlugin;
import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.ObjectBox;
import com.ralmetix.syt.utils.base.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state but the six providers, so one injector can fill any number of application
 * instances.
 */
public final class ShunYunTongApplication_MembersInjector implements MembersInjector<ShunYunTongApplication> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<WechatPlugin> wechatPluginProvider;

  private final Provider<GeoLocationPlugin> geoLocationPluginProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public ShunYunTongApplication_MembersInjector(Provider<ObjectBox> objectBoxProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<WechatPlugin> wechatPluginProvider,
      Provider<GeoLocationPlugin> geoLocationPluginProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.wechatPluginProvider = wechatPluginProvider;
    this.geoLocationPluginProvider = geoLocationPluginProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<ShunYunTongApplication> create(
      Provider<ObjectBox> objectBoxProvider, Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<WechatPlugin> wechatPluginProvider,
      Provider<GeoLocationPlugin> geoLocationPluginProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ShunYunTongApplication_MembersInjector(objectBoxProvider, appGlobalConfigProvider, userGlobalConfigProvider, wechatPluginProvider, geoLocationPluginProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(ShunYunTongApplication instance) {
    // Each provider is asked once per call, in this order; if one throws, the fields already set
    // keep their new values and the rest are left unchanged.
    injectObjectBox(instance, objectBoxProvider.get());
    injectAppGlobalConfig(instance, appGlobalConfigProvider.get());
    injectUserGlobalConfig(instance, userGlobalConfigProvider.get());
    injectWechatPlugin(instance, wechatPluginProvider.get());
    injectGeoLocationPlugin(instance, geoLocationPluginProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so whatever the provider returned, null
   * included, replaces any earlier value.
   */
  public static void injectObjectBox(ShunYunTongApplication instance, ObjectBox objectBox) {
    instance.objectBox = objectBox;
  }

  public static void injectAppGlobalConfig(ShunYunTongApplication instance,
      AppGlobalConfig appGlobalConfig) {
    instance.appGlobalConfig = appGlobalConfig;
  }

  public static void injectUserGlobalConfig(ShunYunTongApplication instance,
      UserGlobalConfig userGlobalConfig) {
    instance.userGlobalConfig = userGlobalConfig;
  }

  public static void injectWechatPlugin(ShunYunTongApplication instance,
      WechatPlugin wechatPlugin) {
    instance.wechatPlugin = wechatPlugin;
  }

  public static void injectGeoLocationPlugin(ShunYunTongApplication instance,
      GeoLocationPlugin geoLocationPlugin) {
    instance.geoLocationPlugin = geoLocationPlugin;
  }

  public static void injectCacheManager(ShunYunTongApplication instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
