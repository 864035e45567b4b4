/*
 * Makes TeamsFragment injectable through a class-keyed Factory entry. Each injection builds a
 * TeamsFragmentSubcomponent, and that subcomponent carries MatchCenterScope.
 */
package com.cylano.official.dagger;

import com.cylano.official.match_center.pages.teams.TeamsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindTeamsFragment.TeamsFragmentSubcomponent.class)
public abstract class FragmentModule_BindTeamsFragment {

    @Binds
    @IntoMap
    @ClassKey(TeamsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TeamsFragmentSubcomponent.Factory factory);

    private FragmentModule_BindTeamsFragment() {
    }

    /**
     * A binding with MatchCenterScope is held once per TeamsFragment subcomponent, and each
     * injected fragment gets its own subcomponent.
     */
    @MatchCenterScope
    @Subcomponent
    public interface TeamsFragmentSubcomponent extends AndroidInjector<TeamsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamsFragment> {}
    }
}
