package com.cylano.official.global;

import com.cylano.official.api.ScheduleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ScheduleProvider from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideSchedulerProviderFactory implements Factory<ScheduleProvider> {
  private final HiltSingletonModule module;

  public HiltSingletonModule_ProvideSchedulerProviderFactory(HiltSingletonModule module) {
    this.module = module;
  }

  @Override
  public ScheduleProvider get() {
    return provideSchedulerProvider(module);
  }

  public static HiltSingletonModule_ProvideSchedulerProviderFactory create(HiltSingletonModule module) {
    return new HiltSingletonModule_ProvideSchedulerProviderFactory(module);
  }

  public static ScheduleProvider provideSchedulerProvider(HiltSingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
