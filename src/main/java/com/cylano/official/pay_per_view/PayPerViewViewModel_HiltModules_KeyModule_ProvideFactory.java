/*
 * Supplies the PayPerViewViewModel key string as a Dagger factory. create returns one shared
 * instance from a holder class, which is initialised on first access. get delegates to provide,
 * which rejects a null result from the module method.
 */
package com.cylano.official.pay_per_view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayPerViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayPerViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayPerViewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PayPerViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayPerViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
