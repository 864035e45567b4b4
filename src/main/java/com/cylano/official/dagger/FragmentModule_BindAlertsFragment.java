/*
 * Registers an injector for NotificationsFragment so it can be injected through dagger.android's
 * class-keyed map.
 */
package com.cylano.official.dagger;

import com.cylano.official.menu.notifications.NotificationsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindAlertsFragment.NotificationsFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindAlertsFragment {

  // Never instantiated; the module exists only for its declarations.
  private FragmentModule_BindAlertsFragment() {}


    // The map key is NotificationsFragment.class, so injection requests from that fragment resolve
    // to this subcomponent's factory, which builds a fresh subcomponent per injection.
    @Binds
    @IntoMap
    @ClassKey(NotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NotificationsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsFragment> {}
  }
}
