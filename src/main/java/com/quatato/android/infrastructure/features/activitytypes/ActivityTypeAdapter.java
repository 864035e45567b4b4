/*
 * Displays ActivityTypeItem rows as single-choice radio items in a RecyclerView and tracks the
 * chosen row by its position. Clicking a row moves the selection, redraws the old and new rows,
 * and then forwards the click to the listener passed to the constructor.
 * setSelectedActivityTypeItemById selects by id in the same way but does not call that listener.
 * updateList replaces the data and drops the selection, and getSelectedActivityType reads the item
 * at the current position.
 */
package com.quatato.android.infrastructure.features.activitytypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.ui.viewholders.ListItemCheckable;

import java.util.List;

public final class ActivityTypeAdapter extends RecyclerView.Adapter<ListItemCheckable> {

    private List<ActivityTypeItem> activityTypeItemList;
    private final View.OnClickListener clickListener;

    /**
     * This is an index into activityTypeItemList, or NO_POSITION when nothing is chosen; it is
     * package-private.
     */
    int selectedPosition = RecyclerView.NO_POSITION;

    public ActivityTypeAdapter(final List<ActivityTypeItem> activityTypeItemList,
                               final View.OnClickListener clickListener) {
        this.activityTypeItemList = activityTypeItemList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row uses the same layout, and its resource id doubles as the view type so that
        // onCreateViewHolder can inflate it directly.
        return R.layout.th_view_list_item_checkable_radio;
    }

    @Override
    public ListItemCheckable onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ListItemCheckable(view);
    }

    @Override
    public void onBindViewHolder(final ListItemCheckable holder, final int position) {
        ActivityTypeItem activityTypeItem = this.activityTypeItemList.get(position);
        holder.checkable.setText(activityTypeItem.getName());
        // Each bind sets the checked state explicitly, so a recycled holder does not keep a check
        // from the row it showed before.
        holder.checkable.setChecked(this.selectedPosition == position);
        // A new listener is created on each bind and captures this row's position as it was at
        // bind time.
        holder.checkable.setOnClickListener(new ActivityTypeSelectedListener(position, this.clickListener));
    }

    @Override
    public int getItemCount() {
        return this.activityTypeItemList.size();
    }

    public void updateList(final List<ActivityTypeItem> activityTypeItemList) {
        this.activityTypeItemList = activityTypeItemList;
        // The old index could point past the end of the new list or at a different item, so the
        // selection is cleared before the full refresh.
        this.selectedPosition = RecyclerView.NO_POSITION;
        this.notifyDataSetChanged();
    }

    public ActivityTypeItem getSelectedActivityType() {
        return this.selectedPosition == RecyclerView.NO_POSITION
                ? null
                : this.activityTypeItemList.get(this.selectedPosition);
    }

    public void setSelectedActivityTypeItemById(final String id) {
        // A null or empty id leaves the current selection unchanged.
        if(id == null) {
            return;
        }
        if(id.length() == 0) {
            return;
        }

        int index = RecyclerView.NO_POSITION;
        // The scan stops at the first item whose id matches, so any later items with the same id
        // are never selected.
        for (int i = 0; i < this.activityTypeItemList.size(); i++) {
            if(this.activityTypeItemList.get(i).getId().equals(id)) {
                index = i;
                break;
            }
        }

        final int oldSelectPosition = this.selectedPosition;
        this.selectedPosition = index;
        // Both the new row and the previous row are redrawn so the radio check moves; for example,
        // going from 2 to 5 rebinds rows 5 and 2.
        notifyItemChanged(index);
        notifyItemChanged(oldSelectPosition);
    }

    /**
     * Wraps the caller's listener and updates the adapter's selection first, so the caller's
     * onClick can already read the new item through getSelectedActivityType.
     */
    private class ActivityTypeSelectedListener implements View.OnClickListener {

        private final int position;
        private final View.OnClickListener decoratee;

        ActivityTypeSelectedListener(final int position, final View.OnClickListener decoratee) {
            this.position = position;
            this.decoratee = decoratee;
        }

        @Override
        public void onClick(final View v) {
            final int oldSelectPosition = ActivityTypeAdapter.this.selectedPosition;
            ActivityTypeAdapter.this.selectedPosition = this.position;
            ActivityTypeAdapter.this.notifyItemChanged(ActivityTypeAdapter.this.selectedPosition);
            ActivityTypeAdapter.this.notifyItemChanged(oldSelectPosition);

            this.decoratee.onClick(v);
        }
    }
}
