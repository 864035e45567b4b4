package com.cylano.official.pay_per_view;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of PayPerViewFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects PayPerViewFragment's own members, once.
 */
public abstract class Hilt_PayPerViewFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PayPerViewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PayPerViewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPayPerViewFragment(UnsafeCasts.<PayPerViewFragment>unsafeCast(this));
    }
  }
}
