/*
 * Registers a VideoPlayerScope subcomponent that injects MyPlaylistFragment through
 * dagger.android's class-keyed factory map.
 */
package com.cylano.official.dagger;

import com.cylano.official.video.detail.MyPlaylistFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMyPlaylistFragment.MyPlaylistFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMyPlaylistFragment {

  // The private constructor blocks instantiation.
  private FragmentModule_BindMyPlaylistFragment() {}


    // Maps MyPlaylistFragment.class to this factory so the fragment's injection request can find
    // it.
    @Binds
    @IntoMap
    @ClassKey(MyPlaylistFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPlaylistFragmentSubcomponent.Factory builder);

  // VideoPlayerScope bindings are created once per subcomponent, and one subcomponent is built for
  // each injection of the fragment.
  @VideoPlayerScope
  @Subcomponent
  public interface MyPlaylistFragmentSubcomponent extends AndroidInjector<MyPlaylistFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPlaylistFragment> {}
  }
}
