/*
 * Registers an injector for AccountFragment so dagger.android can inject that fragment by its
 * class.
 */
package com.cylano.official.dagger;

import com.cylano.official.user_identification.account.AccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindAccountFragment.AccountFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindAccountFragment {

  // The private constructor stops instantiation, because the class only carries binding
  // declarations.
  private FragmentModule_BindAccountFragment() {}


    // Puts the subcomponent factory into the multibound map under AccountFragment.class, where the
    // dispatching injector looks it up when the fragment requests injection.
    @Binds
    @IntoMap
    @ClassKey(AccountFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
