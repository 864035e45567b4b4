/*
 * Injects LeagueTableFullScreenActivity's members once the activity's context becomes available.
 * The constructor registers a context listener. When the listener fires, inject casts the activity
 * to a component holder, treats its component as LeagueTableFullScreenActivity_GeneratedInjector,
 * and passes the activity in.
 */
package com.cylano.official.matches;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LeagueTableFullScreenActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LeagueTableFullScreenActivity() {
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
    // The flag is set before the injector call, so injection runs at most once even if inject is
    // reached again, and a call that throws is not retried.
    if (!injected) {
      injected = true;
      ((LeagueTableFullScreenActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLeagueTableFullScreenActivity((LeagueTableFullScreenActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
