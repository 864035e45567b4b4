package com.cylano.official.sports_talk;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of BannedUserFragment: its superclass already builds the fragment component on attach, so this
 * only injects BannedUserFragment's own members, once.
 */
public abstract class Hilt_BannedUserFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_BannedUserFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BannedUserFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBannedUserFragment(UnsafeCasts.<BannedUserFragment>unsafeCast(this));
    }
  }
}
