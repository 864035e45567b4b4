package com.cylano.official.gallery;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of GalleryImageFragment: its superclass already builds the fragment component on attach, so this
 * only injects GalleryImageFragment's own members, once.
 */
public abstract class Hilt_GalleryImageFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_GalleryImageFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GalleryImageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGalleryImageFragment(UnsafeCasts.<GalleryImageFragment>unsafeCast(this));
    }
  }
}
