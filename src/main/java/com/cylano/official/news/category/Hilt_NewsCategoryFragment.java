package com.cylano.official.news.category;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of NewsCategoryFragment: its superclass already builds the fragment component on attach, so this
 * only injects NewsCategoryFragment's own members, once.
 */
public abstract class Hilt_NewsCategoryFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NewsCategoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewsCategoryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewsCategoryFragment(UnsafeCasts.<NewsCategoryFragment>unsafeCast(this));
    }
  }
}
