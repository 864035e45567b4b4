package com.cylano.official.pay_per_view.upcoming;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of PayPerViewUpcomingGamesFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects PayPerViewUpcomingGamesFragment's own members, once.
 */
public abstract class Hilt_PayPerViewUpcomingGamesFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PayPerViewUpcomingGamesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PayPerViewUpcomingGamesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPayPerViewUpcomingGamesFragment(UnsafeCasts.<PayPerViewUpcomingGamesFragment>unsafeCast(this));
    }
  }
}
