package com.cylano.official.search;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of SearchFragment: its superclass already builds the fragment component on attach, so this
 * only injects SearchFragment's own members, once.
 */
public abstract class Hilt_SearchFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_SearchFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }
}
