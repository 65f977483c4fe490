/*
 * Supplies the ExcavatorTimeWorkViewModel key string to the graph through one shared factory
 * instance. get and the static provide both return the KeyModule string after a null check, which
 * throws if the string is null.
 */
package com.ralmetix.syt.uim.excavator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExcavatorTimeWorkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExcavatorTimeWorkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExcavatorTimeWorkViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, when create first touches this holder, so every create call
   * returns the same object.
   */
  private static final class InstanceHolder {
    private static final ExcavatorTimeWorkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcavatorTimeWorkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
