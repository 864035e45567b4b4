package com.cylano.official.sports_talk;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ChatNewRoomFragment: its superclass already builds the fragment component on attach, so this
 * only injects ChatNewRoomFragment's own members, once.
 */
public abstract class Hilt_ChatNewRoomFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_ChatNewRoomFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatNewRoomFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChatNewRoomFragment(UnsafeCasts.<ChatNewRoomFragment>unsafeCast(this));
    }
  }
}
