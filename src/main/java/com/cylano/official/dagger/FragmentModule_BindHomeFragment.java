/*
 * Registers an injector for HomeFragment so dagger.android can resolve it from the class-keyed
 * factory map.
 */
package com.cylano.official.dagger;

import com.cylano.official.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindHomeFragment {

  // The private constructor prevents instances; only the declarations matter.
  private FragmentModule_BindHomeFragment() {}


    // Maps HomeFragment.class to this subcomponent's factory. The dispatching injector creates one
    // subcomponent from it each time the fragment is injected.
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
