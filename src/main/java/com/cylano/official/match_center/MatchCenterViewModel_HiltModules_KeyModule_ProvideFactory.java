/*
 * Supplies the MatchCenterViewModel key string through a Factory. create returns one shared
 * instance, which the nested holder class builds on first use. get and the static provide both
 * delegate to KeyModule.provide and fail if it returns null.
 */
package com.cylano.official.match_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatchCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MatchCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
