/*
 * Base activity that fills in the live-game activity's dependencies once. The constructor
 * registers a context-available listener. When the activity receives its context, the listener
 * calls inject, which gets the injector from the activity's component and passes it the activity.
 */
package com.cylano.official.pay_per_view.live;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PayPerViewLiveGameActivity extends BaseActivity {
  /**
   * Guard flag, so that any repeated inject call does nothing.
   */
  private boolean injected = false;

  Hilt_PayPerViewLiveGameActivity() {
    super();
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
    if (!injected) {
      // Set before injecting, so a re-entrant call made during injection returns at once.
      injected = true;
      ((PayPerViewLiveGameActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPayPerViewLiveGameActivity((PayPerViewLiveGameActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
