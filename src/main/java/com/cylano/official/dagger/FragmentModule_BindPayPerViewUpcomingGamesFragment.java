/*
 * Lets PayPerViewUpcomingGamesFragment be injected by class lookup. The @Binds method exposes the
 * subcomponent Factory as an untyped AndroidInjector.Factory entry in the parent's map, and the
 * subcomponent is declared on the module so the parent component can supply that Factory.
 */
package com.cylano.official.dagger;

import com.cylano.official.pay_per_view.upcoming.PayPerViewUpcomingGamesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindPayPerViewUpcomingGamesFragment.PayPerViewUpcomingGamesFragmentSubcomponent.class)
public abstract class FragmentModule_BindPayPerViewUpcomingGamesFragment {
    private FragmentModule_BindPayPerViewUpcomingGamesFragment() { }
    /**
     * Binds the Factory the parent generates for the subcomponent listed above, rather than
     * writing a factory by hand.
     */
    @Binds
    @IntoMap
    @ClassKey(PayPerViewUpcomingGamesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayPerViewUpcomingGamesFragmentSubcomponent.Factory factory);
    /**
     * Gives this fragment's subcomponent the same scope as the other pay-per-view fragment
     * subcomponents, with one scoped set per fragment.
     */
    @PrimaryScope
    @Subcomponent
    public interface PayPerViewUpcomingGamesFragmentSubcomponent extends AndroidInjector<PayPerViewUpcomingGamesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayPerViewUpcomingGamesFragment> {
        }
    }
}
