/*
 * Registers an injector for NewsFragment so dagger.android can resolve it from the class-keyed
 * map.
 */
package com.cylano.official.dagger;

import com.cylano.official.news.NewsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindNewsTabsFragment.NewsFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindNewsTabsFragment {

  // The private constructor keeps this declaration-only module from being instantiated.
  private FragmentModule_BindNewsTabsFragment() {}


    // The NewsFragment.class key sends that fragment's injection request to this subcomponent
    // factory, which creates one subcomponent per request.
    @Binds
    @IntoMap
    @ClassKey(NewsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsFragment> {}
  }
}
