package com.cylano.official.matches;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchesFragment: its superclass already builds the fragment component on attach, so this
 * only injects MatchesFragment's own members, once.
 */
public abstract class Hilt_MatchesFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MatchesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchesFragment(UnsafeCasts.<MatchesFragment>unsafeCast(this));
    }
  }
}
