/*
 * Registers MatchesViewModel for view model lookup. BindsModule puts it into a ViewModel map keyed
 * by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.cylano.official.matches;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchesViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.matches.MatchesViewModel")
    public abstract ViewModel binds(MatchesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cylano.official.matches.MatchesViewModel";
    }
  }

  private MatchesViewModel_HiltModules() {
  }
}
