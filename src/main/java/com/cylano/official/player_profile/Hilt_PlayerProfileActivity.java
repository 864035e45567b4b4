/*
 * Base activity that fills in the player-profile activity's dependencies once. The constructor
 * adds a context-available listener, and that listener calls inject. inject asks the activity's
 * component for its injector and passes the activity to it.
 */
package com.cylano.official.player_profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayerProfileActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PlayerProfileActivity() {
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
      // Flipped before injection starts, so a nested or later call cannot inject twice.
      injected = true;
      ((PlayerProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPlayerProfileActivity((PlayerProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
