/*
 * Injects a WechatPlugin into WXEntryActivity. injectMembers() takes a plugin from the stored
 * provider and hands it to the static injectWechatPlugin(), which writes the activity's field
 * directly.
 */
package com.ralmetix.syt.wxapi;

import com.ralmetix.syt.core.plugin.tencent.WechatPlugin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<WechatPlugin> wechatPluginProvider;

  public WXEntryActivity_MembersInjector(Provider<WechatPlugin> wechatPluginProvider) {
    this.wechatPluginProvider = wechatPluginProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<WechatPlugin> wechatPluginProvider) {
    return new WXEntryActivity_MembersInjector(wechatPluginProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    injectWechatPlugin(instance, wechatPluginProvider.get());
  }

  public static void injectWechatPlugin(WXEntryActivity instance, WechatPlugin wechatPlugin) {
    // The plain field assignment compiles only while wechatPlugin is accessible from this package,
    // and neither argument is checked for null.
    instance.wechatPlugin = wechatPlugin;
  }
}
