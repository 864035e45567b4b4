/*
 * Declares how LeagueTableFullScreenActivity is injected. The Factory of the subcomponent is bound
 * into the multibound map under the activity's class key. dagger.android reads that map at
 * injection time to create a subcomponent for that activity instance.
 */
package com.cylano.official.dagger;

import com.cylano.official.matches.LeagueTableFullScreenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindLeagueTableFullScreenActivity.LeagueTableFullScreenActivitySubcomponent.class
)
public abstract class ActivityModule_BindLeagueTableFullScreenActivity {
  private ActivityModule_BindLeagueTableFullScreenActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LeagueTableFullScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LeagueTableFullScreenActivitySubcomponent.Factory builder);

  @LeagueTableFullScreenScope
  @Subcomponent
  public interface LeagueTableFullScreenActivitySubcomponent extends AndroidInjector<LeagueTableFullScreenActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LeagueTableFullScreenActivity> {}
  }
}
