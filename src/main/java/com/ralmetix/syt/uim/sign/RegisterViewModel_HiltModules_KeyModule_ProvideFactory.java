/*
 * A Dagger factory for the String from RegisterViewModel_HiltModules.KeyModule.provide; get
 * delegates to the static provide, which rejects a null result.
 */
package com.ralmetix.syt.uim.sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no fields, so a single shared instance is enough.
 */
public final class RegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create call, so the instance is built lazily
   * without locking.
   */
  private static final class InstanceHolder {
    private static final RegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
