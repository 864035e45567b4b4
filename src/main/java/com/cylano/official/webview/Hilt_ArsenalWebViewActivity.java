/*
 * Injects ArsenalWebViewActivity's members from the component that the activity itself supplies,
 * by hooking inject() to the activity's context-available callback.
 */
package com.cylano.official.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ArsenalWebViewActivity: injection happens once, after a context is available.
 */
public abstract class Hilt_ArsenalWebViewActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ArsenalWebViewActivity() {
    // The listener is added in the constructor so it is in place before the activity is created
    // and the context-available event fires.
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
    // The flag is set before injecting, so a repeated call, from the listener or from elsewhere,
    // does nothing.
    if (!injected) {
      injected = true;
      ((ArsenalWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectArsenalWebViewActivity((ArsenalWebViewActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
