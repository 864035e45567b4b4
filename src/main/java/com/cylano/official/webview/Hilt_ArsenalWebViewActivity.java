package com.cylano.official.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArsenalWebViewActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ArsenalWebViewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a Context is attached, not the constructor, so the component can be
    // reached.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ArsenalWebViewActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Repeated calls, from the listener or elsewhere, inject only once.
    if (!injected) {
      // The flag is set before injecting, so a reentrant call during injection does nothing.
      injected = true;
      ((ArsenalWebViewActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectArsenalWebViewActivity(UnsafeCasts.<ArsenalWebViewActivity>unsafeCast(this));
    }
  }
}
