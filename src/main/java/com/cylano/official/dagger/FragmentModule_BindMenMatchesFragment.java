/*
 * Registers a PrimaryScope subcomponent so dagger.android can inject MatchesTeamFragment by class.
 */
package com.cylano.official.dagger;

import com.cylano.official.matches.team.MatchesTeamFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindMenMatchesFragment.MatchesTeamFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindMenMatchesFragment {

  // Not meant to be instantiated.
  private FragmentModule_BindMenMatchesFragment() {}


    // Under the MatchesTeamFragment.class key, this factory is what the dispatching injector calls
    // when that fragment requests injection.
    @Binds
    @IntoMap
    @ClassKey(MatchesTeamFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MatchesTeamFragmentSubcomponent.Factory builder);

  // PrimaryScope limits scoped bindings to one instance per subcomponent, so each
  // MatchesTeamFragment injection gets its own copies.
  @PrimaryScope
  @Subcomponent
  public interface MatchesTeamFragmentSubcomponent extends AndroidInjector<MatchesTeamFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchesTeamFragment> {}
  }
}
