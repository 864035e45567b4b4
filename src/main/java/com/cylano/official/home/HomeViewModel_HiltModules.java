/*
 * Registers HomeViewModel with Hilt's view-model lookup under its fully qualified class name.
 * KeyModule adds that name to a set of strings. BindsModule maps the same name to HomeViewModel,
 * exposed as a ViewModel. The two literals are identical, which ties the key to the binding.
 */
package com.cylano.official.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cylano.official.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
