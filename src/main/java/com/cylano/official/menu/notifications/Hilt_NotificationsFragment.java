package com.cylano.official.menu.notifications;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of NotificationsFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects NotificationsFragment's own members, once.
 */
public abstract class Hilt_NotificationsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NotificationsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNotificationsFragment(UnsafeCasts.<NotificationsFragment>unsafeCast(this));
    }
  }
}
