/*
 * Drives a sticky-header list of fixtures grouped by month, and also serves as its section index
 * for fast scrolling. The constructor does all grouping once. It maps competition ids to names and
 * builds three parallel structures: the upper-case month labels, the first row of each label and
 * the label index of every row. getHeaderView, getHeaderId, getPositionForSection and
 * getSectionForPosition then read these directly. getView fills a recycled row with the two teams,
 * crests loaded by Picasso from a stored root url, scores once the match is near or past kickoff,
 * and a highlighted style for the row at currentMatchPosition.
 */
package com.cylano.official.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.cylano.official.R;
import com.cylano.official.objects.CompetitionFixtures;
import com.cylano.official.objects.Fixture;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FixturesAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private List<Fixture> items;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Competition id to display name, filled in the constructor; a fixture whose c has no entry
     * gets null, so an empty competition label.
     */
    private Map<Integer, String> competitionFixtureMap;
    /**
     * Base url read from the shared preference "crest_pics_url"; crest file names are appended to
     * it without a separator.
     */
    private String picRootUrl;
    /**
     * Label index for every row, same length as items; header ids come from here.
     */
    private List<Integer> sectionForPosition = new ArrayList<Integer>();
    /**
     * Row index of the first fixture under each label, same length as sections.
     */
    private List<Integer> positionForSection = new ArrayList<Integer>();
    private List<String> sections = new ArrayList<String>();

    private int midDarkGrey;
    private int whiteGrey;
    private int red;
    private int grey;
    /**
     * Row that gets the highlighted background and light text; a value outside the list means no
     * row is highlighted.
     */
    private int currentMatchPosition;

    /**
     * Padding of an inflated row, captured in getView and reapplied after a drawable background
     * replaces it.
     */
    private int paddingBottom;
    private int paddingRight;
    private int paddingTop;
    private int paddingLeft;

    private String tba;
    private String arsenalUC;

    private DateTimeFormatter dayDTF = DateTimeFormat.forPattern("EEEE");
    private DateTimeFormatter rowDTF = DateTimeFormat.forPattern("d MMM yyyy HH:mm");
    private DateTimeFormatter rowDF = DateTimeFormat.forPattern("d MMM yyyy");

    public FixturesAdapter(Context context, List<Fixture> fixtureList, List<CompetitionFixtures> competitionFixtureList, int currentMatchPosition) {
        this.items = fixtureList;
        this.picRootUrl = SharedPreferencesUtils.getStringPref(context, "crest_pics_url");
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.currentMatchPosition = currentMatchPosition;

        Resources res = context.getResources();
        midDarkGrey = res.getColor(R.color.mid_dark_grey);
        whiteGrey = res.getColor(R.color.white_grey);
        red = res.getColor(R.color.red);
        grey = res.getColor(R.color.grey);

        competitionFixtureMap = new HashMap<Integer, String>();
        for (int i = 0; i < competitionFixtureList.size(); i++) {
            competitionFixtureMap.put(competitionFixtureList.get(i).arsId, competitionFixtureList.get(i).name);
        }

        // Each fixture's month and year is printed and upper-cased, and a label is added only the
        // first time it is seen. For three fixtures in months A, A, B this gives sections [A, B],
        // positionForSection [0, 2] and sectionForPosition [0, 0, 1], since each row records the
        // index of the most recently added label.
        DateTimeFormatter headerDTF = DateTimeFormat.forPattern("MMMM yyyy");
        for (int i = 0; i < fixtureList.size(); i++) {
            String date = headerDTF.print(fixtureList.get(i).d).toUpperCase();

            if (sections.indexOf(date) == -1) {
                sections.add(date);
                positionForSection.add(i);
            }
            sectionForPosition.add(sections.size() - 1);
        }

        arsenalUC = context.getString(R.string.arsenal).toUpperCase();
        tba = context.getString(R.string.tba);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fixture getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        ImageView team_1_pic;
        ImageView team_2_pic;
        AutofitTypefacedTextView cd_name;
        AutofitTypefacedTextView tv_channel;
        TypefacedTextView score_dash;
        AutofitTypefacedTextView team_1_name;
        TypefacedTextView team_1_score;
        AutofitTypefacedTextView team_2_name;
        TypefacedTextView team_2_score;
        TypefacedTextView day;
        TypefacedTextView date;
        View separator;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;

        if (v == null) {
            v = layoutInflater.inflate(R.layout.fixture_row, parent, false);

            // Captured before any background is set on this row, so the values are the layout's
            // own padding.
            paddingBottom = v.getPaddingBottom();
            paddingRight = v.getPaddingRight();
            paddingTop = v.getPaddingTop();
            paddingLeft = v.getPaddingLeft();

            holder = new ViewHolder();
            holder.cd_name = (AutofitTypefacedTextView) v.findViewById(R.id.cd_name);
            holder.tv_channel = (AutofitTypefacedTextView) v.findViewById(R.id.tv_channel);
            holder.score_dash = (TypefacedTextView) v.findViewById(R.id.score_dash);
            holder.team_1_name = (AutofitTypefacedTextView) v.findViewById(R.id.team_1_name);
            holder.team_1_score = (TypefacedTextView) v.findViewById(R.id.team_1_score);
            holder.team_1_pic = (ImageView) v.findViewById(R.id.team_1_pic);
            holder.team_2_name = (AutofitTypefacedTextView) v.findViewById(R.id.team_2_name);
            holder.team_2_score = (TypefacedTextView) v.findViewById(R.id.team_2_score);
            holder.team_2_pic = (ImageView) v.findViewById(R.id.team_2_pic);
            holder.day = (TypefacedTextView) v.findViewById(R.id.day);
            holder.date = (TypefacedTextView) v.findViewById(R.id.date);
            holder.separator = v.findViewById(R.id.separator);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        Fixture fixture = getItem(position);

        boolean displayScore = false;
        // Scores show from 30 minutes before kickoff onward, because kickoff minus 30 minutes must
        // already be past. With a 15:00 kickoff, the score appears just after 14:30. Without a
        // date, no score is shown.
        if (fixture.d != null && fixture.d.minusMinutes(30).isBeforeNow()) {
            displayScore = true;
        }

        // Home fixtures put arsenalUC on the left as team 1 and the opponent on the right; away
        // fixtures swap the names and crests. In both cases hs fills team 1's score and as fills
        // team 2's.
        boolean isHome = fixture.h.equals("Y");

        boolean isCurrentMatch = false;

        if (position == currentMatchPosition) {
            isCurrentMatch = true;
        }

        if (isCurrentMatch) {
            if (isHome) {
                v.setBackgroundResource(R.drawable.fixture_current_match_home_bg);
            } else {
                v.setBackgroundResource(R.drawable.fixture_current_match_away_bg);
            }
            // Setting a drawable background can overwrite the view's padding with the drawable's
            // own, so the captured padding is restored right after.
            v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            holder.team_1_name.setTextColor(whiteGrey);
            holder.team_2_name.setTextColor(whiteGrey);
            holder.cd_name.setTextColor(whiteGrey);
            holder.tv_channel.setTextColor(whiteGrey);
            holder.date.setTextColor(whiteGrey);
            holder.day.setTextColor(whiteGrey);
            holder.separator.setBackgroundResource(R.drawable.fixtures_bar_red);
        } else {
            // Every style attribute set in the highlighted branch is reset here too, because a
            // recycled row may last have shown the current match.
            v.setBackgroundColor(Color.WHITE);
            holder.team_1_name.setTextColor(midDarkGrey);
            holder.team_2_name.setTextColor(midDarkGrey);
            holder.cd_name.setTextColor(grey);
            holder.tv_channel.setTextColor(grey);
            holder.date.setTextColor(grey);
            holder.day.setTextColor(grey);
            holder.separator.setBackgroundResource(R.drawable.fixtures_bar_grey);
        }

        holder.cd_name.setText(competitionFixtureMap.get(fixture.c));
        holder.tv_channel.setText(fixture.tv);
        if (displayScore) {
            // A dash separates the scores once they are shown; before that, V stands between the
            // team names.
            holder.score_dash.setText("-");
        } else {
            holder.score_dash.setText("V");
        }

        if (isHome) {
            holder.team_1_name.setText(arsenalUC);

            if (displayScore) {
                holder.team_1_score.setText(fixture.hs);
                // The side named arsenalUC always gets a red score; the opponent's score is white
                // grey on the highlighted row and mid dark grey elsewhere.
                holder.team_1_score.setTextColor(red);
            } else {
                // Scores are cleared rather than left alone, since a recycled row may still carry
                // a previous match's result.
                holder.team_1_score.setText(null);
            }

            Picasso.with(context).load(picRootUrl + "arsenal.png").into(holder.team_1_pic);

            holder.team_2_name.setText(fixture.on.toUpperCase());

            if (displayScore) {
                holder.team_2_score.setText(fixture.as);

                if (isCurrentMatch) {
                    holder.team_2_score.setTextColor(whiteGrey);
                } else {
                    holder.team_2_score.setTextColor(midDarkGrey);
                }
            } else {
                holder.team_2_score.setText(null);
            }

            // A missing or empty crest name loads the placeholder through Picasso rather than
            // directly, which also replaces any crest request still pending for this recycled
            // ImageView.
            if (fixture.oc != null && !fixture.oc.isEmpty()) {
                Picasso.with(context).load(picRootUrl + fixture.oc).into(holder.team_2_pic);
            } else {
                Picasso.with(context).load(R.drawable.placeholder_crest).into(holder.team_2_pic);
            }
        } else {
            holder.team_1_name.setText(fixture.on.toUpperCase());

            if (displayScore) {
                holder.team_1_score.setText(fixture.hs);

                if (isCurrentMatch) {
                    holder.team_1_score.setTextColor(whiteGrey);
                } else {
                    holder.team_1_score.setTextColor(midDarkGrey);
                }
            } else {
                holder.team_1_score.setText(null);
            }

            if (fixture.oc != null && !fixture.oc.isEmpty()) {
                Picasso.with(context).load(picRootUrl + fixture.oc).into(holder.team_1_pic);
            } else {
                Picasso.with(context).load(R.drawable.placeholder_crest).into(holder.team_1_pic);
            }
            holder.team_2_name.setText(arsenalUC);

            if (displayScore) {
                holder.team_2_score.setText(fixture.as);
                holder.team_2_score.setTextColor(red);
            } else {
                holder.team_2_score.setText(null);
            }

            Picasso.with(context).load(picRootUrl + "arsenal.png").into(holder.team_2_pic);
        }

        if (fixture.d != null) {
            holder.day.setText(dayDTF.print(fixture.d));

            // Without a known kick-off time, only the date is shown, followed by the tba string.
            if (fixture.hasTime) {
                holder.date.setText(rowDTF.print(fixture.d));
            } else {
                holder.date.setText(rowDF.print(fixture.d) + " " + tba);
            }
        } else {
            holder.day.setText(null);
            holder.date.setText(null);
        }

        return v;
    }

    private class HeaderViewHolder {
        TypefacedTextView text;
    }

    @Override
    public View getHeaderView(int position, View v, ViewGroup parent) {
        HeaderViewHolder holder;

        if (v == null) {
            holder = new HeaderViewHolder();
            v = layoutInflater.inflate(R.layout.section_header_light, parent, false);
            holder.text = (TypefacedTextView) v.findViewById(R.id.text);
            v.setTag(holder);
        } else {
            holder = (HeaderViewHolder) v.getTag();
        }

        // Headers read the label of the row's section, so every row in the same month shows the
        // same header text.
        holder.text.setText(sections.get(sectionForPosition.get(position)));

        return v;
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the section index as the header id makes the sticky list treat consecutive
        // rows of one month as a single group.
        return sectionForPosition.get(position);
    }

    @Override
    public int getPositionForSection(int section) {
        // Used by the fast-scroll index to jump to the first fixture of the chosen month.
        return positionForSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionForPosition.get(position);
    }

    @Override
    public Object[] getSections() {
        // Returns a new array on each call; the index labels are the upper-case month strings.
        return sections.toArray();
    }
}
