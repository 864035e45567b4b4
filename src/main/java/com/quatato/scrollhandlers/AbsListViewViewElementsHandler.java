package com.quatato.scrollhandlers;

import android.view.View;

import androidx.collection.ArrayMap;

import com.quatato.OneInteractionElementsPath;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;

/**
 * For all collection views that are children of  AbsListView, e.g ListView, GridView
 * This class is responsible for creating and storing a new view into one's elements path.
 */
public class AbsListViewViewElementsHandler extends BaseCollectionViewElementsHandler {
    /* package */ AbsListViewViewElementsHandler(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath) {
        super(interactionPath, oneInteractionElementsPath);
    }

    /* package */ void collectionItemRemoved(ElementItem collectionViewElement, int elementPositionInDataAdapter, ArrayMap<String, ElementItem> elementsPathArray) {
        // Finds the tracked child element by its adapter position. The base method ignores the
        // call when no element is found.
        super.collectionItemRemoved(collectionViewElement, oneInteractionElementsPath.findCollectionViewChildElement(collectionViewElement,
                elementPositionInDataAdapter, elementsPathArray), elementsPathArray);
    }

    @Override
    protected void collectionItemAdded(ElementItem collectionViewElement, View itemView, int elementPositionInDataAdapter, ArrayMap<String, ElementItem> elementsPathArray, String adapterShortName, String adapterLongName) {
        // Ignores the names passed in. The item is always named from "LI", and the long adapter
        // name is rebuilt from the adapter short name.
        super.collectionItemAdded(collectionViewElement, itemView, elementPositionInDataAdapter, elementsPathArray, ElementPathHelper.getViewName("LI"), ElementPathHelper.getViewNameFromShortName(adapterShortName));
    }
}
