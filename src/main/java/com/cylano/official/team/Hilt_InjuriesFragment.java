package com.cylano.official.team;

import com.cylano.official.base.ContentFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of InjuriesFragment: its superclass already builds the fragment component on attach, so this
 * only injects InjuriesFragment's own members, once.
 */
public abstract class Hilt_InjuriesFragment extends ContentFragment {
  private boolean injected = false;

  Hilt_InjuriesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InjuriesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInjuriesFragment(UnsafeCasts.<InjuriesFragment>unsafeCast(this));
    }
  }
}
