/*
 * Registers MainActivity's injector factory in the dagger.android class-keyed map. Each injection
 * creates a new subcomponent to supply the activity's dependencies.
 */
package com.cylano.official.dagger;

import com.cylano.official.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindPrimaryActivity.MainActivitySubcomponent.class
)
public abstract class ActivityModule_BindPrimaryActivity {
  private ActivityModule_BindPrimaryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * No scope annotation here, so this subcomponent cannot hold scoped bindings of its own;
   * everything it provides is unscoped or inherited.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
