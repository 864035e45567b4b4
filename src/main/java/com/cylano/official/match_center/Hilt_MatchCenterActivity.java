/*
 * Injects a MatchCenterActivity once, as soon as a context is available. The constructor registers
 * a listener that calls inject. inject casts this activity to its component holder and passes it
 * to the injector interface.
 */
package com.cylano.official.match_center;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MatchCenterActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MatchCenterActivity(){
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // This guard means a repeated context callback or a direct call does not inject the fields a
    // second time.
    if (!injected) {
      injected = true;
      ((MatchCenterActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchCenterActivity(UnsafeCasts.<MatchCenterActivity>unsafeCast(this));
    }
  }
}
