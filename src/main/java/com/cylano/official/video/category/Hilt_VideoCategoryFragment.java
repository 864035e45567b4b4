package com.cylano.official.video.category;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of VideoCategoryFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects VideoCategoryFragment's own members, once.
 */
public abstract class Hilt_VideoCategoryFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_VideoCategoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoCategoryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVideoCategoryFragment(UnsafeCasts.<VideoCategoryFragment>unsafeCast(this));
    }
  }
}
