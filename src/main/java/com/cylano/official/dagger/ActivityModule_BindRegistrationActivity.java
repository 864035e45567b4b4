/*
 * Hooks RegistrationActivity into injection by mapping its class to this subcomponent's Factory.
 * dagger.android finds that Factory when the activity is injected and builds a subcomponent for
 * that one instance.
 */
package com.cylano.official.dagger;

import com.cylano.official.user_identification.register.RegistrationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindRegistrationActivity.RegistrationActivitySubcomponent.class
)
public abstract class ActivityModule_BindRegistrationActivity {
  private ActivityModule_BindRegistrationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegistrationActivitySubcomponent.Factory builder);

  @RegistrationScope
  @Subcomponent
  public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RegistrationActivity> {}
  }
}
