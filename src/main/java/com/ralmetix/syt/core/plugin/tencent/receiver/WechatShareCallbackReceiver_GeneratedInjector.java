package com.ralmetix.syt.core.plugin.tencent.receiver;

/**
 * Generated class from Dagger that is injected into broadcast receivers.
 */
public interface WechatShareCallbackReceiver_GeneratedInjector {
  /**
   * Fills the injected members of a receiver the system created with its no-argument constructor.
   */
  void injectWechatShareCallbackReceiver(
      WechatShareCallbackReceiver wechatShareCallbackReceiver);
}
