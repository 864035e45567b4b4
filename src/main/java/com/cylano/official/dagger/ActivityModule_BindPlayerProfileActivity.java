/*
 * Makes PlayerProfileActivity injectable by putting this subcomponent's Factory into the map of
 * injector factories, keyed by the activity class. Each injected activity is served by a fresh
 * subcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.player_profile.PlayerProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindPlayerProfileActivity.PlayerProfileActivitySubcomponent.class
)
public abstract class ActivityModule_BindPlayerProfileActivity {
  private ActivityModule_BindPlayerProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PlayerProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlayerProfileActivitySubcomponent.Factory builder);

  @PlayerProfileScope
  @Subcomponent
  public interface PlayerProfileActivitySubcomponent extends AndroidInjector<PlayerProfileActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PlayerProfileActivity> {}
  }
}
