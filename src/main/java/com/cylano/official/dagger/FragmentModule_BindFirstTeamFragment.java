/*
 * Registers an injector for FirstTeamFragment so dagger.android can inject it when the fragment
 * asks by class.
 */
package com.cylano.official.dagger;

import com.cylano.official.team.FirstTeamFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindFirstTeamFragment.FirstTeamFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindFirstTeamFragment {

  // The private constructor blocks instances of a class that holds only declarations.
  private FragmentModule_BindFirstTeamFragment() {}


    // Binds the subcomponent factory into the class-keyed injector map. A lookup for
    // FirstTeamFragment.class returns this factory.
    @Binds
    @IntoMap
    @ClassKey(FirstTeamFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FirstTeamFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FirstTeamFragmentSubcomponent extends AndroidInjector<FirstTeamFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirstTeamFragment> {}
  }
}
