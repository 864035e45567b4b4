package com.cylano.official.video;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of VideoFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects VideoFragment's own members, once.
 */
public abstract class Hilt_VideoFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_VideoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVideoFragment(UnsafeCasts.<VideoFragment>unsafeCast(this));
    }
  }
}
