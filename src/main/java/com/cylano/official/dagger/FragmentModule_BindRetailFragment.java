/*
 * Adds ShopFragment to the class-keyed map of injector factories. A lookup by ShopFragment's class
 * yields this Factory, which creates a subcomponent and injects that fragment's members.
 */
package com.cylano.official.dagger;

import com.cylano.official.shop.ShopFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindRetailFragment.ShopFragmentSubcomponent.class)
public abstract class FragmentModule_BindRetailFragment {

    @Binds
    @IntoMap
    @ClassKey(ShopFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopFragmentSubcomponent.Factory factory);

    private FragmentModule_BindRetailFragment() {
    }

    /**
     * No modules are listed, so the subcomponent offers only bindings it inherits from the parent
     * graph.
     */
    @Subcomponent
    public interface ShopFragmentSubcomponent extends AndroidInjector<ShopFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShopFragment> {}
    }
}
