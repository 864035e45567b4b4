/*
 * Builds a sectioned list of players grouped by position, for a list with sticky headers and
 * fast-scroll section indexing. The constructor runs four database queries, one per position code.
 * It joins the results into one array in goalkeeper, defender, midfielder, forward order. While
 * doing so it fills two lookup lists: one maps each row to its section, the other maps each
 * section to its first row. The view, header and SectionIndexer methods all read those lists,
 * which are built together once and never changed afterwards.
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
import android.widget.SectionIndexer;

import com.activeandroid.query.Select;
import com.cylano.official.R;
import com.cylano.official.objects.Player;
import com.cylano.official.widgets.TypefacedTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Players list adapter.
 */
public class PlayersAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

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
    private Player[] items;

    /**
     * Section number for each position.
     */
    private List<Integer> sectionForPosition = new ArrayList<Integer>();

    /**
     * First position of each section.
     */
    private List<Integer> positionForSection = new ArrayList<Integer>();

    /**
     * To keep track of whether a header section is expanded.
     */
    private List<Boolean> sectionIsExpanded = new ArrayList<Boolean>();

    /**
     * The section names.
     */
    private List<String> sections = new ArrayList<String>();

    private Map<Integer, String> sectionNames;

    /**
     * Reference image size; the row picture keeps this 510:321 aspect ratio when stretched to the
     * screen width.
     */
    private static final float IMG_WIDTH = 510;
    private static final float IMG_HEIGHT = 321;

    /**
     * Picture height in pixels, computed once in the constructor and applied to each newly
     * inflated row.
     */
    private int picHeight;

    /**
     * The context is cast to Activity below to read display metrics, so passing any other Context
     * throws ClassCastException.
     */
    public PlayersAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Section titles in index order 0 to 3; these indices match the values pushed into
        // sectionForPosition below, so reordering these lines would mislabel headers.
        sections.add(context.getString(R.string.player_pos_pl_g).toUpperCase());
        sections.add(context.getString(R.string.player_pos_pl_d).toUpperCase());
        sections.add(context.getString(R.string.player_pos_pl_m).toUpperCase());
        sections.add(context.getString(R.string.player_pos_pl_f).toUpperCase());

        // Each entry of positionForSection is the running total of rows in earlier sections: 3
        // keepers, 8 defenders and 7 midfielders give [0, 3, 11, 18], and an empty section repeats
        // the previous start.
        positionForSection.add(0);

        // Players whose position is not g, d, m or f match none of the four queries and never
        // appear in the list.
        List<Player> goalKeepers = new Select().from(Player.class).where("Position= ?", "g").orderBy("SquadNum ASC").execute();

        positionForSection.add(goalKeepers.size());

        for (int i = 0; i < goalKeepers.size(); i++) {
            sectionForPosition.add(0);
        }

        List<Player> defenders = new Select().from(Player.class).where("Position= ?", "d").orderBy("SquadNum ASC").execute();

        positionForSection.add(goalKeepers.size() + defenders.size());

        for (int i = 0; i < defenders.size(); i++) {
            sectionForPosition.add(1);
        }

        List<Player> midfielders = new Select().from(Player.class).where("Position= ?", "m").orderBy("SquadNum ASC").execute();

        positionForSection.add(goalKeepers.size() + defenders.size() + midfielders.size());

        for (int i = 0; i < midfielders.size(); i++) {
            sectionForPosition.add(2);
        }

        // The forwards' count is not added to positionForSection because no section follows them;
        // their start was already recorded above.
        List<Player> forwards = new Select().from(Player.class).where("Position= ?", "f").orderBy("SquadNum ASC").execute();

        for (int i = 0; i < forwards.size(); i++) {
            sectionForPosition.add(3);
        }

        // The goalkeepers list becomes the combined list, so the order of these appends must match
        // the section order used above.
        goalKeepers.addAll(defenders);
        goalKeepers.addAll(midfielders);
        goalKeepers.addAll(forwards);

        items = goalKeepers.toArray(new Player[goalKeepers.size()]);

        for (int i = 0; i < positionForSection.size(); i++) {
            sectionIsExpanded.add(true);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Example: a 1080-pixel-wide screen gives (1080 / 510) * 321 = 679.76, truncated to 679.
        picHeight = (int) ((displaymetrics.widthPixels / IMG_WIDTH) * IMG_HEIGHT);
    }

    public int getCount() {
        return items.length;
    }

    public Player getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder;

        // A recycled view already carries its ViewHolder as tag; only new inflations look up child
        // views and set the picture height.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.player_row, parent, false);
            holder = new ViewHolder();
            holder.pic = (ImageView) v.findViewById(R.id.pic);
            holder.pic.getLayoutParams().height = picHeight;
            holder.name = (TypefacedTextView) v.findViewById(R.id.name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final Player item = getItem(position);

        // picUrl is appended directly to a fixed host prefix, so it must be a path on that host;
        // Picasso's into cancels any earlier request for the same recycled ImageView.
        Picasso.with(context).load("http://www.footballclub.example" + item.picUrl).into(holder.pic);
        // item.name must be non-null or toUpperCase throws.
        holder.name.setText(item.name.toUpperCase());

        return v;
    }

    private class ViewHolder {

        ImageView pic;
        TypefacedTextView name;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.player_header, parent, false);
            holder.position = (TypefacedTextView) convertView.findViewById(R.id.position);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // Maps the row to its section index, then to that section's title, so all rows of one
        // section share the same header text.
        holder.position.setText(sections.get(sectionForPosition.get(position)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the section index lets the sticky list group consecutive rows with equal ids
        // under one header; the concatenated order keeps each section contiguous.
        return sectionForPosition.get(position);
    }

    @Override
    public int getPositionForSection(int section) {
        // Example with [0, 3, 11, 18]: section 2 returns row 11; a section outside 0 to 3 throws
        // IndexOutOfBoundsException.
        return positionForSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Example: with 3 keepers and 8 defenders, row 5 returns 1 and row 11 returns 2.
        return sectionForPosition.get(position);

    }

    @Override
    public Object[] getSections() {
        // Returns the four uppercased titles in section index order, matching the indices used by
        // getPositionForSection.
        return sections.toArray();
    }

    private class HeaderViewHolder {
        TypefacedTextView position;
        ImageView arrow;
    }
}
