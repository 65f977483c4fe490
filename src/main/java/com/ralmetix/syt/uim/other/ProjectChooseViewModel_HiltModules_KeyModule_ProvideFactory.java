/*
 * Provides the ProjectChooseViewModel key string through a Dagger Factory. create() returns one
 * lazily built instance kept in the nested InstanceHolder. Both get() and the static provide()
 * yield the KeyModule value.
 */
package com.ralmetix.syt.uim.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectChooseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProjectChooseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() makes this throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(ProjectChooseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProjectChooseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectChooseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
