/*
 * Supplies WechatPlugin objects to Dagger, holding only a Context provider and building a new
 * plugin from its current value on each get call.
 */
package com.ralmetix.syt.core.plugin.tencent;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatPlugin_Factory implements Factory<WechatPlugin> {
  private final Provider<Context> contextProvider;

  public WechatPlugin_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WechatPlugin get() {
    // The Context is fetched from the provider on every call, not stored.
    return newInstance(contextProvider.get());
  }

  public static WechatPlugin_Factory create(Provider<Context> contextProvider) {
    return new WechatPlugin_Factory(contextProvider);
  }

  public static WechatPlugin newInstance(Context context) {
    return new WechatPlugin(context);
  }
}
