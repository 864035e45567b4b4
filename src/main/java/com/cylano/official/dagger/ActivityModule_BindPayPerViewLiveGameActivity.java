/*
 * Registers PayPerViewLiveGameActivity for dagger.android injection by mapping its class key to
 * the subcomponent Factory. Each injection builds a new subcomponent from that Factory. Scoped
 * bindings are then resolved inside that subcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindPayPerViewLiveGameActivity.PayPerViewLiveGameActivitySubcomponent.class
)
public abstract class ActivityModule_BindPayPerViewLiveGameActivity {
  private ActivityModule_BindPayPerViewLiveGameActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PayPerViewLiveGameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PayPerViewLiveGameActivitySubcomponent.Factory builder);

  @PrimaryScope
  @Subcomponent
  public interface PayPerViewLiveGameActivitySubcomponent extends AndroidInjector<PayPerViewLiveGameActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PayPerViewLiveGameActivity> {}
  }
}
