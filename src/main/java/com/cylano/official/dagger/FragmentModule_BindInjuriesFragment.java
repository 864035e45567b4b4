/*
 * Registers an injector for InjuriesFragment so dagger.android can inject it by class lookup.
 */
package com.cylano.official.dagger;

import com.cylano.official.team.InjuriesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindInjuriesFragment.InjuriesFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindInjuriesFragment {

  // Blocks instantiation of this declaration-only module.
  private FragmentModule_BindInjuriesFragment() {}


    // Adds the factory to the multibound map under InjuriesFragment.class. A second entry with the
    // same key in the graph would be a duplicate-key error in Dagger.
    @Binds
    @IntoMap
    @ClassKey(InjuriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InjuriesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InjuriesFragmentSubcomponent extends AndroidInjector<InjuriesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InjuriesFragment> {}
  }
}
