/*
 * Registers a MatchCenterScope subcomponent that injects MatchNewsFragment, found by class in
 * dagger.android's injector map.
 */
package com.cylano.official.dagger;

import com.cylano.official.match_center.pages.matchnews.MatchNewsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMatchNewsFragment.MatchNewsFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMatchNewsFragment {

  // The private constructor prevents instances of this declaration holder.
  private FragmentModule_BindMatchNewsFragment() {}


    // Maps MatchNewsFragment.class to the subcomponent factory used by the dispatching injector.
    @Binds
    @IntoMap
    @ClassKey(MatchNewsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MatchNewsFragmentSubcomponent.Factory builder);

  // Objects scoped with MatchCenterScope are shared only inside one subcomponent, so each injected
  // fragment gets its own set.
  @MatchCenterScope
  @Subcomponent
  public interface MatchNewsFragmentSubcomponent extends AndroidInjector<MatchNewsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchNewsFragment> {}
  }
}
