/*
 * Puts a factory for MenuFragmentSubcomponent into the parent component's map of injector
 * factories, keyed by the MenuFragment class, so an injection request for a MenuFragment finds
 * this entry through its own class and gets a new subcomponent for it.
 */
package com.cylano.official.dagger;

import com.cylano.official.menu.MenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindOverflowFragment.MenuFragmentSubcomponent.class)
public abstract class FragmentModule_BindOverflowFragment {

    /**
     * Map keys must be unique, so a second binding keyed by MenuFragment in the same graph makes
     * Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(MenuFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuFragmentSubcomponent.Factory factory);

    private FragmentModule_BindOverflowFragment() {
    }

    @Subcomponent
    public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MenuFragment> {}
    }
}
