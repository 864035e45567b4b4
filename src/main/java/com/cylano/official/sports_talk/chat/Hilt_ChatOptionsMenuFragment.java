package com.cylano.official.sports_talk.chat;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ChatOptionsMenuFragment: BaseBottomSheetFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects ChatOptionsMenuFragment's own members, once.
 */
public abstract class Hilt_ChatOptionsMenuFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_ChatOptionsMenuFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatOptionsMenuFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChatOptionsMenuFragment(UnsafeCasts.<ChatOptionsMenuFragment>unsafeCast(this));
    }
  }
}
