/*
 * Holds the app-wide Dagger component for ArsenalApplication and runs its member injection. The
 * ApplicationComponentManager builds the component from the supplier below on the first
 * generatedComponent() call. It then returns that same component on every later call.
 */
package com.cylano.official.global;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ArsenalApplication: creates the singleton component and injects the
 * application in onCreate, before the subclass body runs.
 */
public abstract class Hilt_ArsenalApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set once injection has started, so a second hiltInternalInject call does nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule binds this application as the component's application context.
      return DaggerArsenalApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ArsenalApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are set by the time a subclass's
    // onCreate continues past its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the inject call, so if injection throws it is not tried again.
      injected = true;
      ((ArsenalApplication_GeneratedInjector) generatedComponent()).injectArsenalApplication(UnsafeCasts.<ArsenalApplication>unsafeCast(this));
    }
  }
}
