package com.cylano.official.menu.notifications;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of NotificationsFragment: its superclass already builds the fragment component on attach, so this
 * only injects NotificationsFragment's own members, once.
 */
public abstract class Hilt_NotificationsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NotificationsFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationsFragment(UnsafeCasts.<NotificationsFragment>unsafeCast(this));
    }
  }
}
