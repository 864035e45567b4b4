/*
 * Injects a GalleryActivity's dependencies once, as soon as a Context becomes available. The
 * constructor registers a listener whose callback calls inject. inject sets the injected flag
 * before casting itself to reach the component and calling injectGalleryActivity.
 */
package com.cylano.official.gallery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GalleryActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_GalleryActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Because the flag is set before injecting, every later call does nothing. The casts require
    // this instance to be both a GeneratedComponentManagerHolder and a GalleryActivity.
    if (!injected) {
      injected = true;
      ((GalleryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectGalleryActivity((GalleryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
