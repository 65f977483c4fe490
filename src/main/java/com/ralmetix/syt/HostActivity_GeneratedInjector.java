/*
 * Declares a single entry point that takes a HostActivity for member injection.
 */
package com.ralmetix.syt;

public interface HostActivity_GeneratedInjector {
  void injectHostActivity(HostActivity hostActivity);
}
