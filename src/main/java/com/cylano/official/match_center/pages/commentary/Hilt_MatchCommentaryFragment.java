package com.cylano.official.match_center.pages.commentary;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchCommentaryFragment: its superclass already builds the fragment component on attach, so this
 * only injects MatchCommentaryFragment's own members, once.
 */
public abstract class Hilt_MatchCommentaryFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MatchCommentaryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchCommentaryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchCommentaryFragment(UnsafeCasts.<MatchCommentaryFragment>unsafeCast(this));
    }
  }
}
