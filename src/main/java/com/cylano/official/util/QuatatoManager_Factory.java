package com.cylano.official.util;

import dagger.internal.Factory;

public final class QuatatoManager_Factory implements Factory<QuatatoManager> {
  @Override
  public QuatatoManager get() {
    return newInstance();
  }

  /**
   * One shared factory serves all callers, but each get() makes a fresh QuatatoManager.
   */
  public static QuatatoManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuatatoManager newInstance() {
    return new QuatatoManager();
  }

  private static final class InstanceHolder {
    private static final QuatatoManager_Factory INSTANCE = new QuatatoManager_Factory();
  }
}
