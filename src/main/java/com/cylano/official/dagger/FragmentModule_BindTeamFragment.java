/*
 * Registers a TeamFragment entry in the parent's class-keyed map of injector factories. Injecting
 * a TeamFragment goes through this Factory to a new TeamFragmentSubcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.team.TeamFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindTeamFragment.TeamFragmentSubcomponent.class)
public abstract class FragmentModule_BindTeamFragment {

    /**
     * The wildcard return type lets entries for different fragment types share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(TeamFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TeamFragmentSubcomponent.Factory factory);

    private FragmentModule_BindTeamFragment() {
    }

    @Subcomponent
    public interface TeamFragmentSubcomponent extends AndroidInjector<TeamFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamFragment> {}
    }
}
