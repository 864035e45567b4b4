/*
 * Lists team news entries, each with a player's name, an injury type and, when that player is
 * found in the local database, the player's picture. getView runs one single-row query per bound
 * row, matching the entry's playerPaid against the Paid column of stored players. The picture
 * height is fixed once in the constructor from the screen width.
 */
package com.cylano.official.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.activeandroid.query.Select;
import com.cylano.official.R;
import com.cylano.official.objects.Player;
import com.cylano.official.objects.TeamInfo;
import com.cylano.official.widgets.TypefacedTextView;
import com.squareup.picasso.Picasso;

/**
 * Team news list adapter.
 */
public class TeamNewsAdapter extends BaseAdapter {

    /**
     * Context to use, must be an activity.
     */
    private Context context;

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * The items to show.
     */
    private TeamInfo[] items;

    /**
     * Row picture height at a 510:321 ratio to screen width; a 720-pixel-wide screen gives 453.
     */
    private int picHeight;

    /**
     * The context must be an Activity because of the cast used to read display metrics.
     */
    public TeamNewsAdapter(Context context, TeamInfo[] teamNewsList) {
        items = teamNewsList;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        picHeight = (int) ((displaymetrics.widthPixels / 510.0F) * 321.0F);
    }

    public int getCount() {
        return items.length;
    }

    public TeamInfo getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the array reference; no change notification is sent from here.
     */
    public void setItems(TeamInfo[] teamNewsList) {
        items = teamNewsList;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder;

        if (v == null) {
            v = layoutInflater.inflate(R.layout.team_info_row, parent, false);
            holder = new ViewHolder();
            holder.name = (TypefacedTextView) v.findViewById(R.id.name);
            holder.injury = (TypefacedTextView) v.findViewById(R.id.injury);
            holder.pic = (ImageView) v.findViewById(R.id.pic);
            holder.pic.getLayoutParams().height = picHeight;
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final TeamInfo item = getItem(position);

        // playerName and type must be non-null, since both are uppercased.
        holder.name.setText(item.playerName.toUpperCase());
        holder.injury.setText(item.type.toUpperCase());

        // Runs on every bind, so scrolling issues one database lookup for each row shown.
        Player player = new Select().from(Player.class).where("Paid= ?", item.playerPaid).executeSingle();
        if (player != null) {
            Picasso.with(context).load("http://www.footballclub.example" + player.picUrl).into(holder.pic);
        } else {
            // Cancelling and clearing matter for recycled rows: otherwise a pending load or the
            // previous player's picture would remain in the ImageView.
            Picasso.with(context).cancelRequest(holder.pic);
            holder.pic.setImageDrawable(null);
        }

        return v;
    }

    private class ViewHolder {

        ImageView pic;
        TypefacedTextView name;
        TypefacedTextView injury;
    }
}
