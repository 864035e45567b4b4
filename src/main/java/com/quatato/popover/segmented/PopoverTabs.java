package com.quatato.popover.segmented;

/** The tabs of the admin popover: the element, its group (list items) or the interaction region. */
public enum PopoverTabs {
    ELEMENT_TAB,
    GROUP_TAB,
    REGION_TAB,
}
