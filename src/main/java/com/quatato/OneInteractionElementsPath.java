package com.quatato;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.highlight.listeners.OneBaseListener;
import com.quatato.highlight.listeners.OneListenerFactory;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;
import com.quatato.utils.ViewInformation;

import java.util.HashMap;
import java.util.Map;

/**
 * The elements of each interaction on screen: its root view's tree parsed into ElementItems with
 * paths (see ElementPathHelper). Tracking points of a response are put on the elements at their
 * paths, and taken off when the interaction leaves.
 */
public final class OneInteractionElementsPath {
    private static final OneInteractionElementsPath INSTANCE = new OneInteractionElementsPath();

    private final Map<String, ArrayMap<String, ElementItem>> interactions = new HashMap<>();
    private final Map<String, ArrayMap<View, ElementItem>> interactionViews = new HashMap<>();
    private final Map<String, ElementItem> interactionRoots = new HashMap<>();

    private OneInteractionElementsPath() {
    }

    public static OneInteractionElementsPath getInstance() {
        return INSTANCE;
    }

    /** Parses the interaction's tree and keeps its elements by path. */
    public synchronized void addInteraction(String interactionPath, View rootView) {
        if (interactionPath == null || rootView == null) {
            return;
        }
        ArrayMap<String, ElementItem> elements = new ArrayMap<>();
        ArrayMap<View, ElementItem> views = new ArrayMap<>();
        ArrayMap<String, ElementItem> roots = new ArrayMap<>();
        parseInteractionElements(interactionPath, rootView, elements, views, roots);
        interactions.put(interactionPath, elements);
        interactionViews.put(interactionPath, views);
        interactionRoots.put(interactionPath, roots.get(interactionPath));
    }

    public synchronized void removeInteraction(String interactionPath) {
        interactions.remove(interactionPath);
        interactionViews.remove(interactionPath);
        interactionRoots.remove(interactionPath);
    }

    /** The interaction left the screen with its root view. */
    public synchronized void removeInteraction(String interactionPath, View rootView) {
        removeInteraction(interactionPath);
    }

    /** The element of an interaction's root view, or null when it is not on screen. */
    public synchronized ElementItem getInteractionElementItem(String interactionName) {
        return interactionName == null ? null : interactionRoots.get(interactionName);
    }

    /**
     * A view was added under a view of an interaction on screen: its element (and subtree) is
     * added under the parent's element. Views outside every interaction are ignored.
     */
    public synchronized void addViewOnScreen(View parent, View child) {
        for (Map.Entry<String, ArrayMap<View, ElementItem>> entry : interactionViews.entrySet()) {
            ElementItem parentItem = entry.getValue().get(parent);
            if (parentItem != null && !entry.getValue().containsKey(child)) {
                String interactionName = entry.getKey();
                parseElements(interactionName, parentItem, child, interactions.get(interactionName), entry.getValue(), false);
                return;
            }
        }
    }

    /**
     * Parses a view tree under a parent element (e.g. the action bar next to an activity
     * interaction): the view's element gets the path parent path + "/" + its short name + its index
     * in the parent's children, and is returned.
     */
    public ElementItem parseElements(String interactionName, ElementItem parentItem, View view,
                                     ArrayMap<String, ElementItem> elementsByPath,
                                     ArrayMap<View, ElementItem> elementsByView, boolean isInteraction) {
        ViewInformation information = ElementPathHelper.getViewInformation(view);
        View parentView = parentItem.getElementView();
        int index = parentView instanceof ViewGroup ? ((ViewGroup) parentView).indexOfChild(view) : -1;
        if (index < 0) {
            index = parentItem.getChildren().size();
        }
        String path = parentItem.getPath() + "/" + information.getShortName() + index;
        ElementItem item = new ElementItem(view, path, interactionName, parentItem);
        item.setViewInformation(information);
        item.setInteraction(isInteraction);
        parentItem.addChildElement(item);
        if (elementsByPath != null) {
            elementsByPath.put(path, item);
        }
        if (elementsByView != null) {
            elementsByView.put(view, item);
        }
        if (view instanceof ViewGroup) {
            parseChildren(interactionName, (ViewGroup) view, item,
                    elementsByPath == null ? new ArrayMap<>() : elementsByPath,
                    elementsByView == null ? new ArrayMap<>() : elementsByView);
        }
        return item;
    }

    /** The interaction path of the activity on screen is this one ("/" + its class name, or the path set on its content). */
    public static boolean isActivityInteraction(String interactionPath) {
        return isActivityInteraction(OneInternalProvider.getOnScreenActivity(), interactionPath);
    }

    public static boolean isActivityInteraction(android.app.Activity activity, String interactionPath) {
        if (activity == null || interactionPath == null) {
            return false;
        }
        View content = activity.getWindow() == null ? null : activity.findViewById(android.R.id.content);
        String defined = content == null ? null : InteractionIdHelper.getDefinedInteractionPath(content);
        return interactionPath.equals(defined)
                || interactionPath.equals(InteractionIdHelper.generateInteractionPathForView(activity, content));
    }

    /** Whether the tree under a view holds a view that could carry a tracking or capture point. */
    public static boolean interactionContainsTrackableElements(String interactionPath, View view) {
        if (view == null) {
            return false;
        }
        if (ElementPathHelper.getViewInformation(view).canHaveTrackingOrCapturePoint()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (interactionContainsTrackableElements(interactionPath, group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the tree under a view holds a list (AbsListView or RecyclerView). */
    public static boolean interactionContainsCollectionViewElements(View view) {
        if (view == null) {
            return false;
        }
        if (com.quatato.utils.CollectionViewUtils.isAbsListView(view) || com.quatato.utils.CollectionViewUtils.isRecycler(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (interactionContainsCollectionViewElements(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The elements of an interaction by path (empty when it is not on screen). */
    public synchronized ArrayMap<String, ElementItem> getPathElementItemMapping(String interactionPath) {
        ArrayMap<String, ElementItem> elements = interactions.get(interactionPath);
        return elements == null ? new ArrayMap<>() : elements;
    }

    /** The element at a path in any interaction on screen. */
    public synchronized ElementItem getElementByPath(String path) {
        for (ArrayMap<String, ElementItem> elements : interactions.values()) {
            ElementItem item = elements.get(path);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    public synchronized ElementItem getElementByPath(String interactionName, String path) {
        ArrayMap<String, ElementItem> elements = interactions.get(interactionName);
        return elements == null ? null : elements.get(path);
    }

    /**
     * Parses a tree: the root becomes the interaction element (keyed by the interaction name), each
     * view below it an element with its path. The maps get every element by path and by view.
     */
    public void parseInteractionElements(String interactionName, View rootView,
                                         ArrayMap<String, ElementItem> elementsByPath,
                                         ArrayMap<View, ElementItem> elementsByView,
                                         ArrayMap<String, ElementItem> interactionElements) {
        ElementItem root = new ElementItem(rootView, interactionName, interactionName);
        root.setInteraction(true);
        root.setViewInformation(new ViewInformation(interactionName, false, false, false, false));
        interactionElements.put(interactionName, root);
        elementsByView.put(rootView, root);
        if (rootView instanceof ViewGroup) {
            parseChildren(interactionName, (ViewGroup) rootView, root, elementsByPath, elementsByView);
        }
    }

    private void parseChildren(String interactionName, ViewGroup parent, ElementItem parentItem,
                               ArrayMap<String, ElementItem> elementsByPath, ArrayMap<View, ElementItem> elementsByView) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewInformation information = ElementPathHelper.getViewInformation(child);
            String path = parentItem.getPath() + "/" + information.getShortName() + i;
            ElementItem item = new ElementItem(child, path, interactionName, parentItem);
            item.setViewInformation(information);
            parentItem.addChildElement(item);
            elementsByPath.put(path, item);
            elementsByView.put(child, item);
            if (child instanceof ViewGroup) {
                parseChildren(interactionName, (ViewGroup) child, item, elementsByPath, elementsByView);
            }
        }
    }

    /** Puts the response's tracking points on their elements. */
    public synchronized void injectTrackers(String interactionPath, BaseResponse response) {
        ArrayMap<String, ElementItem> elements = interactions.get(interactionPath);
        if (elements == null || response == null) {
            return;
        }
        for (Trackers tracker : response.getTrackers()) {
            ElementItem item = tracker.getPath() == null ? null : elements.get(tracker.getPath());
            if (item != null && item.getElementView() != null) {
                OneListenerFactory.setTrackedListener(item, OneInternalProvider.getOnScreenActivity());
            }
        }
    }

    /** Takes the response's tracking points off their elements. */
    public synchronized void removeSingleTrackingPointEventListeners(String interactionPath, BaseResponse response) {
        ArrayMap<String, ElementItem> elements = interactions.get(interactionPath);
        if (elements == null || response == null) {
            return;
        }
        for (Trackers tracker : response.getTrackers()) {
            ElementItem item = tracker.getPath() == null ? null : elements.get(tracker.getPath());
            if (item != null && item.getElementView() != null) {
                OneBaseListener.removeInjectedListener(item.getElementView());
            }
        }
    }

    /** A list item came on screen: its element (and its subtree) at its adapter position. */
    public synchronized ElementItem parseNewCollectionViewItem(ElementItem collectionViewElement, String interactionPath,
                                                               View childView, int positionInAdapter,
                                                               ArrayMap<String, ElementItem> elementsPathArray,
                                                               ArrayMap<View, ElementItem> elementsByView,
                                                               String shortName, String longName) {
        String path = collectionViewElement.getPath() + "/" + ElementPathHelper.LIST_ITEM + positionInAdapter;
        ElementItem item = new ElementItem(childView, path, interactionPath, collectionViewElement);
        item.setViewInformation(new ViewInformation(ElementPathHelper.LIST_ITEM, true, true, true, false));
        item.setGroupPoint(true);
        collectionViewElement.removeChildByPath(path);
        collectionViewElement.addChildElement(item);
        if (elementsPathArray != null) {
            elementsPathArray.put(path, item);
        }
        if (childView instanceof ViewGroup) {
            parseChildren(interactionPath, (ViewGroup) childView, item,
                    elementsPathArray == null ? new ArrayMap<>() : elementsPathArray,
                    elementsByView == null ? new ArrayMap<>() : elementsByView);
        }
        return item;
    }

    /** Puts the tracking points of the interaction's last response on a new list item's elements. */
    public void handleElementItemTrackingPointsOnAdd(ElementItem elementItem) {
        if (elementItem == null) {
            return;
        }
        BaseResponse response = OneInternalProvider.getCachedResponseForInteraction(elementItem.getInteractionName());
        if (response != null) {
            injectTrackers(elementItem.getInteractionName(), response);
        }
    }

    /** A list item left the screen: its elements are dropped. */
    public synchronized void removeCollectionViewItem(ElementItem collectionViewElement, ElementItem collectionItemElement,
                                                      String interactionPath, ArrayMap<String, ElementItem> elementsPathArray) {
        if (collectionItemElement == null) {
            return;
        }
        if (elementsPathArray != null) {
            removeSubtree(collectionItemElement, elementsPathArray);
        }
        if (collectionViewElement != null) {
            collectionViewElement.removeChild(collectionItemElement);
        }
    }

    private static void removeSubtree(ElementItem item, ArrayMap<String, ElementItem> elementsPathArray) {
        elementsPathArray.remove(item.getPath());
        for (ElementItem child : item.getChildren()) {
            removeSubtree(child, elementsPathArray);
        }
    }

    /** The list item element at an adapter position, or null. */
    public ElementItem findCollectionViewChildElement(ElementItem collectionViewElement, int positionInAdapter,
                                                      ArrayMap<String, ElementItem> elementsPathArray) {
        if (collectionViewElement == null || elementsPathArray == null) {
            return null;
        }
        return elementsPathArray.get(collectionViewElement.getPath() + "/" + ElementPathHelper.LIST_ITEM + positionInAdapter);
    }
}
