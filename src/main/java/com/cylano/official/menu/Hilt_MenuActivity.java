/*
 * Injects MenuActivity's members once the activity's context becomes available. The constructor
 * registers a context listener, and inject then casts the activity to a component holder, treats
 * its component as MenuActivity_GeneratedInjector, and passes the activity in.
 */
package com.cylano.official.menu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MenuActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MenuActivity() {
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
    // Setting the flag first limits injection to one run, even if inject is reached again, and a
    // call that throws is not retried.
    if (!injected) {
      injected = true;
      ((MenuActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMenuActivity((MenuActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
