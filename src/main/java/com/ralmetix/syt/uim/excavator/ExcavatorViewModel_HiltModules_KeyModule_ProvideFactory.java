/*
 * Provides the ExcavatorViewModel key string through one shared factory. get and provide return
 * the KeyModule string after a null check that throws on null.
 */
package com.ralmetix.syt.uim.excavator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExcavatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExcavatorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class initializes once on first use, so INSTANCE is created lazily and shared.
   */
  private static final class InstanceHolder {
    private static final ExcavatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
