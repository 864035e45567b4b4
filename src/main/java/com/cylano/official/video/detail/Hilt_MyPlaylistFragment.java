package com.cylano.official.video.detail;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MyPlaylistFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects MyPlaylistFragment's own members, once.
 */
public abstract class Hilt_MyPlaylistFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MyPlaylistFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyPlaylistFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMyPlaylistFragment(UnsafeCasts.<MyPlaylistFragment>unsafeCast(this));
    }
  }
}
