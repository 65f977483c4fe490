/*
 * Fills five fields of a HostActivity from five Providers, as an implementation of Dagger's
 * MembersInjector. The constructor, or the static create method, stores the providers. Each
 * injectMembers call then asks every provider for a value and hands it to a static helper, which
 * assigns it straight to the matching field. The helpers can also be called alone to set one field
 * with a value the caller already has.
 */
package com.ralmetix.syt;

import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin;
import com.ralmetix.syt.core.receiver.DataUploadServiceReceiver;
import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.utils.net.NetworkStateMonitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  /**
   * The providers themselves are kept, not their values, so each injectMembers call asks them
   * again. Whether that yields a fresh or a shared object depends on how each provider was built.
   */
  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  private final Provider<NetworkStateMonitor> networkStateMonitorProvider;

  private final Provider<GeoLocationPlugin> geoLocationPluginProvider;

  private final Provider<DataUploadServiceReceiver> dataUploadServiceReceiverProvider;

  public HostActivity_MembersInjector(Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider,
      Provider<GeoLocationPlugin> geoLocationPluginProvider,
      Provider<DataUploadServiceReceiver> dataUploadServiceReceiverProvider) {
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
    this.networkStateMonitorProvider = networkStateMonitorProvider;
    this.geoLocationPluginProvider = geoLocationPluginProvider;
    this.dataUploadServiceReceiverProvider = dataUploadServiceReceiverProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so callers get the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<HostActivity> create(
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider,
      Provider<GeoLocationPlugin> geoLocationPluginProvider,
      Provider<DataUploadServiceReceiver> dataUploadServiceReceiverProvider) {
    return new HostActivity_MembersInjector(appGlobalConfigProvider, userGlobalConfigProvider, networkStateMonitorProvider, geoLocationPluginProvider, dataUploadServiceReceiverProvider);
  }

  @Override
  public void injectMembers(HostActivity instance) {
    // Each provider's get() runs here, at injection time, in this order. If one throws, the fields
    // before it are already assigned and the fields after it stay unset.
    injectAppGlobalConfig(instance, appGlobalConfigProvider.get());
    injectUserGlobalConfig(instance, userGlobalConfigProvider.get());
    injectNetworkStateMonitor(instance, networkStateMonitorProvider.get());
    injectGeoLocationPlugin(instance, geoLocationPluginProvider.get());
    injectDataUploadServiceReceiver(instance, dataUploadServiceReceiverProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null. The field
   * must be reachable from this package for the direct write to compile.
   */
  public static void injectAppGlobalConfig(HostActivity instance, AppGlobalConfig appGlobalConfig) {
    instance.appGlobalConfig = appGlobalConfig;
  }

  public static void injectUserGlobalConfig(HostActivity instance,
      UserGlobalConfig userGlobalConfig) {
    instance.userGlobalConfig = userGlobalConfig;
  }

  public static void injectNetworkStateMonitor(HostActivity instance,
      NetworkStateMonitor networkStateMonitor) {
    instance.networkStateMonitor = networkStateMonitor;
  }

  public static void injectGeoLocationPlugin(HostActivity instance,
      GeoLocationPlugin geoLocationPlugin) {
    instance.geoLocationPlugin = geoLocationPlugin;
  }

  public static void injectDataUploadServiceReceiver(HostActivity instance,
      DataUploadServiceReceiver dataUploadServiceReceiver) {
    instance.dataUploadServiceReceiver = dataUploadServiceReceiver;
  }
}
