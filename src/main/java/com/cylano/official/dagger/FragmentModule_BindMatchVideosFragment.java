/*
 * Registers a MatchCenterScope subcomponent so dagger.android can inject MatchVideosFragment,
 * looked up by its class.
 */
package com.cylano.official.dagger;

import com.cylano.official.match_center.pages.videos.MatchVideosFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMatchVideosFragment.MatchVideosFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMatchVideosFragment {

  // The class cannot be instantiated; only its declarations are used.
  private FragmentModule_BindMatchVideosFragment() {}


    // Places the factory in the injector map under MatchVideosFragment.class, where the
    // dispatching injector finds it.
    @Binds
    @IntoMap
    @ClassKey(MatchVideosFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MatchVideosFragmentSubcomponent.Factory builder);

  // MatchCenterScope makes scoped bindings single per subcomponent, and a new subcomponent is
  // built for each fragment injection.
  @MatchCenterScope
  @Subcomponent
  public interface MatchVideosFragmentSubcomponent extends AndroidInjector<MatchVideosFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchVideosFragment> {}
  }
}
