package com.cylano.official.util;

import dagger.internal.Factory;

public final class PingitManager_Factory implements Factory<PingitManager> {
  @Override
  public PingitManager get() {
    return newInstance();
  }

  /**
   * One shared factory serves all callers, but each get() makes a fresh PingitManager.
   */
  public static PingitManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PingitManager newInstance() {
    return new PingitManager();
  }

  private static final class InstanceHolder {
    private static final PingitManager_Factory INSTANCE = new PingitManager_Factory();
  }
}
