/*
 * Registers MuckCarsCheckInRecordViewModel with Hilt. BindsModule maps the view model's fully
 * qualified class name to the injected instance in a multibound ViewModel map, and KeyModule adds
 * the same name to a multibound string set.
 */
package com.ralmetix.syt.uim.muckcars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MuckCarsCheckInRecordViewModel_HiltModules {
  private MuckCarsCheckInRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no wrapper: the injected instance itself is stored as a ViewModel under this key,
     * which must match KeyModule's string.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel")
    public abstract ViewModel binds(MuckCarsCheckInRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel";
    }
  }
}
