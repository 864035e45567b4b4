/*
 * Holds a checkable radio button row and its divider, and aligns them once at construction. The
 * divider's left value is set through ViewUtils.setMarginPadding to the width of the button's
 * right-side icon, and the button's left padding becomes 15% of that width.
 */
package com.quatato.android.infrastructure.ui.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.infrastructure.ui.ViewUtils;
import com.quatato.android.infrastructure.ui.views.FontIconPosition;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

/**
 * View holder for a checkable item view that is shown in a list.
 */
@SuppressWarnings("WeakerAccess")
public final class ListItemCheckable extends RecyclerView.ViewHolder {

    public final TTFAppCompatRadioButton checkable;
    public final View divider;
    private final static float LEFT_PADDING_OFFSET_PERCENTAGE = 0.15f;

    public ListItemCheckable(View itemView) {
        super(itemView);
        checkable = itemView.findViewById(R.id.th_view_list_item_checkable_radiobutton);
        divider = itemView.findViewById(R.id.th_divider);
        // Example: a 40px right icon gives the divider a left value of 40 and the button a left
        // padding of (int)(40 * 0.15) = 6px.
        int offset = checkable.getDrawableWidth(FontIconPosition.RIGHT);
        ViewUtils.setMarginPadding(divider, offset, divider.getPaddingTop(), divider.getPaddingRight(), divider.getPaddingBottom());
        checkable.setPadding((int)(offset * LEFT_PADDING_OFFSET_PERCENTAGE), checkable.getPaddingTop(), checkable.getPaddingRight(), checkable.getPaddingBottom());
    }
}
