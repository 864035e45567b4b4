package com.cylano.official.matches.team;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchesTeamFragment: its superclass already builds the fragment component on attach, so this
 * only injects MatchesTeamFragment's own members, once.
 */
public abstract class Hilt_MatchesTeamFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MatchesTeamFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchesTeamFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchesTeamFragment(UnsafeCasts.<MatchesTeamFragment>unsafeCast(this));
    }
  }
}
