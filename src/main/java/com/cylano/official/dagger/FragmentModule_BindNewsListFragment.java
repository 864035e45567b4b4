/*
 * Registers an injector for NewsCategoryFragment so dagger.android can look it up by class and
 * inject it.
 */
package com.cylano.official.dagger;

import com.cylano.official.news.category.NewsCategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindNewsListFragment.NewsCategoryFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindNewsListFragment {

  // The class holds only declarations, so the private constructor prevents instances.
  private FragmentModule_BindNewsListFragment() {}


    // Adds the factory under NewsCategoryFragment.class. Each injection request from that fragment
    // creates a fresh subcomponent through it.
    @Binds
    @IntoMap
    @ClassKey(NewsCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewsCategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewsCategoryFragmentSubcomponent extends AndroidInjector<NewsCategoryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsCategoryFragment> {}
  }
}
