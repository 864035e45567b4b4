/*
 * Renders a live match commentary feed, one row per MatchLiveTextCommentary, choosing its look
 * from the entry's kind. Plain entries with no kind show only minute and text. Start, half-time
 * and full-time entries add a fixed icon and caption. Goal entries use a dark background with the
 * goal text as the icon caption. Social entries pick a twitter or commentator icon from the text.
 * Each branch sets the visibility, colours and text of the children it uses, since rows are
 * recycled.
 */
package com.cylano.official.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cylano.official.R;
import com.cylano.official.objects.MatchLive;
import com.cylano.official.objects.MatchLiveTextCommentary;
import com.cylano.official.widgets.TypefacedTextView;

import java.util.List;

public class LiveTextCommentaryAdapter extends BaseAdapter {
    private List<MatchLiveTextCommentary> items;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * Colours resolved once in the constructor: white grey is text on the goal row's dark
     * background, dark grey is text on the light rows.
     */
    private int whiteGrey;
    private int darkGrey;

    private class ViewHolder {
        TypefacedTextView minutes;
        TypefacedTextView iconText;
        TypefacedTextView text;
        ImageView icon;
    }

    public LiveTextCommentaryAdapter(Context context, List<MatchLiveTextCommentary> liveTextCommentaries) {
        this.items = liveTextCommentaries;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Resources res = context.getResources();
        darkGrey = res.getColor(R.color.dark_grey);
        whiteGrey = res.getColor(R.color.white_grey);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MatchLiveTextCommentary getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list by reference; the list redraws only after notifyDataSetChanged is called.
     */
    public void setItems(List<MatchLiveTextCommentary> liveTextCommentaries) {
        items = liveTextCommentaries;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;

        // Child views are looked up once per inflated row and kept in the tag, so recycled rows
        // skip findViewById.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.live_text_commentary_row, parent, false);

            holder = new ViewHolder();
            holder.minutes = (TypefacedTextView) v.findViewById(R.id.minutes);
            holder.iconText = (TypefacedTextView) v.findViewById(R.id.icon_text);
            holder.text = (TypefacedTextView) v.findViewById(R.id.text);
            holder.icon = (ImageView) v.findViewById(R.id.icon);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        MatchLiveTextCommentary ltc = getItem(position);

        // A null kind marks an ordinary commentary line, with no icon or caption at all.
        if (ltc.kind == null) {
            v.setBackgroundResource(R.color.light_grey);

            /* Hide icon and icon text */
            holder.icon.setVisibility(View.GONE);
            holder.iconText.setVisibility(View.GONE);

            /* Minute */
            if (ltc.minutes > 0) {
                // Only a positive minute is shown; zero or less leaves the minute column empty
                // rather than showing 0.
                holder.minutes.setTextColor(darkGrey);
                holder.minutes.setText(ltc.minutes.toString());
            } else {
                holder.minutes.setText(null);
            }

            /* Text */
            if (ltc.text == null) {
                // A null text collapses the text view with GONE so it takes no space in the row.
                holder.text.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setTextColor(darkGrey);
                holder.text.setText(ltc.text);
            }
        } else if (ltc.kind == MatchLive.LIVE_COMMENTARY_KIND_START_TIME) {
            v.setBackgroundResource(R.color.light_grey);

            /* Show icon and icon text */
            holder.icon.setVisibility(View.VISIBLE);
            holder.iconText.setVisibility(View.VISIBLE);

            /* Minute */
            if (ltc.minutes > 0) {
                holder.minutes.setTextColor(darkGrey);
                holder.minutes.setText(ltc.minutes.toString());
            } else {
                holder.minutes.setText(null);
            }

            // Start-of-match rows keep the light background and dark text, differing from plain
            // rows only in the whistle icon and the wereoff caption.
            holder.icon.setImageResource(R.drawable.ic_live_whistle);
            holder.iconText.setTextColor(darkGrey);
            holder.iconText.setText(R.string.wereoff);

            /* Text */
            if (ltc.text == null) {
                holder.text.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setTextColor(darkGrey);
                holder.text.setText(ltc.text);
            }
        } else if (ltc.kind == MatchLive.LIVE_COMMENTARY_KIND_HALF_TIME) {
            v.setBackgroundResource(R.color.light_grey);

            /* Show icon and icon text */
            holder.icon.setVisibility(View.VISIBLE);
            holder.iconText.setVisibility(View.VISIBLE);

            /* Minute */
            if (ltc.minutes > 0) {
                holder.minutes.setTextColor(darkGrey);
                holder.minutes.setText(ltc.minutes.toString());
            } else {
                holder.minutes.setText(null);
            }

            // Half-time repeats the start layout with its own icon and caption; full-time below
            // does the same.
            holder.icon.setImageResource(R.drawable.ic_live_half_time);
            holder.iconText.setTextColor(darkGrey);
            holder.iconText.setText(R.string.halftime);

            /* Text */
            if (ltc.text == null) {
                holder.text.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setTextColor(darkGrey);
                holder.text.setText(ltc.text);
            }
        } else if (ltc.kind == MatchLive.LIVE_COMMENTARY_KIND_FULL_TIME) {
            v.setBackgroundResource(R.color.light_grey);

            /* Show icon and icon text */
            holder.icon.setVisibility(View.VISIBLE);
            holder.iconText.setVisibility(View.VISIBLE);

            /* Minute */
            if (ltc.minutes > 0) {
                holder.minutes.setTextColor(darkGrey);
                holder.minutes.setText(ltc.minutes.toString());
            } else {
                holder.minutes.setText(null);
            }

            holder.icon.setImageResource(R.drawable.ic_live_full_time);
            holder.iconText.setTextColor(darkGrey);
            holder.iconText.setText(R.string.fulltime);

            /* Text */
            if (ltc.text == null) {
                holder.text.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setTextColor(darkGrey);
                holder.text.setText(ltc.text);
            }
        } else if (ltc.kind == MatchLive.LIVE_COMMENTARY_KIND_GOAL) {
            // Goal rows invert the colours: dark background with a white grey minute and caption.
            v.setBackgroundResource(R.color.dark_blue_grey);

            /* Minutes */
            holder.minutes.setTextColor(whiteGrey);
            // Unlike the other kinds, the minute is shown without the positive check, so a zero
            // minute prints as 0.
            holder.minutes.setText(ltc.minutes.toString());

            /* Show icon */
            holder.icon.setVisibility(View.VISIBLE);
            holder.iconText.setVisibility(View.VISIBLE);

            /* Set icon and icon text */
            holder.icon.setImageResource(R.drawable.ic_live_ball);
            holder.iconText.setTextColor(whiteGrey);
            // The goal text goes into the caption next to the ball icon, and the main text view is
            // hidden and cleared so it adds no space.
            holder.iconText.setText(ltc.text);

            /* Hide text */
            holder.text.setVisibility(View.GONE);
            holder.text.setText(null);
        } else if (ltc.kind == MatchLive.LIVE_COMMENTARY_KIND_SOCIAL) {
            // Social rows have a white grey background and never show a minute.
            v.setBackgroundResource(R.color.white_grey);

            /* Hide minutes */
            holder.minutes.setText(null);

            /* Show icon and icon text */
            holder.icon.setVisibility(View.VISIBLE);
            holder.iconText.setVisibility(View.VISIBLE);
            holder.iconText.setTextColor(darkGrey);

            // The source is read from the text. A text containing the phrase "on twitter says"
            // gets the twitter icon and caption; anything else, including null text, is shown as a
            // commentator entry.
            if (ltc.text != null && ltc.text.contains("on twitter says")) {
                /* Is from twitter */
                holder.icon.setImageResource(R.drawable.ic_live_twitter);
                holder.iconText.setText(R.string.twitter);
            } else {
                /* Is from commentator */
                holder.icon.setImageResource(R.drawable.ic_live_comment);
                holder.iconText.setText(R.string.commentator);
            }

            /* Text */
            if (ltc.text == null) {
                holder.text.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setTextColor(darkGrey);
                holder.text.setText(ltc.text);
            }
        }

        return v;
    }
}
