package com.cylano.official.sports_talk.comments;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of CommentsFragment: BaseBottomSheetFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects CommentsFragment's own members, once.
 */
public abstract class Hilt_CommentsFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_CommentsFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommentsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCommentsFragment(UnsafeCasts.<CommentsFragment>unsafeCast(this));
    }
  }
}
