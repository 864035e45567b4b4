/*
 * Shows a mini message banner as a child of the activity's content view, at the top or bottom,
 * fading it in and out over 300 ms. A main-thread handler posts the expiry after the presentation
 * time. The expiry and a tap both check the dismissed flag, and dismiss sets it, so only the first
 * of them reaches the notification. getTotalElapsedTime reports the time already shown, so
 * showRestored schedules only the remainder.
 */
package com.quatato;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a mini message (banner) over the activity's content, at the top or the bottom, slides it in
 * and out and dismisses it when its presentation time is up. A tap on it is the positive action.
 */
class MiniOptimizationViewController {
    private static final long ANIMATION_MILLIS = 300L;

    private final Activity activity;
    private final MiniNotificationView view;
    private final MiniNotification notification;
    private final long presentationTime;
    private final boolean showOnTop;
    /**
     * Bound to the main looper so the expiry runs on the UI thread, where the view may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expire;
    /**
     * Uptime when the view was last added; zero until then, which getTotalElapsedTime treats as
     * not yet shown.
     */
    private long shownAt;
    private long elapsedBefore;
    private boolean dismissed;

    MiniOptimizationViewController(Activity activity, MiniNotificationView view, MiniNotification notification,
                                   boolean restoreViewAfterConfigurationChange, long presentationTime, boolean showOnTop) {
        this.activity = activity;
        this.view = view;
        this.notification = notification;
        this.presentationTime = presentationTime;
        this.showOnTop = showOnTop;
        this.expire = () -> {
            if (!dismissed) {
                dismiss(true, this.showOnTop);
                this.notification.onNotificationTimeExpired();
            }
        };
        view.setOnClickListener(v -> {
            if (!dismissed) {
                dismiss(true, this.showOnTop);
                this.notification.onPositiveAction();
            }
        });
    }

    private void attach() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Does nothing without a content view or when the banner already has a parent, so a second
        // call neither adds the view twice nor restarts shownAt.
        if (content == null || view.getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                showOnTop ? Gravity.TOP : Gravity.BOTTOM);
        content.addView(view, params);
        shownAt = SystemClock.uptimeMillis();
    }

    private void scheduleExpiry(long alreadyShown) {
        if (presentationTime > 0) {
            // Schedules only the remaining time. With 5000 ms and 2000 ms already shown, the
            // expiry fires after 3000 ms; with 6000 ms shown, it fires at once. A presentation
            // time of zero or less never expires.
            handler.postDelayed(expire, Math.max(0L, presentationTime - alreadyShown));
        }
    }

    void showWithAnimation() {
        attach();
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
        scheduleExpiry(0L);
    }

    /** Shows it again after a configuration change, for the time it had left. */
    void showRestored(long totalElapsedTime) {
        elapsedBefore = totalElapsedTime;
        attach();
        scheduleExpiry(totalElapsedTime);
    }

    long getTotalElapsedTime() {
        return elapsedBefore + (shownAt == 0L ? 0L : SystemClock.uptimeMillis() - shownAt);
    }

    void onConfigurationWillChange() {
        handler.removeCallbacks(expire);
        detach();
    }

    void dismiss(boolean animated, boolean fromTop) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // Removing the pending expiry keeps it from firing after the banner is gone.
        handler.removeCallbacks(expire);
        if (animated) {
            view.animate().alpha(0f).setDuration(ANIMATION_MILLIS).withEndAction(this::detach).start();
        } else {
            detach();
        }
    }

    void dismissImmediately() {
        dismissed = true;
        handler.removeCallbacks(expire);
        detach();
    }

    private void detach() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    View getView() {
        return view;
    }
}
