package com.cylano.official.search;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of SearchDetailFragment: its superclass already builds the fragment component on attach, so this
 * only injects SearchDetailFragment's own members, once.
 */
public abstract class Hilt_SearchDetailFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_SearchDetailFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchDetailFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchDetailFragment(UnsafeCasts.<SearchDetailFragment>unsafeCast(this));
    }
  }
}
