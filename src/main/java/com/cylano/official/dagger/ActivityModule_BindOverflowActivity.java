/*
 * Binds the injector factory for MenuActivity, even though the module is named after an overflow
 * screen. The Factory is placed in the class-keyed map, and each MenuActivity injection gets its
 * own subcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.menu.MenuActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindOverflowActivity.MenuActivitySubcomponent.class
)
public abstract class ActivityModule_BindOverflowActivity {
  private ActivityModule_BindOverflowActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuActivitySubcomponent.Factory builder);

  @OverflowScope
  @Subcomponent
  public interface MenuActivitySubcomponent extends AndroidInjector<MenuActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MenuActivity> {}
  }
}
