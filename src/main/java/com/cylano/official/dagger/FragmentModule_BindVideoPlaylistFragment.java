/*
 * Registers VideoPlaylistFragment for injection by class lookup. Its subcomponent carries
 * VideoPlayerScope, so scoped bindings live as long as the subcomponent built for each fragment
 * instance.
 */
package com.cylano.official.dagger;

import com.cylano.official.video.detail.VideoPlaylistFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindVideoPlaylistFragment.VideoPlaylistFragmentSubcomponent.class)
public abstract class FragmentModule_BindVideoPlaylistFragment {

    @Binds
    @IntoMap
    @ClassKey(VideoPlaylistFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlaylistFragmentSubcomponent.Factory factory);

    private FragmentModule_BindVideoPlaylistFragment() {
    }

    /**
     * Only bindings with VideoPlayerScope, or with no scope, may be resolved inside this
     * subcomponent.
     */
    @VideoPlayerScope
    @Subcomponent
    public interface VideoPlaylistFragmentSubcomponent extends AndroidInjector<VideoPlaylistFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlaylistFragment> {}
    }
}
