package com.cylano.official.match_center;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchCenterFragment: its superclass already builds the fragment component on attach, so this
 * only injects MatchCenterFragment's own members, once.
 */
public abstract class Hilt_MatchCenterFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MatchCenterFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchCenterFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchCenterFragment(UnsafeCasts.<MatchCenterFragment>unsafeCast(this));
    }
  }
}
