package com.cylano.official.match_center.pages.news_videos;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchNewsAndVideosFragment: its superclass already builds the fragment component on attach, so this
 * only injects MatchNewsAndVideosFragment's own members, once.
 */
public abstract class Hilt_MatchNewsAndVideosFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MatchNewsAndVideosFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchNewsAndVideosFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchNewsAndVideosFragment(UnsafeCasts.<MatchNewsAndVideosFragment>unsafeCast(this));
    }
  }
}
