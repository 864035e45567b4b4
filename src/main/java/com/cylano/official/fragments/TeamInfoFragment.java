/*
 * Fills a detail screen for one team news item, taken from the last sticky TeamNewsClickEvent,
 * which TeamInfoListFragment posts when a list row is tapped. onCreate only records the screen
 * view for analytics, and onCreateView inflates the layout. onViewCreated does all the filling. It
 * shows a player photo scaled to the screen width, splits the name over two rows, sets the injury
 * type, and then shows or hides three optional rows: last updated, last game and details. Those
 * optional rows share the local isGrey flag, which keeps their background stripes alternating
 * whichever of them are hidden.
 */
package com.cylano.official.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.TeamNewsClickEvent;
import com.cylano.official.objects.Fixture;
import com.cylano.official.objects.Player;
import com.cylano.official.objects.TeamInfo;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TeamInfoFragment extends Fragment {
    /**
     * Only the ratio of these two constants is used, to fix the photo's aspect ratio. Both are
     * floats, so the division in onViewCreated is not integer division.
     */
    private static final float IMG_HEIGHT = 321;
    private static final float IMG_WIDTH = 510;

    private Resources res;

    private int picHeight;

    /**
     * Prints the day number, the full month name, a four-digit year and 24-hour time. The
     * last-game pattern below is the same without the time.
     */
    private DateTimeFormatter dTFLastUpdated = DateTimeFormat.forPattern("d MMMM yyyy HH:mm");
    private DateTimeFormatter dTFLastGame = DateTimeFormat.forPattern("d MMMM yyyy");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FlurryAgent.logEvent("Screen Viewed - Team Info Detail");
        GAUtils.sendScreenViewed(getActivity(), "Team Info Detail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getStickyEvent returns the last TeamNewsClickEvent posted sticky, or null if none was
        // posted, in which case nothing is filled in.
        TeamNewsClickEvent teamNewsClickEvent = EventBus.getDefault().getStickyEvent(TeamNewsClickEvent.class);
        if(teamNewsClickEvent == null) {
            return;
        }
        TeamInfo teamNews = teamNewsClickEvent.item;

        res = getResources();
        TypefacedTextView headerTitle = (TypefacedTextView) view.findViewById(R.id.header_title);
        headerTitle.setText(teamNews.playerName);

        // isGrey is flipped before each visible optional row and never for a hidden one. The first
        // visible row therefore gets white, the second white_grey and the third white again,
        // whichever rows are missing.
        boolean isGrey = true;
        int white = res.getColor(android.R.color.white);
        int white_grey = res.getColor(R.color.white_grey);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // Keeps the 510:321 photo ratio at full screen width. For example, 1080 px gives 1080 /
        // 510 * 321 = 679.76, which the cast truncates to 679.
        picHeight = (int) (metrics.widthPixels / IMG_WIDTH * IMG_HEIGHT);

        // Finds the single Player row whose Paid column equals the item's playerPaid. A null
        // result hides the photo instead of loading it.
        Player player = new Select().from(Player.class).where("Paid= ?", teamNews.playerPaid).executeSingle();

        ImageView pic = (ImageView) getView().findViewById(R.id.pic);
        if(player != null) {
            pic.setVisibility(View.VISIBLE);
            // The height is written into the existing layout params before loading, so the view
            // takes the computed size whatever the image's own size is.
            pic.getLayoutParams().height = picHeight;
            Picasso.with(getActivity()).load("http://www.football-club.example" + player.picUrl).into(pic);
        } else {
            pic.setVisibility(View.GONE);
        }

        // Setting the name and Injury row
        RelativeLayout nameInjuryContainer = (RelativeLayout) getView().findViewById(R.id.name_injury_container);

        AutofitTypefacedTextView firstName = (AutofitTypefacedTextView) nameInjuryContainer.findViewById(R.id.row1);
        AutofitTypefacedTextView lastName = (AutofitTypefacedTextView) nameInjuryContainer.findViewById(R.id.row2);

        TypefacedTextView injury = (TypefacedTextView) nameInjuryContainer.findViewById(R.id.text_bottom_right);

        // A limit of 2 cuts only at the first space: "A B C" gives "A" and "B C". A name with no
        // space yields one element, so the second row keeps its layout text.
        String[] playerName = teamNews.playerName.split(" ", 2);
        if(playerName.length > 0) {
            firstName.setText(playerName[0]);
        }
        if(playerName.length > 1) {
            lastName.setText(teamNews.playerName.split(" ", 2)[1]);
        }

        injury.setText(teamNews.type);

        LinearLayout lastUpdatedContainer = (LinearLayout) getView().findViewById(R.id.last_updated_container);
        DateTime lastUpdated = teamNews.lastUpdated;
        if(lastUpdated != null) {
            lastUpdatedContainer.setVisibility(View.VISIBLE);

            isGrey = !isGrey;
            lastUpdatedContainer.setBackgroundColor(isGrey ? white_grey : white);

            // A formatting failure is swallowed. The row then stays visible, with whatever text
            // the layout gave it.
            try {
                TypefacedTextView lastUpdatedTV = (TypefacedTextView) getView().findViewById(R.id.last_updated);
                lastUpdatedTV.setText(dTFLastUpdated.print(lastUpdated));
            } catch(Exception e) {
                // do nothing
            }
        } else {
            lastUpdatedContainer.setVisibility(View.GONE);
        }

        // Setting the last game row
        LinearLayout lastGameContainer = (LinearLayout) getView().findViewById(R.id.last_game_container);
        Fixture lastFixture = teamNews.lastFixture;
        if(lastFixture != null) {
            lastGameContainer.setVisibility(View.VISIBLE);

            isGrey = !isGrey;
            lastGameContainer.setBackgroundColor(isGrey ? white_grey : white);

            // Builds up to three lines, joined by newlines: the first holds on plus a home/away
            // label, the second the score, the third the date. Each line is skipped when its data
            // is missing.
            List<String> strList = new ArrayList<String>();

            String on = lastFixture.on;
            if(on != null && !on.isEmpty()) {
                strList.add(on);
            }

            String h = lastFixture.h;
            // The label is added only when on produced a first line. An h of "Y" picks the home
            // string, and any other non-empty value picks the away string.
            if(strList.size() > 0 && h != null && !h.isEmpty()) {
                strList.set(0, strList.get(0) + " (" + (h.equals("Y") ? res.getString(R.string.home) : res.getString(R.string.away)) + ")");
            }

            String hs = lastFixture.hs;
            String as = lastFixture.as;

            // The order follows h. With "Y", hs is printed first; otherwise as is first. For
            // example, hs "2", as "1" and h "N" give "1 - 2".
            if(h != null && hs != null && !hs.isEmpty() && as != null && !as.isEmpty()) {
                if(h.equals("Y")) {
                    strList.add(hs + " - " + as);
                } else {
                    strList.add(as + " - " + hs);
                }
            }

            DateTime d = lastFixture.d;
            if(d != null) {
                try {
                    strList.add(dTFLastGame.print(d));
                } catch(Exception e) {
                    // do nothing
                }
            }

            TypefacedTextView lastGame = (TypefacedTextView) getView().findViewById(R.id.last_game);

            // If every part was missing, the join gives an empty string and the row shows blank
            // while still visible.
            lastGame.setText(TextUtils.join("\n", strList));
        } else {
            lastGameContainer.setVisibility(View.GONE);
        }


        // Setting the details row
        LinearLayout detailsContainer = (LinearLayout) getView().findViewById(R.id.details_container);

        String details = teamNews.injuryDetail;
        if(details != null && !details.isEmpty()) {
            detailsContainer.setVisibility(View.VISIBLE);

            isGrey = !isGrey;
            detailsContainer.setBackgroundColor(isGrey ? white_grey : white);

            TypefacedTextView detailsTV = (TypefacedTextView) getView().findViewById(R.id.details);
            // Parsed as HTML, so markup in injuryDetail shows as styled text, not raw tags.
            detailsTV.setText(Html.fromHtml(details));
        } else {
            detailsContainer.setVisibility(View.GONE);
        }
    }
}
