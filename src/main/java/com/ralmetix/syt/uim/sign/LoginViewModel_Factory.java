/*
 * Builds LoginViewModel for Dagger from four providers: the API repository, the WeChat plugin, and
 * the app and user global configs. Construction, or create, only stores the providers. Each get
 * call draws one value from each provider in declaration order and passes them to newInstance,
 * which runs the LoginViewModel constructor.
 */
package com.ralmetix.syt.uim.sign;

import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.core.plugin.tencent.WechatPlugin;
import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Resolved on every get call, not at factory construction.
   */
  private final Provider<AppApiRepo> appApiRepoProvider;

  private final Provider<WechatPlugin> wechatPluginProvider;

  private final Provider<AppGlobalConfig> appGlobalConfigProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public LoginViewModel_Factory(Provider<AppApiRepo> appApiRepoProvider,
      Provider<WechatPlugin> wechatPluginProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.appApiRepoProvider = appApiRepoProvider;
    this.wechatPluginProvider = wechatPluginProvider;
    this.appGlobalConfigProvider = appGlobalConfigProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order must match the LoginViewModel constructor: repo, plugin, app config, user
    // config. A swap would fail to compile only where the types differ.
    return newInstance(appApiRepoProvider.get(), wechatPluginProvider.get(), appGlobalConfigProvider.get(), userGlobalConfigProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AppApiRepo> appApiRepoProvider,
      Provider<WechatPlugin> wechatPluginProvider,
      Provider<AppGlobalConfig> appGlobalConfigProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new LoginViewModel_Factory(appApiRepoProvider, wechatPluginProvider, appGlobalConfigProvider, userGlobalConfigProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies and want no factory instance.
   */
  public static LoginViewModel newInstance(AppApiRepo appApiRepo, WechatPlugin wechatPlugin,
      AppGlobalConfig appGlobalConfig, UserGlobalConfig userGlobalConfig) {
    return new LoginViewModel(appApiRepo, wechatPlugin, appGlobalConfig, userGlobalConfig);
  }
}
