/*
 * Creates ModuleFactory objects from a provider of Android Resources. get resolves the provider on
 * each call and passes the result to newInstance, which calls the ModuleFactory constructor. The
 * static create and newInstance let a caller build either the factory or the object directly.
 */
package com.cylano.official.match_center.pages.commentary.modules;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleFactory_Factory implements Factory<ModuleFactory> {
  private final Provider<Resources> resourcesProvider;

  public ModuleFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ModuleFactory get() {
    return newInstance(resourcesProvider.get());
  }

  public static ModuleFactory_Factory create(Provider<Resources> resourcesProvider) {
    return new ModuleFactory_Factory(resourcesProvider);
  }

  public static ModuleFactory newInstance(Resources resources) {
    return new ModuleFactory(resources);
  }
}
