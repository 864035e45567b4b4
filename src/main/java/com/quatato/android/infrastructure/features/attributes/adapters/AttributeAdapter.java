/*
 * Feeds a RecyclerView single-choice list of attributes, one checkable radio row per item. The
 * field selectedPosition is shared by binding, selection by id and the per-row click listener.
 * Each change notifies both the old and the new row, so only those two rebind. Rows can show a
 * right-side font icon picked by data type, and items with a non-empty key API name get a key
 * glyph drawn in a custom typeface. Replacing the list clears the selection.
 */
package com.quatato.android.infrastructure.features.attributes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.ui.text.CustomTypeFaceSpan;
import com.quatato.android.infrastructure.ui.viewholders.ListItemCheckable;
import com.quatato.android.infrastructure.ui.views.FontIconPosition;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AttributeAdapter extends RecyclerView.Adapter<ListItemCheckable> {

    /**
     * Index into attributeDataList of the checked row, or -1 when none is checked;
     * package-private, so code in the same package can read or set it directly.
     */
    int selectedPosition = -1;
    /**
     * Held weakly, so the adapter does not keep the context reachable; if it has been cleared,
     * binding shows the plain name without the key glyph.
     */
    private final WeakReference<Context> contextRef;
    private List<AttributeData> attributeDataList;
    private final View.OnClickListener clickListener;
    private final boolean showIcon;

    public AttributeAdapter(final Context context,
                            final boolean showIcon,
                            final List<AttributeData> attributeDataList,
                            final View.OnClickListener clickListener) {
        super();
        this.attributeDataList = attributeDataList;
        this.contextRef = new WeakReference<>(context);
        this.clickListener = clickListener;
        this.showIcon = showIcon;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same layout id as its view type, which lets onCreateViewHolder
        // inflate viewType directly.
        return R.layout.th_view_list_item_checkable_radio;
    }

    @Override
    public ListItemCheckable onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType,
                parent,
                false);
        return new ListItemCheckable(view);
    }

    @Override
    public void onBindViewHolder(final ListItemCheckable holder, final int position) {
        AttributeData attributeData = attributeDataList.get(position);
        // Null items and items without a display name are skipped, so the holder's views keep
        // whatever they last showed.
        if(attributeData != null) {
            if(attributeData.getDisplayName() != null) {
                if (showIcon) {
                    final int icon;
                    final int iconColor;
                    // Any data type other than BOOLEAN or NUMERIC falls through to the symbolic
                    // icon; a null data type makes the String switch throw NullPointerException.
                    switch (attributeData.getDataType()) {
                        case "BOOLEAN":
                            icon = R.string.th_icon_boolean;
                            iconColor = R.color.th_icon_boolean;
                            break;
                        case "NUMERIC":
                            icon = R.string.th_icon_numeric;
                            iconColor = R.color.th_icon_numeric;
                            break;
                        case "SYMBOLIC":
                        default:
                            icon = R.string.th_icon_symbolic;
                            iconColor = R.color.th_icon_symbolic;
                            break;
                    }
                    holder.checkable.setFontIcon(FontIconPosition.RIGHT, icon, iconColor);
                }
                String displayName = attributeData.getDisplayName();
                if (attributeData.getKeyApiName() != null
                        && !attributeData.getKeyApiName().equals("") && contextRef.get() != null) {

                    final Context context = contextRef.get();
                    final String keyIcon = context.getString(R.string.th_icon_key);
                    // Four spaces separate the name from the glyph, e.g. "Size" becomes "Size" + "
                    // " + glyph, placing the glyph at index 8.
                    displayName = displayName + "    " + keyIcon;

                    String fontoCustomFileName = context.getApplicationContext().getResources().getString(R.string.th_fontello_ttf_file);
                    // The typeface is loaded from assets again on every bind of a keyed row.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontoCustomFileName);

                    CustomTypeFaceSpan fontIconSpan = new CustomTypeFaceSpan(typeface);
                    SpannableStringBuilder keyIconSpan = new SpannableStringBuilder(
                            displayName);
                    // The span runs from the glyph's first occurrence to the end; for "Size" and a
                    // glyph of length g it covers [8, 8+g).
                    keyIconSpan.setSpan(fontIconSpan,
                            displayName.indexOf(keyIcon),
                            displayName.length(),
                            0);

                    holder.checkable.setText(keyIconSpan);
                } else {
                    holder.checkable.setText(displayName);
                }

                // Check state is recomputed on every bind because holders are recycled across
                // positions.
                holder.checkable.setChecked(selectedPosition == position);
                // The listener captures the position at bind time; rows rebound by
                // notifyItemChanged get a fresh one.
                holder.checkable.setOnClickListener(new AttributeSelectedListener(position, clickListener));
            }
        }
    }

    @Override
    public int getItemCount() {
        return attributeDataList.size();
    }

    /**
     * Keeps the caller's list reference, drops the selection and rebinds every row.
     */
    public void updateList(final List<AttributeData> attributeDataList) {
        this.attributeDataList = attributeDataList;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * A null or empty id returns early and leaves the current selection unchanged.
     */
    public void setSelectedAttributeById(final String attributeId) {
        if(attributeId == null || attributeId.length() == 0) {
            return;
        } else {
            int ind = 0;
            boolean hasId = false;
            // A linear scan leaves ind at the first matching index; when nothing matches it is set
            // to -1, which clears the selection.
            for (AttributeData data : attributeDataList) {
                if (data.getId().equals(attributeId)) {
                    hasId = true;
                    break;
                }
                ind++;
            }

            if (!hasId) {
                ind = -1;
            }
            // Both rows rebind, e.g. previous 2 and new match 5 refresh rows 5 and 2.
            final int previousSelectedPosition = selectedPosition;
            selectedPosition = ind;
            this.notifyItemChanged(selectedPosition);
            this.notifyItemChanged(previousSelectedPosition);
        }
    }

    public AttributeData getSelectedAttribute() {
        // Returns null while nothing is selected.
        return selectedPosition == -1 ? null : attributeDataList.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Wraps the adapter-wide listener, recording this row as selected before passing the click on.
     */
    private class AttributeSelectedListener implements View.OnClickListener {
        private final View.OnClickListener decoratee;
        private final int position;

        AttributeSelectedListener(final int position, final View.OnClickListener decoratee) {
            this.decoratee = decoratee;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            // The selection is updated before the wrapped listener runs, so getSelectedAttribute
            // inside it already returns the clicked item.
            final int previousSelectedPosition = selectedPosition;
            selectedPosition = position;
            AttributeAdapter.this.notifyItemChanged(selectedPosition);
            AttributeAdapter.this.notifyItemChanged(previousSelectedPosition);

            decoratee.onClick(v);
        }
    }
}
