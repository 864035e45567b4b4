/*
 * Shows one player's profile: a photo, the name split over two rows, the squad number, and
 * optional rows for birth, position, previous clubs, signing, debut, first goal and biography. The
 * player comes from a CurrentPlayerLoadedEvent on the default EventBus. onResume applies any
 * sticky event already posted and then registers, so onEvent redraws the view for later posts
 * until onPause unregisters. setData relies on the views and colours bound in onViewCreated. Empty
 * strings count as missing, so a row with no data is hidden, and each shown row flips one local
 * flag to alternate its background.
 */
package com.cylano.official.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cylano.official.R;
import com.cylano.official.eventbusobjects.CurrentPlayerLoadedEvent;
import com.cylano.official.objects.Player;
import com.cylano.official.utils.ResourcesUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PlayerProfileFragment extends Fragment {
	/**
	 * Only the ratio of these two values is used: it scales the photo height to the screen width
	 * in onViewCreated.
	 */
	private static final float IMG_WIDTH = 510;
	private static final float IMG_HEIGHT = 321;
	
	private RelativeLayout namePositionContainer;
	private AutofitTypefacedTextView name1;
	private AutofitTypefacedTextView name2;
	private TypefacedTextView number;
	private ImageView pic;
	
	private LinearLayout bornContainer;
	private TypefacedTextView born;
	
	private TypefacedTextView debut;
	private TypefacedTextView firstGoal;
	
	private TypefacedTextView bioTV;
	
	private LinearLayout positionContainer;
	private TypefacedTextView positionTV;
	
	private LinearLayout previousClubsContainer;
	private TypefacedTextView previousClubsTV;

	private LinearLayout signedContainer;
	private TypefacedTextView signedTV;
	
	private LinearLayout debutContainer;
	
	private LinearLayout firstGoalContainer;
	
	private LinearLayout bioContainer;
	
	/**
	 * Formats every date shown (birth, signing, debut, first goal) as day, full month name and
	 * year, using the default locale's month names.
	 */
	private DateTimeFormatter dTF = DateTimeFormat.forPattern("d MMMM yyyy");
	
	private Resources res;
	/**
	 * Both colours are read in onViewCreated and alternate as the backgrounds of the visible rows.
	 */
	private int white;
	private int whiteGrey;

	/**
	 * Photo height in pixels for the current screen width, computed once when the view is created.
	 */
	private int picHeight;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_player_profile, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Colours are cached here because setData needs them and can run as early as onResume.
		res = getResources();
		white = res.getColor(android.R.color.white);
		whiteGrey = res.getColor(R.color.white_grey);

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The division is done in float before truncating: a 1080 px wide screen gives (1080 /
		// 510) * 321 ≈ 679.8, stored as 679.
		this.picHeight = (int) ((metrics.widthPixels / IMG_WIDTH) * IMG_HEIGHT);

		pic = (ImageView) getView().findViewById(R.id.pic);
		namePositionContainer = (RelativeLayout) getView().findViewById(R.id.name_position_container);
		namePositionContainer.setTag("sticky");
		name1 = (AutofitTypefacedTextView) namePositionContainer.findViewById(R.id.row1);
		name2 = (AutofitTypefacedTextView) namePositionContainer.findViewById(R.id.row2);
		number = (TypefacedTextView) namePositionContainer.findViewById(R.id.num);
		bornContainer = (LinearLayout) getView().findViewById(R.id.born_container);
		born = (TypefacedTextView) getView().findViewById(R.id.born);
		positionContainer = (LinearLayout) getView().findViewById(R.id.position_container);
		positionTV = (TypefacedTextView) getView().findViewById(R.id.position);
		previousClubsContainer = (LinearLayout) getView().findViewById(R.id.previous_clubs_container);
		previousClubsTV = (TypefacedTextView) getView().findViewById(R.id.previous_clubs);
		signedContainer = (LinearLayout) getView().findViewById(R.id.signed_container);
		signedTV = (TypefacedTextView) getView().findViewById(R.id.signed);
		debutContainer = (LinearLayout) getView().findViewById(R.id.debut_container);
		debut = (TypefacedTextView) getView().findViewById(R.id.debut);
		firstGoalContainer = (LinearLayout) getView().findViewById(R.id.first_goal_container);
		firstGoal = (TypefacedTextView) getView().findViewById(R.id.first_goal);
		bioContainer = (LinearLayout) getView().findViewById(R.id.bio_container);
		bioTV = (TypefacedTextView) getView().findViewById(R.id.bio);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// A plain register call does not deliver an event that was already posted as sticky, so it
		// is fetched by hand first; this lets the view show the last loaded player even if it
		// arrived while the fragment was paused.
		CurrentPlayerLoadedEvent stickyEvent = EventBus.getDefault().getStickyEvent(CurrentPlayerLoadedEvent.class);
		if (stickyEvent != null) {
			setData(stickyEvent);
		}
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		// Pairs with the register call in onResume, so events only reach the fragment while it is
		// resumed.
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	/**
	 * A null player leaves the previous contents untouched. The name and squadNum fields are
	 * dereferenced without checks, so both must be non-null.
	 */
	private void setData(CurrentPlayerLoadedEvent event) {
		Player player = event.player;
		if (player != null) {
			// visible rows alternate between grey and white backgrounds
			boolean isGrey = true;
			if (player.picUrl != null && !player.picUrl.isEmpty()) {
				pic.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams imgLayoutParams = pic.getLayoutParams();
				// The height is set before the asynchronous Picasso load, so the image space
				// already has the screen-scaled size; a null or empty path hides the image
				// instead.
				imgLayoutParams.height = picHeight;
				Picasso.with(getActivity()).load("http://www.football-club.example" + player.picUrl).into(pic);
			} else {
				pic.setVisibility(View.GONE);
			}

			// The limit of 2 splits only at the first space, so the first word goes on row1 and
			// the rest goes on row2. A one-word name sets row1 and clears row2.
			String[] nameSplit = player.name.split(" ", 2);
			if (nameSplit.length > 0)
				name1.setText(nameSplit[0]);
			if (nameSplit.length > 1)
				name2.setText(nameSplit[1]);
			else
				name2.setText("");
			number.setText(player.squadNum.toString());

			DateTime born = player.dateOfBirth;
			String placeOfBirth = player.placeOfBirth;
			// Empty strings are turned into null here and for each later text field, so a single
			// null check decides whether a row is shown.
			if (placeOfBirth != null && placeOfBirth.isEmpty())
				placeOfBirth = null;
			if (born == null && placeOfBirth == null) {
				bornContainer.setVisibility(View.GONE);
			} else {
				bornContainer.setVisibility(View.VISIBLE);
				// The flag starts true and is flipped before each shown row takes its colour, so
				// the first visible row is white, the second grey, and so on, whatever rows are
				// hidden before them.
				isGrey = !isGrey;
				bornContainer.setBackgroundColor(isGrey?whiteGrey:white);
				List<String> bornSplit = new ArrayList<String>();
				// With both a date and a place the row shows two lines, the date and then the
				// place; with only one of them it shows a single line.
				if (born != null)
					bornSplit.add(dTF.print(born));
				if (placeOfBirth != null)
					bornSplit.add(placeOfBirth);
				this.born.setText(TextUtils.join("\n", bornSplit));
			}

			String position = player.position;
			if (position != null && position.isEmpty())
				position = null;
			if (position != null) {
				positionContainer.setVisibility(View.VISIBLE);
				isGrey = !isGrey;
				positionContainer.setBackgroundColor(isGrey?whiteGrey:white);
				try {
					// The label comes from a string resource named "player_pos_" followed by the
					// position value. If the lookup fails, the row is hidden and the background
					// alternation is restored.
					int id = ResourcesUtils.getResourceId(getActivity(), "player_pos_" + position, "string", getActivity().getPackageName());
					positionTV.setText(id);
				} catch (Exception e) {
					isGrey = !isGrey;
					positionContainer.setVisibility(View.GONE);
				}
			} else {
				positionContainer.setVisibility(View.GONE);
			}

			String previousClubs = player.previousClubs;
			if (previousClubs != null && previousClubs.isEmpty())
				previousClubs = null;
			if (previousClubs != null) {
				previousClubsContainer.setVisibility(View.VISIBLE);
				isGrey = !isGrey;
				previousClubsContainer.setBackgroundColor(isGrey?whiteGrey:white);
				previousClubsTV.setText(previousClubs);
			} else {
				previousClubsContainer.setVisibility(View.GONE);
			}

			DateTime signed = player.signedDate;
			if (signed != null) {
				signedContainer.setVisibility(View.VISIBLE);
				isGrey = !isGrey;
				signedContainer.setBackgroundColor(isGrey?whiteGrey:white);
				this.signedTV.setText(dTF.print(signed));
			} else {
				signedContainer.setVisibility(View.GONE);
			}

			DateTime debutDate = player.debutDate;
			String debutComp = player.debutComp;
			if (debutComp != null && debutComp.isEmpty())
				debutComp = null;
			String debutGameRes = player.debutGameRes;
			if (debutGameRes != null && debutGameRes.isEmpty())
				debutGameRes = null;
			String debutOpp = player.debutOpp;
			if (debutOpp != null && debutOpp.isEmpty())
				debutOpp = null;
			if (debutDate == null && debutComp == null && debutGameRes == null && debutOpp == null) {
				debutContainer.setVisibility(View.GONE);
			} else {
				debutContainer.setVisibility(View.VISIBLE);
				isGrey = !isGrey;
				debutContainer.setBackgroundColor(isGrey?whiteGrey:white);
				// Lines go in the order opponent, result, competition, date, skipping missing
				// ones; for example, only an opponent and a date give two lines.
				List<String> debutSplit = new ArrayList<String>();
				if (debutOpp != null)
					debutSplit.add(debutOpp);
				if (debutGameRes != null)
					debutSplit.add(debutGameRes);
				if (debutComp != null)
					debutSplit.add(debutComp);
				if (debutDate != null)
					debutSplit.add(dTF.print(debutDate));
				debut.setText(TextUtils.join("\n", debutSplit));
			}

			DateTime firstGoalDate = player.firstGoalDate;
			String firstGoalComp = player.firstGoalComp;
			if (firstGoalComp != null && firstGoalComp.isEmpty())
				firstGoalComp = null;
			String firstGoalOpp = player.firstGoalOpp;
			if (firstGoalOpp != null && firstGoalOpp.isEmpty())
				firstGoalOpp = null;
			if (firstGoalDate == null && firstGoalComp == null && firstGoalOpp == null) {
				firstGoalContainer.setVisibility(View.GONE);
			} else {
				firstGoalContainer.setVisibility(View.VISIBLE);
				isGrey = !isGrey;
				firstGoalContainer.setBackgroundColor(isGrey?whiteGrey:white);
				// Same order as the debut row, opponent, competition and then date, but without a
				// result line.
				List<String> firstGoalSplit = new ArrayList<String>();
				if (firstGoalOpp != null)
					firstGoalSplit.add(firstGoalOpp);
				if (firstGoalComp != null)
					firstGoalSplit.add(firstGoalComp);
				if (firstGoalDate != null)
					firstGoalSplit.add(dTF.print(firstGoalDate));
				firstGoal.setText(TextUtils.join("\n", firstGoalSplit));
			}
			
			String bio = player.pro;
			if (bio != null && bio.isEmpty())
				bio = null;
			if (bio != null) {
				bioContainer.setVisibility(View.VISIBLE);
				isGrey = !isGrey;
				bioContainer.setBackgroundColor(isGrey?whiteGrey:white);
				// The biography is parsed as HTML, and LinkMovementMethod makes any links in it
				// respond to taps.
				bioTV.setText(Html.fromHtml(bio));
				bioTV.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				bioContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * EventBus finds this method by its name and parameter type and calls it for each
	 * CurrentPlayerLoadedEvent posted while the fragment is registered.
	 */
	public void onEvent(CurrentPlayerLoadedEvent event) {
		this.setData(event);
	}
}
