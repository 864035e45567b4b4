package com.cylano.official.match_center.pages.summary;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchSummaryFragment: its superclass already builds the fragment component on attach, so this
 * only injects MatchSummaryFragment's own members, once.
 */
public abstract class Hilt_MatchSummaryFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MatchSummaryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchSummaryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchSummaryFragment(UnsafeCasts.<MatchSummaryFragment>unsafeCast(this));
    }
  }
}
