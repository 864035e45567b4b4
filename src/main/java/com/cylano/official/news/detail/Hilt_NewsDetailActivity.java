/*
 * Base class that injects NewsDetailActivity's fields once the activity's Context becomes
 * available. The constructor registers a listener. When the listener fires, inject gets the
 * component held by this activity, casts it to the NewsDetailActivity injector and applies it to
 * this instance.
 */
package com.cylano.official.news.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NewsDetailActivity() {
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
    // The injected flag turns repeated calls into no-ops, so fields are set at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((NewsDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_NewsDetailActivity>unsafeCast(this)).generatedComponent()).injectNewsDetailActivity(UnsafeCasts.<NewsDetailActivity>unsafeCast(this));
    }
  }
}
