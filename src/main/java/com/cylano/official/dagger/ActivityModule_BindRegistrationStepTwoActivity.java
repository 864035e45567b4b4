/*
 * Makes RegistrationStepTwoActivity injectable by binding its subcomponent Factory into the
 * class-keyed map. It uses the same scope annotation as the first registration step, but it has
 * its own separate subcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.user_identification.register.RegistrationStepTwoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindRegistrationStepTwoActivity.RegistrationStepTwoActivitySubcomponent.class
)
public abstract class ActivityModule_BindRegistrationStepTwoActivity {
  private ActivityModule_BindRegistrationStepTwoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RegistrationStepTwoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegistrationStepTwoActivitySubcomponent.Factory builder);

  @RegistrationScope
  @Subcomponent
  public interface RegistrationStepTwoActivitySubcomponent extends AndroidInjector<RegistrationStepTwoActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RegistrationStepTwoActivity> {}
  }
}
