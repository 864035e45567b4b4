/*
 * Lets MatchCenterActivity be injected. The bind method places this subcomponent's Factory in the
 * map of injector factories under the MatchCenterActivity class key. That Factory then creates one
 * subcomponent for each injected activity.
 */
package com.cylano.official.dagger;

import com.cylano.official.match_center.MatchCenterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindMatchCenterActivity.MatchCenterActivitySubcomponent.class
)
public abstract class ActivityModule_BindMatchCenterActivity {
  private ActivityModule_BindMatchCenterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MatchCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MatchCenterActivitySubcomponent.Factory builder);

  @MatchCenterScope
  @Subcomponent
  public interface MatchCenterActivitySubcomponent extends AndroidInjector<MatchCenterActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MatchCenterActivity> {}
  }
}
