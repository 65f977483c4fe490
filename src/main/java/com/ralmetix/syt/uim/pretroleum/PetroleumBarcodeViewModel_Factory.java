/*
 * Builds PetroleumBarcodeViewModel instances for Dagger from a Context provider and a
 * UserGlobalConfig provider. The factory holds both providers. get() resolves the context first,
 * then the config, and passes them to newInstance, which calls the constructor. The static create
 * and newInstance allow building the factory or the view model directly.
 */
package com.ralmetix.syt.uim.pretroleum;

import android.content.Context;

import com.ralmetix.syt.data.app.UserGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetroleumBarcodeViewModel_Factory implements Factory<PetroleumBarcodeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserGlobalConfig> userGlobalConfigProvider;

  public PetroleumBarcodeViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    this.contextProvider = contextProvider;
    this.userGlobalConfigProvider = userGlobalConfigProvider;
  }

  @Override
  public PetroleumBarcodeViewModel get() {
    // Nothing is cached, so each call creates a new view model. An exception from either provider
    // prevents construction.
    return newInstance(contextProvider.get(), userGlobalConfigProvider.get());
  }

  public static PetroleumBarcodeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserGlobalConfig> userGlobalConfigProvider) {
    return new PetroleumBarcodeViewModel_Factory(contextProvider, userGlobalConfigProvider);
  }

  public static PetroleumBarcodeViewModel newInstance(Context context,
      UserGlobalConfig userGlobalConfig) {
    return new PetroleumBarcodeViewModel(context, userGlobalConfig);
  }
}
