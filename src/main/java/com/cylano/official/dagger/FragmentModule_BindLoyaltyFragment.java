/*
 * Registers an injector for LoyaltyFragment so dagger.android can supply its dependencies by
 * class.
 */
package com.cylano.official.dagger;

import com.cylano.official.ui.loyalty.LoyaltyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindLoyaltyFragment.LoyaltyFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindLoyaltyFragment {

  // The private constructor keeps the class from being instantiated.
  private FragmentModule_BindLoyaltyFragment() {}


    // Stores this subcomponent's factory under LoyaltyFragment.class in the injector map, and the
    // dispatching injector reads it when the fragment asks to be injected.
    @Binds
    @IntoMap
    @ClassKey(LoyaltyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoyaltyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoyaltyFragmentSubcomponent extends AndroidInjector<LoyaltyFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoyaltyFragment> {}
  }
}
