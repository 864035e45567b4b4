package com.cylano.official.sports_talk.chat;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ChatRoomUsersFragment: BaseBottomSheetFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects ChatRoomUsersFragment's own members, once.
 */
public abstract class Hilt_ChatRoomUsersFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_ChatRoomUsersFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatRoomUsersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChatRoomUsersFragment(UnsafeCasts.<ChatRoomUsersFragment>unsafeCast(this));
    }
  }
}
