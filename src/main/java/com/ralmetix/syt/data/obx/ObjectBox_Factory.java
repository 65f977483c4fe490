/*
 * Supplies ObjectBox objects to Dagger by getting a Context from its provider and passing it to
 * the ObjectBox constructor.
 */
package com.ralmetix.syt.data.obx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObjectBox_Factory implements Factory<ObjectBox> {
  private final Provider<Context> contextProvider;

  public ObjectBox_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Every call constructs another ObjectBox, so if only one should exist, sharing it must be
  // arranged outside this factory.
  @Override
  public ObjectBox get() {
    return newInstance(contextProvider.get());
  }

  public static ObjectBox_Factory create(Provider<Context> contextProvider) {
    return new ObjectBox_Factory(contextProvider);
  }

  public static ObjectBox newInstance(Context context) {
    return new ObjectBox(context);
  }
}
