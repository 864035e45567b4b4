package com.cylano.official.news;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of NewsFragment: its superclass already builds the fragment component on attach, so this
 * only injects NewsFragment's own members, once.
 */
public abstract class Hilt_NewsFragment extends BaseVisibilityFragment {
  private boolean injected = false;

  Hilt_NewsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewsFragment(UnsafeCasts.<NewsFragment>unsafeCast(this));
    }
  }
}
