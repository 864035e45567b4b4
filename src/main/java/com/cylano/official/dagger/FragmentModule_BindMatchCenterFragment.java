/*
 * Registers a MatchCenterScope subcomponent so dagger.android can inject MatchCenterFragment
 * through the class-keyed map.
 */
package com.cylano.official.dagger;

import com.cylano.official.match_center.MatchCenterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMatchCenterFragment.MatchCenterFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMatchCenterFragment {

  // Not instantiable; the module only declares bindings.
  private FragmentModule_BindMatchCenterFragment() {}


    // Keyed by MatchCenterFragment.class, so that fragment's injection request resolves to this
    // factory.
    @Binds
    @IntoMap
    @ClassKey(MatchCenterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MatchCenterFragmentSubcomponent.Factory builder);

  // With MatchCenterScope, bindings carrying that scope are created once per subcomponent, meaning
  // once for each injected fragment instance.
  @MatchCenterScope
  @Subcomponent
  public interface MatchCenterFragmentSubcomponent extends AndroidInjector<MatchCenterFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchCenterFragment> {}
  }
}
