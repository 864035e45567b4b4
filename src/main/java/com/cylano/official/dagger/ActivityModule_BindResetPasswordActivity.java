/*
 * Registers ResetPasswordActivity with dagger.android. This subcomponent's Factory goes into the
 * injector map under the activity's class key. Each injection creates a new subcomponent that
 * provides the activity's members.
 */
package com.cylano.official.dagger;

import com.cylano.official.user_identification.password.ResetPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.class
)
public abstract class ActivityModule_BindResetPasswordActivity {
  private ActivityModule_BindResetPasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ResetPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResetPasswordActivitySubcomponent.Factory builder);

  @ResetPasswordScope
  @Subcomponent
  public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {}
  }
}
