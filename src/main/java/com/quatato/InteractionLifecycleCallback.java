package com.quatato;

import android.view.View;

/** Told when an interaction's view comes on screen or leaves it. */
public interface InteractionLifecycleCallback {

    void onInteractionAppearsOnScreen(String interactionPath, View view);

    void onInteractionRemovedFromScreen(String interactionPath, View view);
}
