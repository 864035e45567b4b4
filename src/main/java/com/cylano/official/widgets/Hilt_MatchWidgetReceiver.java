/*
 * Injection is guarded by double-checked locking on a volatile flag, so it runs at most once per
 * receiver even if broadcasts arrive on several threads.
 */
package com.cylano.official.widgets;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of MatchWidgetReceiver: injects the receiver from the application's component on its first
 * broadcast, before the widget handles it.
 */
public abstract class Hilt_MatchWidgetReceiver extends GlanceAppWidgetReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Injecting first means the subclass's fields are set before the superclass passes the
    // broadcast on to the widget.
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    // This unlocked check lets every later broadcast skip the lock.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((MatchWidgetReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectMatchWidgetReceiver(UnsafeCasts.<MatchWidgetReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so a failed injection is tried again on
          // the next broadcast.
          injected = true;
        }
      }
    }
  }
}
