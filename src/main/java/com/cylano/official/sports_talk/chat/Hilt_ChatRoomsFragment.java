package com.cylano.official.sports_talk.chat;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ChatRoomsFragment: its superclass already builds the fragment component on attach, so this
 * only injects ChatRoomsFragment's own members, once.
 */
public abstract class Hilt_ChatRoomsFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_ChatRoomsFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatRoomsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChatRoomsFragment(UnsafeCasts.<ChatRoomsFragment>unsafeCast(this));
    }
  }
}
