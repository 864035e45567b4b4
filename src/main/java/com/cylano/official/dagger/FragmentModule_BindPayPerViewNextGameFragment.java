/*
 * Registers PayPerViewLiveGameFragment in the class-keyed map of injector factories under a class
 * and subcomponent that carry a different name. When the parent component injects that fragment,
 * it takes this Factory and creates a scoped subcomponent for that one fragment.
 */
package com.cylano.official.dagger;

import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindPayPerViewNextGameFragment.PayPerViewLiveGameFragmentSubcomponent.class)
public abstract class FragmentModule_BindPayPerViewNextGameFragment {
    private FragmentModule_BindPayPerViewNextGameFragment() { }
    /**
     * The map key is the concrete fragment class, so a subclass of PayPerViewLiveGameFragment
     * finds no entry here and needs a key of its own.
     */
    @Binds
    @IntoMap
    @ClassKey(PayPerViewLiveGameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayPerViewLiveGameFragmentSubcomponent.Factory factory);
    /**
     * Scoped bindings are held per subcomponent, so two live game fragments never share them.
     */
    @PrimaryScope
    @Subcomponent
    public interface PayPerViewLiveGameFragmentSubcomponent extends AndroidInjector<PayPerViewLiveGameFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayPerViewLiveGameFragment> {
        }
    }
}
