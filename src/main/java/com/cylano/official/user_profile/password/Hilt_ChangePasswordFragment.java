package com.cylano.official.user_profile.password;

import com.cylano.official.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ChangePasswordFragment: BaseBottomSheetFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects ChangePasswordFragment's own members, once.
 */
public abstract class Hilt_ChangePasswordFragment extends BaseBottomSheetFragment {
  private boolean injected = false;

  Hilt_ChangePasswordFragment(int layout, boolean fullScreen, boolean draggable, boolean slideInAnimation) {
    super(layout, fullScreen, draggable, slideInAnimation);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangePasswordFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChangePasswordFragment(UnsafeCasts.<ChangePasswordFragment>unsafeCast(this));
    }
  }
}
