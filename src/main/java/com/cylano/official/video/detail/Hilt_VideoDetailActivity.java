/*
 * Base for VideoDetailActivity that injects its fields once its context becomes available. The
 * constructor registers a listener that calls inject(), which casts this activity to a component
 * holder and passes it to that component's injectVideoDetailActivity.
 */
package com.cylano.official.video.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_VideoDetailActivity() {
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
    // The flag turns every call after the first into a no-op, so fields are set once per activity.
    if (!injected) {
      injected = true;
      ((VideoDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVideoDetailActivity((VideoDetailActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
