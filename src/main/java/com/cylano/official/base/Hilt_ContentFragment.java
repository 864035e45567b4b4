package com.cylano.official.base;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ContentFragment: BaseFragment (an entry point itself) builds the fragment component on
 * attach, so this only injects ContentFragment's own members, once.
 */
public abstract class Hilt_ContentFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ContentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectContentFragment(UnsafeCasts.<ContentFragment>unsafeCast(this));
    }
  }
}
