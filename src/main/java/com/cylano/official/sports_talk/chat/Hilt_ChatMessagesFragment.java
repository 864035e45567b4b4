package com.cylano.official.sports_talk.chat;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ChatMessagesFragment: BaseBottomSheetFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects ChatMessagesFragment's own members, once.
 */
public abstract class Hilt_ChatMessagesFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_ChatMessagesFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatMessagesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChatMessagesFragment(UnsafeCasts.<ChatMessagesFragment>unsafeCast(this));
    }
  }
}
