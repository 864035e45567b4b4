package com.cylano.official.team;

import com.cylano.official.base.ContentFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of TeamFragment: its superclass already builds the fragment component on attach, so this
 * only injects TeamFragment's own members, once.
 */
public abstract class Hilt_TeamFragment extends ContentFragment {
  private boolean injected = false;

  Hilt_TeamFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TeamFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTeamFragment(UnsafeCasts.<TeamFragment>unsafeCast(this));
    }
  }
}
