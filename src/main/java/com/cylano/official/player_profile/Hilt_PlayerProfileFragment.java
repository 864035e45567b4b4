package com.cylano.official.player_profile;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of PlayerProfileFragment: its superclass already builds the fragment component on attach, so this
 * only injects PlayerProfileFragment's own members, once.
 */
public abstract class Hilt_PlayerProfileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PlayerProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlayerProfileFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPlayerProfileFragment(UnsafeCasts.<PlayerProfileFragment>unsafeCast(this));
    }
  }
}
