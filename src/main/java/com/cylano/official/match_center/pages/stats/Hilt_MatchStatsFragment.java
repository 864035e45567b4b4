package com.cylano.official.match_center.pages.stats;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchStatsFragment: its superclass already builds the fragment component on attach, so this
 * only injects MatchStatsFragment's own members, once.
 */
public abstract class Hilt_MatchStatsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MatchStatsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchStatsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchStatsFragment(UnsafeCasts.<MatchStatsFragment>unsafeCast(this));
    }
  }
}
