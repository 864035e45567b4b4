package com.cylano.official.sports_talk;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MessageOptionsMenuFragment: BaseBottomSheetFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects MessageOptionsMenuFragment's own members, once.
 */
public abstract class Hilt_MessageOptionsMenuFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_MessageOptionsMenuFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageOptionsMenuFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMessageOptionsMenuFragment(UnsafeCasts.<MessageOptionsMenuFragment>unsafeCast(this));
    }
  }
}
