package com.cylano.official.sports_talk.comments;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of CommentsOptionsMenuFragment: its superclass already builds the fragment component on attach, so this
 * only injects CommentsOptionsMenuFragment's own members, once.
 */
public abstract class Hilt_CommentsOptionsMenuFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_CommentsOptionsMenuFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommentsOptionsMenuFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCommentsOptionsMenuFragment(UnsafeCasts.<CommentsOptionsMenuFragment>unsafeCast(this));
    }
  }
}
