/*
 * Stand-in for the Ooyala Android player SDK (vendor repository, not served here): the player's
 * on-screen controls.
 */
package com.ooyala.android.ui;

public interface OoyalaPlayerControls {
    boolean isShowing();

    void show();

    void hide();
}
