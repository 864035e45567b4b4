package com.cylano.official.player_profile;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of PlayerStatsFragment: its superclass already builds the fragment component on attach, so this
 * only injects PlayerStatsFragment's own members, once.
 */
public abstract class Hilt_PlayerStatsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PlayerStatsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlayerStatsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPlayerStatsFragment(UnsafeCasts.<PlayerStatsFragment>unsafeCast(this));
    }
  }
}
