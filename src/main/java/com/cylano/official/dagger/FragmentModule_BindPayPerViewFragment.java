/*
 * Makes PayPerViewFragment injectable through the class-keyed injector map: the parent component
 * looks up the fragment's class, takes the bound Factory and builds a
 * PayPerViewFragmentSubcomponent that fills the fragment's injected members.
 */
package com.cylano.official.dagger;

import com.cylano.official.pay_per_view.PayPerViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindPayPerViewFragment.PayPerViewFragmentSubcomponent.class)
public abstract class FragmentModule_BindPayPerViewFragment {
    /**
     * The class holds only an abstract binding and nested types, so it is never instantiated.
     */
    private FragmentModule_BindPayPerViewFragment() { }
    @Binds
    @IntoMap
    @ClassKey(PayPerViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayPerViewFragmentSubcomponent.Factory factory);
    /**
     * A binding with this scope inside the subcomponent is kept once per subcomponent instance,
     * which means once per injected fragment.
     */
    @PrimaryScope
    @Subcomponent
    public interface PayPerViewFragmentSubcomponent extends AndroidInjector<PayPerViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayPerViewFragment> {
        }
    }
}
