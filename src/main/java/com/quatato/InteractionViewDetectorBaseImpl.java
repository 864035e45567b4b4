/*
 * Shared base for interaction view detectors that forwards an interaction's arrival on screen and
 * removal from screen to a lifecycle callback.
 */
package com.quatato;

import android.view.View;

public abstract class InteractionViewDetectorBaseImpl implements InteractionViewDetector {

  /**
   * May be null; both notifying methods then do nothing, so a subclass can detect views without
   * any listener attached.
   */
  protected InteractionLifecycleCallback lifecycleCallback;

  InteractionViewDetectorBaseImpl(InteractionLifecycleCallback lifecycleCallback) {
    this.lifecycleCallback = lifecycleCallback;
  }

  public void setInteractionOnScreen(final String interactionID, final View interactionView) {
    if (lifecycleCallback != null) {
      lifecycleCallback.onInteractionAppearsOnScreen(interactionID, interactionView);
    }
  }

  protected void removeInteraction(final String interactionID, final View interactionView) {
    if (lifecycleCallback != null) {
      lifecycleCallback.onInteractionRemovedFromScreen(interactionID, interactionView);
    }
  }
}
