/*
 * Adds a VideoFragment entry to the class-keyed map of injector factories. Injecting a
 * VideoFragment takes this Factory and builds a new VideoFragmentSubcomponent for that fragment.
 */
package com.cylano.official.dagger;

import com.cylano.official.video.VideoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindVideoTabFragment.VideoFragmentSubcomponent.class)
public abstract class FragmentModule_BindVideoTabFragment {

    @Binds
    @IntoMap
    @ClassKey(VideoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoFragmentSubcomponent.Factory factory);

    /**
     * The class has only an abstract binding and nested types, so it is never instantiated.
     */
    private FragmentModule_BindVideoTabFragment() {
    }

    @Subcomponent
    public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoFragment> {}
    }
}
