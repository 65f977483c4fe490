/*
 * Registers PetroleumWorkRecordPagerViewModel with Dagger under its fully qualified class name.
 * BindsModule adds the view model to a string-keyed map of ViewModel, and KeyModule adds the same
 * string to a set of keys. The two literals must stay identical so that each key matches its map
 * binding.
 */
package com.ralmetix.syt.uim.pretroleum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetroleumWorkRecordPagerViewModel_HiltModules {
  private PetroleumWorkRecordPagerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel")
    public abstract ViewModel binds(PetroleumWorkRecordPagerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel";
    }
  }
}
