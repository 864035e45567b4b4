/*
 * Stand-in for the Ooyala Android player SDK (vendor repository, not served here): binds a player
 * to its layout and gives the controls, which show for 3 seconds after a touch on the layout.
 */
package com.ooyala.android.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ooyala.android.OoyalaPlayer;
import com.ooyala.android.OoyalaPlayerLayout;
import com.ooyala.android.PlayerDomain;

public class OoyalaPlayerLayoutController {
    private static final long CONTROLS_TIMEOUT_MS = 3000;

    private final OoyalaPlayer player;
    private final Controls controls;

    public OoyalaPlayerLayoutController(OoyalaPlayerLayout layout, String pcode, PlayerDomain domain) {
        player = new OoyalaPlayer(pcode, domain);
        controls = new Controls(layout);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    controls.show();
                }
                return true;
            }
        });
    }

    public OoyalaPlayer getPlayer() {
        return player;
    }

    public OoyalaPlayerControls getControls() {
        return controls;
    }

    /**
     * These controls draw nothing: show and hide only set the showing flag and schedule or cancel
     * its reset, whereas the Ooyala SDK's default controls are views shown over the player layout.
     */
    private static final class Controls implements OoyalaPlayerControls, Runnable {
        private final View layout;
        private boolean showing;

        Controls(View layout) {
            this.layout = layout;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public void show() {
            showing = true;
            layout.removeCallbacks(this);
            layout.postDelayed(this, CONTROLS_TIMEOUT_MS);
        }

        @Override
        public void hide() {
            showing = false;
            layout.removeCallbacks(this);
        }

        @Override
        public void run() {
            showing = false;
        }
    }
}
