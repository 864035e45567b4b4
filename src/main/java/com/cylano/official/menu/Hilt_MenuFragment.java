package com.cylano.official.menu;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MenuFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects MenuFragment's own members, once.
 */
public abstract class Hilt_MenuFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MenuFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MenuFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMenuFragment(UnsafeCasts.<MenuFragment>unsafeCast(this));
    }
  }
}
