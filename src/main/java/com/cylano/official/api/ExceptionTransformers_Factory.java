/*
 * Dagger Factory for ExceptionTransformers, which needs no dependencies: get() and newInstance()
 * both return a new object on every call, while create() always returns the same factory.
 */
package com.cylano.official.api;

import dagger.internal.Factory;

public final class ExceptionTransformers_Factory implements Factory<ExceptionTransformers> {
  @Override
  public ExceptionTransformers get() {
    return newInstance();
  }

  public static ExceptionTransformers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExceptionTransformers newInstance() {
    return new ExceptionTransformers();
  }

  /**
   * Holder class: the JVM initializes INSTANCE once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final ExceptionTransformers_Factory INSTANCE = new ExceptionTransformers_Factory();
  }
}
