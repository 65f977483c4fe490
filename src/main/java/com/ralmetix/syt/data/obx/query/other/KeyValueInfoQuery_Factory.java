/*
 * Supplies KeyValueInfoQuery objects to Dagger, each built around an ObjectBox taken from the
 * stored provider. In this document, this factory consumes ObjectBox and the two config factories
 * consume KeyValueInfoQuery, which gives the chain ObjectBox, then KeyValueInfoQuery, then config.
 */
package com.ralmetix.syt.data.obx.query.other;

import com.ralmetix.syt.data.obx.ObjectBox;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KeyValueInfoQuery_Factory implements Factory<KeyValueInfoQuery> {
  private final Provider<ObjectBox> objectBoxProvider;

  public KeyValueInfoQuery_Factory(Provider<ObjectBox> objectBoxProvider) {
    this.objectBoxProvider = objectBoxProvider;
  }

  // The ObjectBox provider is asked on every call, and a new KeyValueInfoQuery wraps whatever it
  // returns.
  @Override
  public KeyValueInfoQuery get() {
    return newInstance(objectBoxProvider.get());
  }

  public static KeyValueInfoQuery_Factory create(Provider<ObjectBox> objectBoxProvider) {
    return new KeyValueInfoQuery_Factory(objectBoxProvider);
  }

  public static KeyValueInfoQuery newInstance(ObjectBox objectBox) {
    return new KeyValueInfoQuery(objectBox);
  }
}
