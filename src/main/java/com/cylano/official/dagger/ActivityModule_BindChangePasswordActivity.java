/*
 * Registers how ChangePasswordActivity gets injected with dagger.android. The bind method puts the
 * subcomponent's Factory into a map keyed by the activity class. When an activity is injected, its
 * injector factory is looked up there and used to build a subcomponent for that instance.
 */
package com.cylano.official.dagger;

import com.cylano.official.user_identification.password.ChangePasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.class
)
public abstract class ActivityModule_BindChangePasswordActivity {
  private ActivityModule_BindChangePasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordActivitySubcomponent.Factory builder);

  @ChangePasswordScope
  @Subcomponent
  public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}
  }
}
