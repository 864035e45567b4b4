package com.quatato;

import android.view.View;

/**
 * The interaction path of a view is kept as a tag on the view: set by the app (assignInteractionPath)
 * or generated from the activity or fragment that shows the view ("/" + its class name). A view
 * marked ignored is never an automatic interaction.
 */
public final class InteractionIdHelper {

    private InteractionIdHelper() {
    }

    public static String getDefinedInteractionPath(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(R.id.th_interaction_path);
        return tag instanceof String ? (String) tag : null;
    }

    public static void setDefinedInteractionPath(View view, String interactionPath) {
        if (view != null) {
            view.setTag(R.id.th_interaction_path, interactionPath);
        }
    }

    public static void setIgnoreInteractionTag(View view) {
        if (view != null) {
            view.setTag(R.id.th_interaction_ignore, Boolean.TRUE);
        }
    }

    public static boolean isInteractionViewIgnored(View view) {
        return view != null && Boolean.TRUE.equals(view.getTag(R.id.th_interaction_ignore));
    }

    /** "/" + the simple class name of the activity or fragment; null without one. */
    public static String generateInteractionPathForView(Object owner, View view) {
        if (owner == null) {
            return null;
        }
        String name = owner.getClass().getSimpleName();
        if (name.isEmpty()) {
            name = owner.getClass().getName();
        }
        return "/" + name;
    }

    /** The path set on the view, else the generated one, which is then kept on the view. */
    public static String getInteractionPathForView(Object owner, View view) {
        String defined = getDefinedInteractionPath(view);
        if (defined != null && !defined.isEmpty()) {
            return defined;
        }
        String generated = generateInteractionPathForView(owner, view);
        if (generated != null) {
            setDefinedInteractionPath(view, generated);
        }
        return generated;
    }

    /** A readable name for an interaction: its last path segment, e.g. "Checkout" for "/shop/Checkout". */
    public static String generateInteractionNameFromPath(String interactionPath) {
        if (interactionPath == null) {
            return "";
        }
        String trimmed = interactionPath.endsWith("/") ? interactionPath.substring(0, interactionPath.length() - 1) : interactionPath;
        int slash = trimmed.lastIndexOf('/');
        return slash >= 0 ? trimmed.substring(slash + 1) : trimmed;
    }
}
