/*
 * Dagger factory that builds a ModuleFactory from Android Resources. get asks the resources
 * provider on each call and hands the result to newInstance, so every get returns a new
 * ModuleFactory.
 */
package com.cylano.official.match_center.pages.playbyplay.modules;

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

  /**
   * Builds directly from the given Resources, with no provider involved.
   */
  public static ModuleFactory newInstance(Resources resources) {
    return new ModuleFactory(resources);
  }
}
