/*
 * Base for UserProfileActivity that runs its field injection at most once, as soon as the
 * activity's context becomes available.
 */
package com.cylano.official.user_profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylano.official.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserProfileActivity extends BaseActivity {
  /**
   * Set before the component call, so any later inject call returns at once.
   */
  private boolean injected = false;

  Hilt_UserProfileActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, so injection happens when the context arrives rather than
    // during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (injected) {
      return;
    }
    // The casts assume this object implements GeneratedComponentManagerHolder and that its
    // component implements UserProfileActivity_GeneratedInjector; otherwise a ClassCastException
    // is thrown.
    injected = true;
    ((UserProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserProfileActivity(UnsafeCasts.unsafeCast(this));
  }
}
