/*
 * Registers the injector factory for EditProfileActivity in the class-keyed map that
 * dagger.android searches. Injecting that activity creates its own subcomponent from this Factory,
 * and that subcomponent holds the scoped bindings.
 */
package com.cylano.official.dagger;

import com.cylano.official.user_identification.edit_profile.EditProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindEditProfileActivity.EditProfileActivitySubcomponent.class
)
public abstract class ActivityModule_BindEditProfileActivity {
  private ActivityModule_BindEditProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditProfileActivitySubcomponent.Factory builder);

  @EditProfileScope
  @Subcomponent
  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EditProfileActivity> {}
  }
}
