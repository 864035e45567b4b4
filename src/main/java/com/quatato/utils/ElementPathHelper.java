package com.quatato.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the elements of an interaction. An element's path is the interaction path followed by
 * one segment per view from the interaction's root: the view kind's short name and the view's
 * index in its parent (list items: "LI" and their adapter position), e.g. /Home/VG0/LV1/LI3/TV0.
 * A group path (all items of a list) has "*" in place of the item position: /Home/VG0/LV1/LI* /TV0.
 */
public final class ElementPathHelper {
    public static final String LIST_ITEM = "LI";
    public static final String GROUP_WILDCARD = "*";

    private ElementPathHelper() {
    }

    public static String buildPath(String[] pathParts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pathParts.length; i++) {
            if (i > 0) {
                builder.append('/');
            }
            builder.append(pathParts[i]);
        }
        return builder.toString();
    }

    public static String buildPath(List<String> pathParts) {
        return buildPath(pathParts.toArray(new String[0]));
    }

    /** The short name of a view kind as used in paths. */
    public static String getViewName(String shortName) {
        return shortName;
    }

    /** The readable name of a view kind, for the admin screens. */
    public static String getViewNameFromShortName(String shortName) {
        if (shortName == null) {
            return "";
        }
        switch (shortName) {
            case "TV": return "TextView";
            case "ET": return "EditText";
            case "BTN": return "Button";
            case "IB": return "ImageButton";
            case "IV": return "ImageView";
            case "CB": return "CheckBox";
            case "RB": return "RadioButton";
            case "RG": return "RadioGroup";
            case "SW": return "Switch";
            case "RTB": return "RatingBar";
            case "SP": return "Spinner";
            case "LV": return "ListView";
            case "RV": return "RecyclerView";
            case "LI": return "ListItem";
            case "DL": return "DrawerLayout";
            case "FAB": return "FloatingActionButton";
            case "AB": return "ActionBar";
            case "VG": return "ViewGroup";
            default: return "View";
        }
    }

    /** What kind of element a view is and what points it can have. */
    public static ViewInformation getViewInformation(View view) {
        String className = view.getClass().getName();
        if (className.endsWith("FloatingActionButton")) {
            return new ViewInformation("FAB", true, true, true, false);
        }
        if (className.endsWith("DrawerLayout")) {
            return new ViewInformation("DL", false, false, false, false);
        }
        if (className.endsWith("RecyclerView")) {
            return new ViewInformation("RV", true, true, false, false);
        }
        if (className.endsWith("Toolbar")) {
            return new ViewInformation("AB", false, false, false, false);
        }
        if (view instanceof EditText) {
            return new ViewInformation("ET", true, false, false, true, "TEXT");
        }
        if (view instanceof RadioButton) {
            return new ViewInformation("RB", true, false, true, false);
        }
        if (view instanceof Switch) {
            return new ViewInformation("SW", true, false, true, true, "BOOLEAN");
        }
        if (view instanceof CheckBox || view instanceof CompoundButton) {
            return new ViewInformation("CB", true, false, true, true, "BOOLEAN");
        }
        if (view instanceof Button) {
            return new ViewInformation("BTN", true, false, true, false);
        }
        if (view instanceof TextView) {
            return new ViewInformation("TV", true, true, true, true, "TEXT");
        }
        if (view instanceof ImageButton) {
            return new ViewInformation("IB", true, false, true, false);
        }
        if (view instanceof ImageView) {
            return new ViewInformation("IV", true, true, true, false);
        }
        if (view instanceof RatingBar) {
            return new ViewInformation("RTB", true, false, true, true, "NUMBER");
        }
        if (view instanceof RadioGroup) {
            return new ViewInformation("RG", true, false, false, true, "TEXT");
        }
        if (view instanceof Spinner) {
            return new ViewInformation("SP", true, false, false, true, "TEXT");
        }
        if (view instanceof AbsListView) {
            return new ViewInformation("LV", true, true, false, false);
        }
        if (view instanceof ViewGroup) {
            return new ViewInformation("VG", false, false, view.isClickable(), false);
        }
        return new ViewInformation("V", view.isClickable(), false, view.isClickable(), false);
    }

    /** The element of the subtree of parent whose view is the given view, or null. */
    public static ElementItem findElementByView(ElementItem parent, View view) {
        if (parent == null || view == null) {
            return null;
        }
        if (parent.getElementView() == view) {
            return parent;
        }
        for (ElementItem child : parent.getChildren()) {
            ElementItem found = findElementByView(child, view);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The element of a list item's subtree whose path continues like itemToFind after the list item
     * (segments past collectionDepth), or null.
     */
    public static ElementItem findGroupElementInCollectionChildElement(ElementItem listItem, String[] itemToFind,
                                                                       int collectionDepth) {
        if (listItem == null || itemToFind == null) {
            return null;
        }
        String[] path = listItem.getPath().split("/");
        if (path.length == itemToFind.length && sameAfter(path, itemToFind, collectionDepth + 1)) {
            return listItem;
        }
        for (ElementItem child : listItem.getChildren()) {
            ElementItem found = findGroupElementInCollectionChildElement(child, itemToFind, collectionDepth);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean sameAfter(String[] a, String[] b, int from) {
        for (int i = from; i < a.length; i++) {
            if (!a[i].equals(b[i])) {
                return false;
            }
        }
        return true;
    }

    /** The adapter position of the list item a path goes through, or -1. */
    public static int getGroupItemPosition(String path) {
        if (path == null) {
            return -1;
        }
        String[] parts = path.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            String part = parts[i];
            if (part.startsWith(LIST_ITEM) && part.length() > LIST_ITEM.length()) {
                try {
                    return Integer.parseInt(part.substring(LIST_ITEM.length()));
                } catch (NumberFormatException ignored) {
                    // not an item position
                }
            }
        }
        return -1;
    }

    /** A group path with its wildcard put at the given item position. */
    public static String getGroupPathForListItemPosition(String groupPath, int position) {
        return groupPath == null ? null : groupPath.replace(LIST_ITEM + GROUP_WILDCARD, LIST_ITEM + position);
    }

    /** Notes a group point path on the interaction element, once. */
    public static void setGroupTrackersAndCaptures(ElementItem interaction, List<String> groupElementsPath, String groupPath) {
        if (groupPath == null || groupElementsPath == null || groupElementsPath.contains(groupPath)) {
            return;
        }
        groupElementsPath.add(groupPath);
        if (interaction != null) {
            interaction.setGroup(true);
        }
    }

    /** The child paths of a parent path, one per child view. */
    public static List<String> childPaths(String parentPath, ViewGroup parent) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            paths.add(parentPath + "/" + getViewInformation(parent.getChildAt(i)).getShortName() + i);
        }
        return paths;
    }
}
