/*
 * Chooses and installs a tracking listener for a captured view element by switching on the short
 * type name in its view information. Most names map to one dedicated setter. The menu-view name
 * also checks the view's class and the hosting activity, and two names hand the work to the parent
 * element recursively. Any unlisted name falls back to a plain click listener.
 */
package com.quatato.highlight.listeners;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;

import com.quatato.utils.ElementItem;

/**
 * Factory designed for dynamic set a tracked listener instead of original listener. The reason is track all clicks, selection
 * and others action events.
 */

public abstract class OneListenerFactory {
    /**
     * Switch check what kind of view we have, and set specific tracked listener to view item
     */
    public static void setTrackedListener(ElementItem elementItem, Activity activity) {
        switch (elementItem.getViewInformation().getShortName()){
            case "AMV":
                // The AppCompat ActionMenuView goes through the support path, which itself checks
                // at runtime that AppCompat's ActionMenuItemView class can be loaded.
                if (elementItem.getElementView() instanceof ActionMenuView ){
                    AppCompatSaveOneSupportMenuClickListener.setSupportOnMenuItemClickListener(elementItem);
                } else if (elementItem.getElementView().getClass().getSimpleName().equals("ActionMenuView")) {
                    if (activity instanceof AppCompatActivity){
                        OneOnMenuItemClickListener.setOneOnMenuItemClickListener(elementItem);
                    } else {
                        OneOnMenuItemClickCallback.setOneOnMenuItemClickCallback(elementItem, activity.getWindow());
                    }
                }
                break;
            case "NMV":
                // Clicks on this element are tracked through its parent, so the call recurses
                // upward; with no parent nothing is installed.
                if (elementItem.getParentElement() != null){
                    setTrackedListener(elementItem.getParentElement(), activity);
                }
                break;
            case "AMIV":
                if (elementItem.getParentElement() != null){
                    setTrackedListener(elementItem.getParentElement(), activity);
                }
                break;
            case "STAV":case "LV": case "ALV":case "GV":
                OneOnItemClickListener.setOneOnItemClickListener(elementItem);
                break;
            // Expandable lists get both child and group listeners because the two kinds of rows
            // report their clicks through separate listeners.
            case "ELV":
                OneOnChildClickListener.setOneOnChildClickListener(elementItem);
                OneOnGroupClickListener.setOneOnGroupClickListener(elementItem);
                break;
            case "NV":
                OneOnNavigationItemSelectedListener.setOneOnNavigationItemSelectedListener(elementItem);
                break;
            case "RB": case "ACRB":
                OneOnRatingChangeListener.setOneOnRatingChangeListener(elementItem);
                break;
            case "RG":
                OneOnCheckedChangeListener.setOneOnCheckedChangeListener(elementItem);
                break;
            case "FTH": case "TH":
                OneOnTabChangeListener.setOneOnTabChangeListener(elementItem);
                break;
            case "STCV":
                OneScrollingTabContainerClickListener.setOneOnClickListener(elementItem);
                break;
            case "HGV": case "VGV":
            case "RV":
                OneRecyclerOnItemTouchListener.setOneOnItemTouchListener(elementItem);
                break;
            case "SP": case "ACS":
                OneOnItemSelectedListener.setOneOnItemSelectedListener(elementItem);
                break;
            case "TAL":
                OneOnTabSelectedListener.setOneOnTabSelectedListener(elementItem);
                break;
            // Every other name, including unknown ones, is treated as a plainly clickable view.
            default:
                OneOnClickListener.setOneClickListener(elementItem);
        }
    }
}
