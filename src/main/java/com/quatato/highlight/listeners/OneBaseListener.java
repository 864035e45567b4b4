package com.quatato.highlight.listeners;

import android.view.View;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.features.popover.PopOverAction;
import com.quatato.android.infrastructure.features.sdkmode.SdkModeSelectors;
import com.quatato.captures.ViewMetaInformationHelper;
import com.quatato.sdk.logging.Logger;
import com.quatato.utils.ElementItem;

/**
 * A listener the SDK puts on an element to learn about taps (or changes) on it. In admin mode a
 * tap selects the element for the popover; the element's own listener still runs.
 */
public abstract class OneBaseListener {
    static final Logger LOGGER = OneInternalProvider.getLogger();

    protected ElementItem elementItem;

    public void setElementItem(ElementItem elementItem) {
        this.elementItem = elementItem;
    }

    public ElementItem getElementItem() {
        return elementItem;
    }

    /** A tap on the element (or one of its items). */
    protected void onElementClick(ElementItem item) {
        try {
            if (item != null && SdkModeSelectors.getSdkIsInDesignTime(OneInternalProvider.getStateStore().getState())) {
                OneInternalProvider.getStateStore().dispatch(new PopOverAction.UpdateSelectedElement(item));
            }
        } catch (Exception e) {
            LOGGER.error(e, null);
        }
    }

    /** Puts the element's own listener back. */
    abstract void removeListener(View view) throws ClassCastException;

    /** Notes on the view that it carries this listener. */
    public static void updateViewMeta(View view, OneBaseListener listener) {
        ViewMetaInformationHelper.setTrackingEnabled(view, true, listener);
    }

    /** Takes the SDK's listener off a view. */
    public static void removeInjectedListener(View view) {
        OneBaseListener listener = ViewMetaInformationHelper.getInjectedListener(view);
        if (listener != null) {
            try {
                listener.removeListener(view);
            } catch (ClassCastException e) {
                LOGGER.error(e, null);
            }
            ViewMetaInformationHelper.setTrackingEnabled(view, false, null);
        }
    }
}
