package com.cylano.official.video.detail;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of VideoPlaylistFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects VideoPlaylistFragment's own members, once.
 */
public abstract class Hilt_VideoPlaylistFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_VideoPlaylistFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoPlaylistFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVideoPlaylistFragment(UnsafeCasts.<VideoPlaylistFragment>unsafeCast(this));
    }
  }
}
