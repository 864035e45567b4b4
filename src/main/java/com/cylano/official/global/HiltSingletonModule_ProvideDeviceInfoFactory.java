/*
 * Derives a DeviceInfo from a Context through the module's provideDeviceInfo method. The context
 * is read only when get() runs.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DeviceInfo from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final HiltSingletonModule module;

  /**
   * Provides the Context handed to provideDeviceInfo. It is asked again on each get().
   */
  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideDeviceInfoFactory(HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return provideDeviceInfo(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvideDeviceInfoFactory create(HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideDeviceInfoFactory(module, contextProvider);
  }

  public static DeviceInfo provideDeviceInfo(HiltSingletonModule instance, Context context) {
    // A null from provideDeviceInfo ends in a NullPointerException, so injection sites can rely on
    // a non-null DeviceInfo.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(context));
  }
}
