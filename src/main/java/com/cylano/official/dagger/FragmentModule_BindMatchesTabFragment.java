/*
 * Registers an injector for MatchesFragment so dagger.android can inject it through the
 * class-keyed map.
 */
package com.cylano.official.dagger;

import com.cylano.official.matches.MatchesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMatchesTabFragment.MatchesFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMatchesTabFragment {

  // The private constructor stops anyone creating an instance of this declaration-only module.
  private FragmentModule_BindMatchesTabFragment() {}


    // Keys the subcomponent factory by MatchesFragment.class. The dispatching injector uses that
    // key to find the factory, which builds a subcomponent for each injection.
    @Binds
    @IntoMap
    @ClassKey(MatchesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MatchesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MatchesFragmentSubcomponent extends AndroidInjector<MatchesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchesFragment> {}
  }
}
