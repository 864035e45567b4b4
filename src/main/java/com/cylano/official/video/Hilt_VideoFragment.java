package com.cylano.official.video;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of VideoFragment: its superclass already builds the fragment component on attach, so this
 * only injects VideoFragment's own members, once.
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
      ((VideoFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVideoFragment(UnsafeCasts.<VideoFragment>unsafeCast(this));
    }
  }
}
