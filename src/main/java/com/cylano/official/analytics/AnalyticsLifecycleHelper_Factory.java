/*
 * Supplies AnalyticsLifecycleHelper objects through Dagger's Factory interface. Both get and
 * newInstance build a fresh helper on every call, while create always returns one shared factory.
 */
package com.cylano.official.analytics;

import dagger.internal.Factory;

public final class AnalyticsLifecycleHelper_Factory implements Factory<AnalyticsLifecycleHelper> {
  @Override
  public AnalyticsLifecycleHelper get() {
    return newInstance();
  }

  public static AnalyticsLifecycleHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsLifecycleHelper newInstance() {
    return new AnalyticsLifecycleHelper();
  }

  /**
   * Class initialization runs once, so every call to create returns this same factory object.
   */
  private static final class InstanceHolder {
    private static final AnalyticsLifecycleHelper_Factory INSTANCE = new AnalyticsLifecycleHelper_Factory();
  }
}
