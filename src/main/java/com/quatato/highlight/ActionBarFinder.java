/*
 * Finds the view that serves as an activity's action bar, or returns null when the only candidate
 * lies inside the activity's own content view. findActionBar tries several lookups in a fixed
 * order: a framework id in the decor view, then a depth-first Toolbar search under the content
 * frame, then a second framework id, then the same container id in the app's own package. It then
 * walks up from the candidate's parent to reject a bar nested in the content. The class is a
 * stateless static utility.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class ActionBarFinder {

    private static final String ANDROID = "android";

    private ActionBarFinder() {
    }

    public static View findActionBar(Activity activity) {
        // Assumes the content frame is a ViewGroup; getChildAt(0) gives null when the frame has no
        // children, and then no candidate can match it in the ancestor walk below.
        final View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return findActionBar(activity, content);
    }

    public static View findActionBar(Activity activity, View content) {
        // The lookups run in priority order, and each later one runs only while every earlier one
        // has found nothing.
        View actionBar = getActionBarView(activity);
        if (actionBar == null) {
            ViewGroup actionBarWrapper = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            ViewGroup toolbar = findToolbar(actionBarWrapper);
            if (toolbar != null) {
                actionBar = toolbar;
            } else {
                actionBar = getSupportActionBarView(activity);
            }
            if (actionBar == null) {
                actionBar = getActionBarViewByPackage(activity);
            }
        }
        if(actionBar != null) {
            // Climbs the ancestors until it reaches the content view or a parent that is not a
            // View, such as the window root.
            View viewParent = (View) actionBar.getParent();
            while (viewParent != null && !viewParent.equals(content)) {
                if (viewParent.getParent() instanceof View) {
                    viewParent = (View) viewParent.getParent();
                } else {
                    break;
                }
            }
            // A bar found under the content view counts as part of the app layout, not as an
            // action bar. For example, a Toolbar inside the first child of the content frame is
            // found by the search above but rejected here.
            if (viewParent != null && viewParent.equals(content)) {
                actionBar = null;
            }
        }
        return actionBar;
    }

    private static View getActionBarView(View parent, String elementId, String packageName, Resources resources) {
        // getIdentifier resolves the id name at runtime in the given package and yields 0 when
        // that name is not defined there.
        int actionBarId = resources.getIdentifier(elementId, "id", packageName);
        return parent.findViewById(actionBarId);
    }

    private static View getActionBarViewByPackage(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        return getActionBarView(decorView, "action_bar_container", activity.getPackageName(), activity.getResources());
    }


    private static View getActionBarView(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        return getActionBarView(decorView, "action_bar_container", ANDROID, activity.getResources());
    }

    private static View getSupportActionBarView(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        return getActionBarView(decorView, "abs__action_bar_container", ANDROID, activity.getResources());
    }

    // Depth-first search for the first platform or AndroidX Toolbar below the given group
    private static ViewGroup findToolbar(ViewGroup viewGroup) {
        // Matching is on the exact class name, so a Toolbar subclass is not returned itself; being
        // a ViewGroup, it is searched into instead. The loop breaks on the first hit, so the
        // earliest match in pre-order wins.
        ViewGroup rst = null;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if ("androidx.appcompat.widget.Toolbar".equals(child.getClass().getName()) || "android.widget.Toolbar".equals(child.getClass().getName())) {
                rst = (ViewGroup) child;
            } else if (child instanceof ViewGroup) {
                rst = findToolbar((ViewGroup) child);
            }
            if (rst != null) break;
        }
        return rst;
    }

}
