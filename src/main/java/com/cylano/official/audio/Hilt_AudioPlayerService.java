/*
 * Gives the service a component manager that is created lazily and only once, and injects the
 * service from the component that manager builds. generatedComponent and inject both go through
 * componentManager, so whichever runs first creates the manager.
 */
package com.cylano.official.audio;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of AudioPlayerService: creates the service component and injects the service in
 * onCreate, before the subclass body runs.
 */
public abstract class Hilt_AudioPlayerService extends MediaSessionService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a thread reading outside the lock sees a fully built manager once another thread
   * has stored it.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so MediaSessionService's own setup already finds the
    // injected fields.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AudioPlayerService_GeneratedInjector) this.generatedComponent()).injectAudioPlayerService(UnsafeCasts.<AudioPlayerService>unsafeCast(this));
    }
  }
}
