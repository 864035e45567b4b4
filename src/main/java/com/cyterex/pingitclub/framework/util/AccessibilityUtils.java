/*
 * Static helpers for screen-reader support: detecting TalkBack, sending spoken announcements,
 * rewriting content descriptions across a view tree, and marking a TextView as a heading.
 * checkAllViewsForDDAFixes flattens a tree with extractChildViews and filterDuplicateViews, then
 * hands each view to checkViewForDDAFixes, which lowercases each description and passes it through
 * replaceForDDA. markAsHeading reuses that per-view step before adding the heading role. The class
 * keeps no state, and every method works on the Context or View passed in.
 */
package com.cyterex.pingitclub.framework.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.cyterex.pingitclub.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains useful methods for DDA to work for the app
 */

public class AccessibilityUtils {

    /**
     * replaceForDDA passes this to String.replaceAll as a regular expression, so any metacharacter
     * added here would need escaping.
     */
    private static final String PINGIT_STR = "pingit";
    private static final String PINGIT_ACCESSIBILITY_REPLACEMENT_STR = "ping it";

    /**
     * Checks whether TalkBack (accessibility with touch exploration) is enabled
     */
    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        // All three must hold, and a missing manager gives false rather than an exception.
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * This is to add different text as events on Accessibility
     */
    public static void sendAccessibilityAnnouncementEvent(Context context, String text) {
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        // When accessibility is off or the manager is missing, the announcement is silently
        // dropped.
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain();
            accessibilityEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            accessibilityEvent.setPackageName(context.getPackageName());
            // getText returns the event's own list, so adding to it sets the text that is spoken.
            List<CharSequence> textArray = accessibilityEvent.getText();
            textArray.add(text);
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        }
    }

    private static AccessibilityManager getAccessibilityManager(Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * addingDigit picks the resource, and passLength is formatted into it. For example, passLength
     * 3 with addingDigit true formats dda_enteredPassDigitDescription with 3 and announces the
     * result.
     */
    public static void sendAccessibilityAnnouncementForPassLength(Context context, int passLength, boolean addingDigit) {
        String passLengthDescription;
        if (addingDigit) {
            passLengthDescription = context.getString(R.string.dda_enteredPassDigitDescription, passLength);
        } else {
            passLengthDescription = context.getString(R.string.dda_deletedPassDigitDescription, passLength);
        }
        sendAccessibilityAnnouncementEvent(context, passLengthDescription);
    }

    public static void checkAllViewsForDDAFixes(View view) {
        List<View> allViews = extractChildViews(view);
        // For a ViewGroup root the list holds only its descendants, so the root itself is not
        // checked. The list is empty only for a group with no children.
        if (!allViews.isEmpty()) {
            for (View childView : allViews) {
                checkViewForDDAFixes(childView);
            }
        }
    }

    /**
     * Depth-first: each child is added, then its own extraction is appended. A leaf returns a list
     * holding itself, so every leaf child appears twice. For example, a group with one TextView
     * gives [TextView, TextView] before filtering and [TextView] after it.
     */
    private static List<View> extractChildViews(View view) {
        List<View> childViews = new ArrayList<>();
        if (!(view instanceof ViewGroup)) {
            childViews.add(view);
        } else {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = viewGroup.getChildAt(i);
                childViews.add(v);
                childViews.addAll(extractChildViews(v));
            }
            filterDuplicateViews(childViews);
        }
        return childViews;
    }

    /**
     * To remove the duplicate views from the list passed
     *
     * @param views views from which duplicates should be removed
     */
    private static void filterDuplicateViews(List<View> views) {
        // Copying through a HashSet drops repeats but also loses the tree order, so callers must
        // not rely on the order of the list.
        Set<View> inter = new HashSet<>(views);
        views.clear();
        views.addAll(inter);
    }

    private static void checkViewForDDAFixes(View view) {

        if (view == null) {
            return;
        }

        String joinText = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            joinText = textView.getText().toString();
            CharSequence contentDescription = textView.getContentDescription();
            // For a TextView, the visible text becomes the description unless the current
            // description already equals it ignoring case. For example, text "Pay" with a null
            // description becomes "Pay", which the step below then lowercases.
            if (contentDescription == null || !joinText.equalsIgnoreCase(contentDescription.toString())) {
                view.setContentDescription(joinText);
            }
        } else if (view.getContentDescription() != null) {
            joinText = view.getContentDescription().toString();
        }

        // joinText stays null only for a non-TextView with no description, and such a view is left
        // untouched.
        if (joinText != null) {
            // Lowercasing first makes the replacement match regardless of the original case, but
            // it also leaves the whole description lowercase.
            joinText = replaceForDDA(PINGIT_STR, PINGIT_ACCESSIBILITY_REPLACEMENT_STR, joinText.toLowerCase());
            view.setContentDescription(joinText);
        }
    }

    /**
     * This will replace 'search' with replaceTo
     *
     * @param search text to be search in the 'text' string
     */
    private static String replaceForDDA(String search, String replaceTo, String text) {
        if (text != null) {
            text = text.replaceAll(search, replaceTo);
        }
        return text;
    }

    public static void markAsHeading(View view) {
        // Null and non-TextView views are ignored.
        if (view != null && view instanceof TextView) {
            checkViewForDDAFixes(view);
            // If installing the delegate throws, the fallback sets the description to the
            // original, un-lowercased text plus " heading". For example, "Welcome" becomes
            // "Welcome heading".
            try {
                ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View hostView, AccessibilityNodeInfoCompat info) {
                        // Calling super first keeps the default node details, and the heading flag
                        // is then added on top.
                        super.onInitializeAccessibilityNodeInfo(hostView, info);
                        info.setHeading(true);
                    }
                });
            } catch (Exception e) {
                ((TextView) view).setContentDescription(String.format("%s heading", ((TextView) view).getText()));
            }
        }
    }

}
