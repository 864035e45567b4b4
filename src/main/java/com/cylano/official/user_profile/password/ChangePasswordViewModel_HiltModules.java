/*
 * Registers ChangePasswordViewModel with Dagger multibindings. BindsModule puts the view model
 * into a String-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * Strings.
 */
package com.cylano.official.user_profile.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, and it is the same literal that KeyModule
     * returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.cylano.official.user_profile.password.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cylano.official.user_profile.password.ChangePasswordViewModel";
    }
  }
}
