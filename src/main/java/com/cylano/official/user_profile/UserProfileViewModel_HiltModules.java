/*
 * Registers UserProfileViewModel in a string-keyed map of view models and adds the same key to a
 * set of strings.
 */
package com.cylano.official.user_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by provide must stay identical, so that the set entry
     * matches the map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.cylano.official.user_profile.UserProfileViewModel")
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cylano.official.user_profile.UserProfileViewModel";
    }
  }
}
