package com.cylano.official.chants;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ChantFragment: its superclass already builds the fragment component on attach, so this
 * only injects ChantFragment's own members, once.
 */
public abstract class Hilt_ChantFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_ChantFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChantFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChantFragment(UnsafeCasts.<ChantFragment>unsafeCast(this));
    }
  }
}
