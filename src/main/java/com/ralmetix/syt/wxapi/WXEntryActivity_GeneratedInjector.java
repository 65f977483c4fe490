/*
 * Declares the single method through which a WXEntryActivity receives its injected members.
 */
package com.ralmetix.syt.wxapi;

public interface WXEntryActivity_GeneratedInjector {
  void injectWXEntryActivity(WXEntryActivity wXEntryActivity);
}
