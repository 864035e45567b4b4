/*
 * Shows a player's name, squad number and season totals for appearances and goals. Like the
 * profile screen, it reads the sticky CurrentPlayerLoadedEvent in onResume and takes later posts
 * through onEvent, staying registered only between onResume and onPause. setData parses the
 * player's season JSON, finds the matching Season row through ActiveAndroid to show its span, and
 * sums the counts of each competition entry.
 */
package com.cylano.official.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.CurrentPlayerLoadedEvent;
import com.cylano.official.objects.Player;
import com.cylano.official.objects.Season;
import com.cylano.official.utils.JSONUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerStatsFragment extends Fragment {
	private AutofitTypefacedTextView row1;
	private AutofitTypefacedTextView row2;
	private TypefacedTextView number;
	private TypefacedTextView seasonTV;
	private TypefacedTextView numAppearancesTV;
	private TypefacedTextView numGoalsTV;
	private TypefacedTextView totalNumAppearancesTV;
	private TypefacedTextView totalNumGoalsTV;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_player_stats, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		RelativeLayout player = (RelativeLayout) view.findViewById(R.id.player);
		this.number = (TypefacedTextView) player.findViewById(R.id.num);
		row1 = (AutofitTypefacedTextView) player.findViewById(R.id.row1);
		row2 = (AutofitTypefacedTextView) player.findViewById(R.id.row2);
		this.seasonTV = (TypefacedTextView) view.findViewById(R.id.season);
		this.numAppearancesTV = (TypefacedTextView) view.findViewById(R.id.num_appearances);
		this.numGoalsTV = (TypefacedTextView) view.findViewById(R.id.num_goals);
		this.totalNumAppearancesTV = (TypefacedTextView) view.findViewById(R.id.total_num_appearances);
		this.totalNumGoalsTV = (TypefacedTextView) view.findViewById(R.id.total_num_goals);
	}

	@Override
	public void onResume() {
		super.onResume();

		CurrentPlayerLoadedEvent stickyEvent = EventBus.getDefault().getStickyEvent(CurrentPlayerLoadedEvent.class);
		if (stickyEvent != null) {
			setData(stickyEvent);
		}
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
	}
	
	public void setData(CurrentPlayerLoadedEvent event) {
		Player player = event.player;
		if (player != null) {
			// split always returns at least one element, even for an empty name, so index 0 can be
			// read without a length check.
			String[] nameSplit = player.name.split(" ", 2);
			row1.setText(nameSplit[0]);
			if (nameSplit.length > 1)
				row2.setText(nameSplit[1]);
			else
				row2.setText("");
			number.setText(player.squadNum.toString());
		}
		if (player == null)
			return;
		
		try {
			// Any parse error, a missing key, or no Season row matching the id (which makes
			// seasonDb null) ends in the catch block. That block only logs, so fields set before
			// the failure keep their new text and the rest keep the old.
			JSONObject season = new JSONObject(player.seasonJSON);
			String arsId = season.getString("-id");
			Season seasonDb = new Select().from(Season.class).where("ArsId = ?", arsId).executeSingle();
			seasonTV.setText(seasonDb.span);
			
			Integer numAppearances = 0;
			Integer numSubstitutes = 0;
			Integer numGoals = 0;
			
			JSONArray competition = JSONUtils.getJSONArray(season.get("c"));
			Log.i("PLAYER STATS FRAGMENT", "competitionJsonArray " + competition);
			Log.i("PLAYER STATS FRAGMENT", "competitionJsonArray " + competition);
			// Each competition object must carry integer "-a", "-s" and "-g" values, summed into
			// appearances, substitutes and goals.
			for (int i = 0; i < competition.length(); i++) {
				numAppearances += competition.getJSONObject(i).getInt("-a");
				numSubstitutes += competition.getJSONObject(i).getInt("-s");
				numGoals += competition.getJSONObject(i).getInt("-g");
			}
			// Two competitions with "-a" 10 and 5, "-s" 2 and 1, and "-g" 3 and 1 show "15 + 3", a
			// total of 18 appearances, and 4 goals in both goal fields.
			Integer totalNumAppearances = numAppearances + numSubstitutes;
			this.numAppearancesTV.setText(numAppearances.toString() + " + " + numSubstitutes.toString());
			this.numGoalsTV.setText(numGoals.toString());
			this.totalNumAppearancesTV.setText(totalNumAppearances.toString());
			this.totalNumGoalsTV.setText(numGoals.toString());
		} catch (Exception e) {
			Log.e(this.getClass().getName(), "Error getting season data for player " + player.paid);
		}
	}

	/**
	 * EventBus calls this for each CurrentPlayerLoadedEvent posted while the fragment is
	 * registered.
	 */
	public void onEvent(CurrentPlayerLoadedEvent event) {
		this.setData(event);
	}
}
