/*
 * Single injection hook, implemented by SingletonC, that fills the application's fields.
 */
package com.ralmetix.syt.core.app;

public interface ShunYunTongApplication_GeneratedInjector {
  void injectShunYunTongApplication(ShunYunTongApplication application);
}
