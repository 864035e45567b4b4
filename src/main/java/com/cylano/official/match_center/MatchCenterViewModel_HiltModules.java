/*
 * Registers MatchCenterViewModel under its fully qualified class name. BindsModule puts the view
 * model into a string-keyed ViewModel map, and KeyModule adds the same name to a string set.
 */
package com.cylano.official.match_center;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchCenterViewModel_HiltModules {
  private MatchCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.match_center.MatchCenterViewModel")
    public abstract ViewModel binds(MatchCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above exactly, or a lookup by key would not find the map entry.
      return "com.cylano.official.match_center.MatchCenterViewModel";
    }
  }
}
