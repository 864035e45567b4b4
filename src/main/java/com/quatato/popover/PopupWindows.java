package com.quatato.popover;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window bound to an activity: the subclass gives its content view, preShow sizes the
 * window before it is placed, and dismiss closes it.
 */
public class PopupWindows {
    protected Activity activity;
    protected PopupWindow window;
    protected View rootView;
    protected WindowManager windowManager;

    public PopupWindows(Activity activity) {
        init(activity);
    }

    /** Binds the popup to an activity (again after the activity was recreated, e.g. on rotation). */
    protected void init(Activity activity) {
        this.activity = activity;
        this.window = new PopupWindow(activity);
        this.window.setTouchInterceptor((v, event) -> false);
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    protected void setContentView(View root) {
        this.rootView = root;
        window.setContentView(root);
    }

    /** Makes the window ready to be shown with the given width. */
    protected void preShow(int width) {
        if (rootView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWidth(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        window.setFocusable(false);
        window.setOutsideTouchable(true);
    }

    protected void showAtLocation(View anchor, int gravity, int x, int y) {
        window.showAtLocation(anchor, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }

    /** Dismisses the window if it is still attached; a window whose activity has gone is ignored. */
    public void dismissAllowingStateLoss() {
        try {
            if (window.isShowing()) {
                window.dismiss();
            }
        } catch (IllegalArgumentException | IllegalStateException ignored) {
            // the window's token is gone with its activity
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }
}
