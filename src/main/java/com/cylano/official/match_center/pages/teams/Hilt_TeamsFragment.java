package com.cylano.official.match_center.pages.teams;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of TeamsFragment: its superclass already builds the fragment component on attach, so this
 * only injects TeamsFragment's own members, once.
 */
public abstract class Hilt_TeamsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_TeamsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TeamsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTeamsFragment(UnsafeCasts.<TeamsFragment>unsafeCast(this));
    }
  }
}
