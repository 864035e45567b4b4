/*
 * Applies one collection item's appearance or disappearance to the shared elements path and to the
 * capture handler for the interaction path. An addition parses the child view into
 * elementsPathArray, reports it to captures, then registers its tracking points. A removal reports
 * to captures before removing the item from the path.
 */
package com.quatato.scrollhandlers;

import android.view.View;

import androidx.collection.ArrayMap;

import com.quatato.OneActivityInteractionsImpl;
import com.quatato.OneInteractionElementsPath;
import com.quatato.OneInternalProvider;
import com.quatato.captures.OneCaptures;
import com.quatato.utils.ElementItem;

/**
 * For collection views such as subclasses of AbsListView
 * This class is responsible for creating and storing a new view into one's elements path.
 */
public class BaseCollectionViewElementsHandler {
    protected final OneInteractionElementsPath oneInteractionElementsPath;
    private final OneCaptures.CollectionViewScrollCapturesHandler elementsCapturesHandler;
    protected final String interactionPath;

    protected BaseCollectionViewElementsHandler(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath) {
        this.oneInteractionElementsPath = oneInteractionElementsPath;
        this.interactionPath = interactionPath;
        // The capture handler is built from the captures of the global on-screen interactions.
        // That object must be a OneActivityInteractionsImpl, or the cast throws.
        this.elementsCapturesHandler = new OneCaptures.CollectionViewScrollCapturesHandler(interactionPath,
                ((OneActivityInteractionsImpl)OneInternalProvider.getOnScreenInteractions()).getOneCaptures());
    }

    protected void collectionItemAdded(ElementItem collectionViewElement, View childView, int elementPositionInDataAdapter, ArrayMap<String, ElementItem> elementsPathArray, String adapterShortName, String adapterLongName) {
        // Parsing comes first because both later calls need the resulting ElementItem.
        ElementItem elementItem = oneInteractionElementsPath.parseNewCollectionViewItem(collectionViewElement, interactionPath, childView, elementPositionInDataAdapter, elementsPathArray, null, adapterShortName, adapterLongName);
        elementsCapturesHandler.handleListElementAdded(elementItem, elementsPathArray);
        oneInteractionElementsPath.handleElementItemTrackingPointsOnAdd(elementItem);
    }

    /* package */ void collectionItemRemoved(ElementItem collectionViewElementItem, ElementItem collectionItemElement, ArrayMap<String, ElementItem> elementsPathArray) {
        // A null item means nothing was found for that position, so neither captures nor the path
        // change.
        if (collectionItemElement == null) return;

        // Captures are told first, while the item is still in elementsPathArray.
        elementsCapturesHandler.handleListItemRemoved(collectionItemElement, elementsPathArray);
        oneInteractionElementsPath.removeCollectionViewItem(collectionViewElementItem, collectionItemElement, interactionPath , elementsPathArray);
    }

    /* package */ static BaseCollectionViewElementsHandler getInstance(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath) {
        // Returns a new handler on every call; nothing is cached.
        return new BaseCollectionViewElementsHandler(interactionPath, oneInteractionElementsPath);
    }

}
