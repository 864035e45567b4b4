/*
 * Hooks LoginActivity into dagger.android injection by mapping its class to this subcomponent's
 * Factory. Each time a LoginActivity is injected, the Factory builds a new subcomponent that
 * supplies its members.
 */
package com.cylano.official.dagger;

import com.cylano.official.user_identification.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityModule_BindLoginActivity {
  private ActivityModule_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @LoginScope
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
