/*
 * Lists the line-ups for a live match: starters and substitutes for the IsInArsenalTeam side and
 * for the opponent, each in its own container. A MatchTeamsLoadedEvent triggers setData, read
 * either as a sticky event in onResume or received by onEvent while resumed. The event supplies
 * only the opponent's name. setData reads players from the ActiveAndroid MatchLivePlayer table and
 * passes each list to setRows. setRows inflates one row per player and fills it from that player's
 * MatchLiveEvent records, matched on the Paid column.
 */
package com.cylano.official.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.MatchTeamsLoadedEvent;
import com.cylano.official.objects.MatchLive;
import com.cylano.official.objects.MatchLiveEvent;
import com.cylano.official.objects.MatchLivePlayer;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MatchTeamsFragment extends Fragment
{
    /**
     * The ars containers hold players with IsInArsenalTeam true and the opp containers those with
     * false. The Otp containers hold players with IsSubstitute false and the Sub containers those
     * with true.
     */
    private LinearLayout arsOtpContainer, arsSubContainer, oppOtpContainer, oppSubContainer;
    int lightGrey, grey;
    /**
     * Kept from onViewCreated because setRows inflates rows long after onCreateView has returned.
     */
    private LayoutInflater inflater;
    private TypefacedTextView team1Name, team2Name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_match_teams, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        team1Name = (TypefacedTextView)v.findViewById(R.id.team_1_name);
        team2Name = (TypefacedTextView)v.findViewById(R.id.team_2_name);
        arsOtpContainer = (LinearLayout)v.findViewById(R.id.ars_otp_container);
        arsSubContainer = (LinearLayout)v.findViewById(R.id.ars_sub_container);
        oppOtpContainer = (LinearLayout)v.findViewById(R.id.opp_otp_container);
        oppSubContainer = (LinearLayout)v.findViewById(R.id.opp_sub_container);

        lightGrey = getResources().getColor(R.color.light_grey);
        grey = getResources().getColor(R.color.grey);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The sticky copy shows line-ups posted before this fragment resumed, which the non-sticky
        // register below would not replay.
        MatchTeamsLoadedEvent event = EventBus.getDefault().getStickyEvent(
                MatchTeamsLoadedEvent.class);

        if (event != null)
        {
            setData(event);
        }

        // Registered only while resumed and unregistered in onPause, so setData never runs against
        // a paused fragment's containers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    public void onEvent(MatchTeamsLoadedEvent event)
    {
        setData(event);
    }

    public void setData(MatchTeamsLoadedEvent event)
    {
        // The first team name always comes from the string resource; only the second comes from
        // the event.
        team1Name.setText(getString(R.string.arsenal).toUpperCase());
        team2Name.setText(event.oppTeamName.toUpperCase());

        // Four queries split the MatchLivePlayer table by its two boolean columns. With no
        // orderBy, rows arrive in whatever order the database returns them.
        List<MatchLivePlayer> arsOtpPlayers = new Select().from(MatchLivePlayer.class).where("IsInArsenalTeam = ? AND IsSubstitute = ?", true, false).execute();
        List<MatchLivePlayer> arsSubPlayers = new Select().from(MatchLivePlayer.class).where("IsInArsenalTeam = ? AND IsSubstitute = ?", true, true).execute();
        List<MatchLivePlayer> oppOtpPlayers = new Select().from(MatchLivePlayer.class).where("IsInArsenalTeam = ? AND IsSubstitute = ?", false, false).execute();
        List<MatchLivePlayer> oppSubPlayers = new Select().from(MatchLivePlayer.class).where("IsInArsenalTeam = ? AND IsSubstitute = ?", false, true).execute();

        // Emptying first is what keeps repeated events or resumes from appending a second copy of
        // every row.
        arsOtpContainer.removeAllViews();
        arsSubContainer.removeAllViews();
        oppOtpContainer.removeAllViews();
        oppSubContainer.removeAllViews();

        setRows(arsOtpPlayers, arsOtpContainer);
        setRows(arsSubPlayers, arsSubContainer);
        setRows(oppOtpPlayers, oppOtpContainer);
        setRows(oppSubPlayers, oppSubContainer);
    }

    private void setRows(List<MatchLivePlayer> players, LinearLayout container)
    {
        // The flag flips before each row is coloured, so the first row gets light_grey, the second
        // white_grey, and so on alternately.
        boolean isLight = true;

        for (MatchLivePlayer player : players)
        {
            // Inflated with attachToRoot false so the container supplies layout params without
            // adding the row; it is added only at the end of the loop.
            RelativeLayout row = (RelativeLayout)inflater.inflate(R.layout.match_team_row, container, false);

            if (!isLight) isLight = true;
            else isLight = false;

            row.setBackgroundResource(isLight ? R.color.white_grey : R.color.light_grey);

            AutofitTypefacedTextView goalMinutesTV = (AutofitTypefacedTextView)row.findViewById(R.id.goal_minutes);
            ImageView inOutIcon = (ImageView)row.findViewById(R.id.inout_icon);
            AutofitTypefacedTextView inOutMinutesTV = (AutofitTypefacedTextView)row.findViewById(R.id.inout_minutes);
            ImageView cardIcon = (ImageView)row.findViewById(R.id.card_icon);
            AutofitTypefacedTextView playerNameTV = (AutofitTypefacedTextView)row.findViewById(R.id.player_name);

            // One query per player. Because events come in ascending minutes, a later card or
            // substitution overwrites the icon and minutes set by an earlier one, so each row
            // shows the latest of each.
            List<MatchLiveEvent> events = new Select().from(MatchLiveEvent.class).where("Paid = ?", player.paid).orderBy("Minutes ASC").execute();

            playerNameTV.setText(player.name);

            List<String> goals = new ArrayList<String>();

            for (MatchLiveEvent event : events)
            {
                if (event.type == MatchLive.TYPE_GOAL)
                {
                    // Goals whose kind is "og" are left out; the minutes collected here are joined
                    // below, e.g. 12 and 67 become "12', 67'".
                    if (!event.kind.equals("og")) goals.add(event.minutes.toString() + "'");
                }
                else if (event.type == MatchLive.TYPE_CARD)
                {
                    if (event.kind.equals("y"))
                    {
                        cardIcon.setImageResource(R.drawable.ic_event_yellow_card);
                    }
                    else if (event.kind.equals("r"))
                    {
                        cardIcon.setImageResource(R.drawable.ic_event_red_card);
                    }
                    else
                    {
                        // Any card kind other than "y" or "r" shows the double-card icon.
                        cardIcon.setImageResource(R.drawable.ic_event_double_card);
                    }
                }
                else
                {
                    // Every event type that is neither goal nor card is handled as a substitution:
                    // kind "on" picks the in icon and any other kind the out icon.
                    if (event.kind.equals("on"))
                    {
                        inOutIcon.setImageResource(R.drawable.ic_event_in);
                    }
                    else
                    {
                        inOutIcon.setImageResource(R.drawable.ic_event_out);
                    }

                    inOutMinutesTV.setText(event.minutes.toString() + "'");
                }
            }

            // With no goals the goal text keeps whatever the row layout inflated with.
            if (goals.size() > 0)
            {
                goalMinutesTV.setText(TextUtils.join(", ", goals));
            }

            container.addView(row);
        }
    }
}
