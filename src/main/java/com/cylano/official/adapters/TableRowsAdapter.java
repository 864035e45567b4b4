/*
 * Renders league table rows with one of two row layouts chosen by screen orientation, and
 * highlights the row whose name equals the arsenal string resource. Colors and that name are read
 * from resources once in the constructor. setOrientation swaps the layout id and triggers a
 * rebind. getView tags each inflated view with the layout it came from, so views inflated for the
 * other orientation are discarded instead of reused. The won, drawn, lost, for and against columns
 * may be null when the active layout lacks them, so every use of those holder fields is
 * null-checked.
 */
package com.cylano.official.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylano.official.R;
import com.cylano.official.objects.TableRow;
import com.cylano.official.widgets.TypefacedTextView;

/**
 * Table Rows list adapter.
 */
public class TableRowsAdapter extends BaseAdapter {

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * The items to show.
     */
    private TableRow[] items;

    /**
     * The colors for the other teams' rows.
     */
    private int lightGrey, whiteGrey;

    /**
     * The color for Arsenal.
     */
    private int red;

    /**
     * Color for dark grey.
     */
    private int darkGrey;

    /**
     * Color for white.
     */
    private int white;

    /**
     * Team name compared with each row's name by exact equals to choose the highlighted colors.
     */
    private String arsenal;

    /**
     * Layout resource used for new rows; starts as the portrait row and is changed only by
     * setOrientation.
     */
    private int layout;

    /**
     * The array is stored as given; getCount and getItem read it directly.
     */
    public TableRowsAdapter(Context mContext, TableRow[] tableRowList) {
        items = tableRowList;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources res = mContext.getResources();
        lightGrey = res.getColor(R.color.light_grey);
        whiteGrey = res.getColor(R.color.white_grey);
        red = res.getColor(R.color.red);
        darkGrey = res.getColor(R.color.dark_grey);
        white = res.getColor(android.R.color.white);
        arsenal = mContext.getString(R.string.arsenal);
        layout = R.layout.table_row;
    }

    /**
     * Any orientation other than landscape falls back to the portrait row layout.
     * notifyDataSetChanged makes the list rebind visible rows, and getView then inflates fresh
     * views because their tagged layout no longer matches.
     */
    public void setOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layout = R.layout.table_row_land;
        } else {
            layout = R.layout.table_row;
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.length;
    }

    public TableRow getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        ViewHolder holder;

        // Reuse the view only if it was inflated from the current layout
        if (v != null && ((v == null) || (((CustomTagObject) v.getTag()).layout == layout))) {
            // This cast relies on every view produced by this adapter carrying a CustomTagObject
            // tag.
            holder = ((CustomTagObject) v.getTag()).viewHolder;
        } else {
            // Reached for a null convertView or one inflated from the other layout; in the second
            // case the old view is dropped.
            v = layoutInflater.inflate(layout, parent, false);

            holder = new ViewHolder();
            // findViewById returns null for ids absent from the inflated layout, which is why the
            // optional columns are checked before each use below.
            holder.rank = (TypefacedTextView) v.findViewById(R.id.rank);
            holder.name = (TypefacedTextView) v.findViewById(R.id.name);
            holder.played = (TypefacedTextView) v.findViewById(R.id.played);
            holder.won = (TypefacedTextView) v.findViewById(R.id.won);
            holder.drawn = (TypefacedTextView) v.findViewById(R.id.drawn);
            holder.lost = (TypefacedTextView) v.findViewById(R.id.lost);
            holder.for_ = (TypefacedTextView) v.findViewById(R.id.for_);
            holder.against = (TypefacedTextView) v.findViewById(R.id.against);
            holder.goalDiff = (TypefacedTextView) v.findViewById(R.id.goal_diff);
            holder.points = (TypefacedTextView) v.findViewById(R.id.points);

            // Storing the layout id with the holder is what lets the reuse test above detect views
            // left over from the previous orientation.
            CustomTagObject tag = new CustomTagObject(holder, layout);
            v.setTag(tag);
        }

        final TableRow item = getItem(position);

        // Both branches set every color because a recycled view keeps the colors of the row it
        // last showed; leaving any assignment out would carry highlighting over to other rows.
        if (item.name.equals(arsenal)) {
            v.setBackgroundColor(white);
            // rank, name, played, goalDiff and points are used without null checks, so both row
            // layouts must contain those ids.
            holder.rank.setTextColor(red);
            holder.name.setTextColor(red);
            holder.played.setTextColor(red);
            if (holder.won != null) {
                holder.won.setTextColor(red);
                holder.won.setBackgroundColor(white);
            }
            if (holder.drawn != null) {
                holder.drawn.setTextColor(red);
                holder.drawn.setBackgroundColor(white);
            }
            if (holder.lost != null) {
                holder.lost.setTextColor(red);
                holder.lost.setBackgroundColor(white);
            }
            if (holder.for_ != null) {
                holder.for_.setTextColor(red);
                holder.for_.setBackgroundColor(white);
            }
            if (holder.against != null) {
                holder.against.setTextColor(red);
                holder.against.setBackgroundColor(white);
            }
            holder.goalDiff.setTextColor(red);
            holder.points.setTextColor(red);
        } else {
            // Other rows: light grey row background, white-grey cells behind the optional columns,
            // dark grey text.
            v.setBackgroundColor(lightGrey);
            holder.rank.setTextColor(darkGrey);
            holder.name.setTextColor(darkGrey);
            holder.played.setTextColor(darkGrey);
            if (holder.won != null) {
                holder.won.setTextColor(darkGrey);
                holder.won.setBackgroundColor(whiteGrey);
            }
            if (holder.drawn != null) {
                holder.drawn.setTextColor(darkGrey);
                holder.drawn.setBackgroundColor(whiteGrey);
            }
            if (holder.lost != null) {
                holder.lost.setTextColor(darkGrey);
                holder.lost.setBackgroundColor(whiteGrey);
            }
            if (holder.for_ != null) {
                holder.for_.setTextColor(darkGrey);
                holder.for_.setBackgroundColor(whiteGrey);
            }
            if (holder.against != null) {
                holder.against.setTextColor(darkGrey);
                holder.against.setBackgroundColor(whiteGrey);
            }
            holder.goalDiff.setTextColor(darkGrey);
            holder.points.setTextColor(darkGrey);
        }

        // Text is bound after colors, with the same null checks, so a layout without the optional
        // columns still binds.
        holder.rank.setText(item.rank);
        holder.name.setText(item.name);
        holder.played.setText(item.played);
        if (holder.won != null) {
            holder.won.setText(item.won);
        }
        if (holder.drawn != null) {
            holder.drawn.setText(item.drawn);
        }
        if (holder.lost != null) {
            holder.lost.setText(item.lost);
        }
        if (holder.for_ != null) {
            holder.for_.setText(item.for_);
        }
        if (holder.against != null) {
            holder.against.setText(item.against);
        }
        holder.goalDiff.setText(item.goalDifference);
        holder.points.setText(item.points);

        return v;
    }

    private class ViewHolder {
        TypefacedTextView rank;
        TypefacedTextView name;
        TypefacedTextView played;
        TypefacedTextView won;
        TypefacedTextView drawn;
        TypefacedTextView lost;
        TypefacedTextView for_;
        TypefacedTextView against;
        TypefacedTextView goalDiff;
        TypefacedTextView points;

    }

    /**
     * Tag stored on each row view, pairing its holder with the layout id it was inflated from.
     */
    class CustomTagObject {
        public ViewHolder viewHolder;
        public int layout;

        public CustomTagObject(ViewHolder viewHolder, int layout) {
            this.viewHolder = viewHolder;
            this.layout = layout;
        }
    }
}
