package com.cylano.official.team;

import com.cylano.official.base.ContentFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of FirstTeamFragment: its superclass already builds the fragment component on attach, so this
 * only injects FirstTeamFragment's own members, once.
 */
public abstract class Hilt_FirstTeamFragment extends ContentFragment {
  private boolean injected = false;

  Hilt_FirstTeamFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirstTeamFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFirstTeamFragment(UnsafeCasts.<FirstTeamFragment>unsafeCast(this));
    }
  }
}
