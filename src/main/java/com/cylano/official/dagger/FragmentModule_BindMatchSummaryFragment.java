/*
 * Registers a MatchCenterScope subcomponent so MatchSummaryFragment can be injected by
 * dagger.android through a class-keyed factory map.
 */
package com.cylano.official.dagger;

import com.cylano.official.match_center.pages.summary.MatchSummaryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMatchSummaryFragment.MatchSummaryFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMatchSummaryFragment {

  // The private constructor means the class is never instantiated.
  private FragmentModule_BindMatchSummaryFragment() {}


    // The MatchSummaryFragment.class key routes that fragment's injection request to this
    // subcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(MatchSummaryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MatchSummaryFragmentSubcomponent.Factory builder);

  // MatchCenterScope bindings live as long as one subcomponent, so scoped objects are not shared
  // across separate fragment injections.
  @MatchCenterScope
  @Subcomponent
  public interface MatchSummaryFragmentSubcomponent extends AndroidInjector<MatchSummaryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchSummaryFragment> {}
  }
}
