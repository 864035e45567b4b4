/*
 * Registers a MatchCenterScope subcomponent that injects MatchPlayByPlayFragment through
 * dagger.android's class-keyed lookup.
 */
package com.cylano.official.dagger;

import com.cylano.official.match_center.pages.playbyplay.MatchPlayByPlayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMatchPlayByPlayFragment.MatchPlayByPlayFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMatchPlayByPlayFragment {

  // Blocks instantiation, because the class only carries annotations and abstract bindings.
  private FragmentModule_BindMatchPlayByPlayFragment() {}


    // Adds the factory under MatchPlayByPlayFragment.class. When that fragment requests injection,
    // this factory creates a new subcomponent and injects into it.
    @Binds
    @IntoMap
    @ClassKey(MatchPlayByPlayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MatchPlayByPlayFragmentSubcomponent.Factory builder);

  // The scope keeps MatchCenterScope bindings to a single instance per subcomponent, and each
  // injected fragment gets a new one.
  @MatchCenterScope
  @Subcomponent
  public interface MatchPlayByPlayFragmentSubcomponent extends AndroidInjector<MatchPlayByPlayFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchPlayByPlayFragment> {}
  }
}
