/*
 * Shows one match screen that switches between a pre-match notice and a live view, fed by
 * MatchLiveLoadedEvent objects from EventBus. onResume applies any sticky event before
 * registering, so both a cached event and later posts reach setData, which chooses setLiveData or
 * setNoLiveData by the event's isLive flag. The live path reads goal and timeline events from the
 * ActiveAndroid MatchLiveEvent table, fills the score header, sizes a transparent list header to
 * the goal lists and draws two minute-based timelines with buildTimeline. The scroll listener then
 * slides and fades the score header, using pixel sizes computed in onViewCreated and values set by
 * setLiveData.
 */
package com.cylano.official.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.R;
import com.cylano.official.adapters.LiveTextCommentaryAdapter;
import com.cylano.official.eventbusobjects.MatchLiveLoadedEvent;
import com.cylano.official.objects.Fixture;
import com.cylano.official.objects.MatchLive;
import com.cylano.official.objects.MatchLiveEvent;
import com.cylano.official.objects.MatchLiveTextCommentary;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MatchLiveFragment extends Fragment {
	
	/**
	 * Kick-off text used in the check-back message when the fixture has no time of its own.
	 */
	private static final String defaultTime = "14:00";
	
	/**
	 * Sizes in dp; onViewCreated multiplies each by the display density into the Float pixel
	 * fields below, so at density 2.0 NAME_CONTAINER_HEIGHT becomes 80 px.
	 */
	private static final int SCORE_MARGIN_TOP = 13;
	private static final int NAME_CONTAINER_HEIGHT = 40;
	private static final int PIC_CONTAINER_HEIGHT = 66;
	private static final int SIMPLE_TEXTVIEW_HEIGHT = 20;
	private static final int GOAL_CONTAINER_PADDING = 10;
	private static final int TIMELINE_WIDTH = 2050;
	private static final int TIMELINE_PADDING_LEFT = 50;
	private static final int TIMELINE_ICON_SIZE = 30;
	private static final int TIMELINE_MINUTES_TEXTVIEW_WIDTH = 100;
	private static final int TIMELINE_MINUTE_WIDTH = 20;
	private static final int TIMELINE_INDICATOR_WIDTH = 14;
	private static final int TIMELINE_INDICATOR_HEIGHT = 7;
	private static final int TIMELINE_LINE_HEIGHT = 8;
	private static final int TIMELINE_ICON_MARGIN = 16;

	
	/**
	 * timeDTF gives the kick-off clock time and dayDF the day text, both printed from the
	 * fixture's date in setNoLiveData.
	 */
	private DateTimeFormatter timeDTF = DateTimeFormat.forPattern("HH:mm");
	private DateTimeFormatter dayDF = DateTimeFormat.forPattern("d MMMM yyyy");
	
	private RelativeLayout dataContainer;
	private LinearLayout nameContainer;
	private LinearLayout picContainer;
	private LinearLayout goalContainer;
	private LinearLayout goalContainerLeft;
	private LinearLayout goalContainerRight;
	private AutofitTypefacedTextView team1Name;
	private AutofitTypefacedTextView team2Name;
	private ImageView team1Pic;
	private ImageView team2Pic;
	private TypefacedTextView team1Score;
	private TypefacedTextView team2Score;
	private TypefacedTextView scoreDash;
	private View redLineBottomName;
	private LinearLayout noLiveContainer;
	private TypefacedTextView checkBack;
	private ListView listview;
	private LinearLayout headerView;
	private RelativeLayout homeEventTimeline;
	private RelativeLayout awayEventTimeline;
	private LinearLayout after90mnTimeline;
	private View timelineHomeLine;
	private View timelineAwayLine;
	private TypefacedTextView timelineHomeName;
	private TypefacedTextView timelineAwayName;
	
	/**
	 * Base URL read from shared preferences on each setData call; crest file names are appended to
	 * it.
	 */
	private String picRootUrl;
	private LiveTextCommentaryAdapter adapter;
	
	/**
	 * Pixel values derived from the dp constants in onViewCreated; initialY is the resting top of
	 * dataContainer, one name-row height down.
	 */
	private Float nameContainerHeight;
	private Float initialY;
	private Float picContainerHeight;
	private Float simpleTextViewHeight;
	private Float goalContainerPadding;
	private Float scoreMarginTop;
	private Float timelineWidth;
	private Float timelinePaddingLeft;
	private Float timelineIconSize;
	private Float timelineMinuteTextViewWidth;
	private Float timelineMinuteWidth;
	private Float timelineIndicatorWidth;
	private Float timelineIndicatorHeight;
	private Float timelineLineHeight;
	private Float timelineIconMargin;
	/**
	 * Both set in setLiveData from the transparent header height and read by the scroll listener:
	 * startPushing is how far the header row can scroll before dataContainer moves,
	 * dataContainerHeight the distance over which the picture and goal rows fade.
	 */
	private Float startPushing;
	private Float dataContainerHeight;
	
	private LayoutInflater inflater;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_match_live, container, false);
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		
		inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		dataContainer = (RelativeLayout) v.findViewById(R.id.data_container);
		nameContainer = (LinearLayout) v.findViewById(R.id.name_container);
		picContainer = (LinearLayout) v.findViewById(R.id.pic_container);
		goalContainer = (LinearLayout) v.findViewById(R.id.goal_container);
		// The goal container must hold the home goal column at index 0 and the away column at
		// index 1.
		goalContainerLeft = (LinearLayout) goalContainer.getChildAt(0);
		goalContainerRight = (LinearLayout) goalContainer.getChildAt(1);
		team1Name = (AutofitTypefacedTextView) v.findViewById(R.id.team_1_name);
		team2Name = (AutofitTypefacedTextView) v.findViewById(R.id.team_2_name);
		team1Pic = (ImageView) v.findViewById(R.id.team_1_pic);
		team2Pic = (ImageView) v.findViewById(R.id.team_2_pic);
		team1Score = (TypefacedTextView) v.findViewById(R.id.team_1_score);
		team2Score = (TypefacedTextView) v.findViewById(R.id.team_2_score);
		scoreDash = (TypefacedTextView) v.findViewById(R.id.score_dash);
		redLineBottomName = v.findViewById(R.id.red_line_name_bottom);
		noLiveContainer = (LinearLayout) v.findViewById(R.id.no_live_container);
		checkBack = (TypefacedTextView) v.findViewById(R.id.check_back);
		listview = (ListView) v.findViewById(R.id.listview);
		listview.setOnScrollListener(mOnScrollListener);
		
		// The timeline header is inflated on its own and added as the list's first row, so it
		// scrolls with the commentary and its top offset drives the scroll listener.
		headerView = (LinearLayout) View.inflate(getActivity(), R.layout.match_centre_listview_header, null);
		timelineHomeName = (TypefacedTextView) headerView.findViewById(R.id.timeline_home_name);
		timelineAwayName = (TypefacedTextView) headerView.findViewById(R.id.timeline_away_name);
		timelineHomeLine = headerView.findViewById(R.id.timeline_home_line);
		timelineAwayLine = headerView.findViewById(R.id.timeline_away_line);
		homeEventTimeline = (RelativeLayout) headerView.findViewById(R.id.home_event_timeline);
		awayEventTimeline = (RelativeLayout) headerView.findViewById(R.id.away_event_timeline);
		after90mnTimeline = (LinearLayout) headerView.findViewById(R.id.after_90mn_timeline);
		
		listview.addHeaderView(headerView);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Float scale = metrics.density;
		
		nameContainerHeight = scale * NAME_CONTAINER_HEIGHT;
		initialY = nameContainerHeight;
		picContainerHeight = scale * PIC_CONTAINER_HEIGHT;
		simpleTextViewHeight = scale * SIMPLE_TEXTVIEW_HEIGHT;
		goalContainerPadding = scale * GOAL_CONTAINER_PADDING;
		scoreMarginTop = scale * SCORE_MARGIN_TOP;
		timelineWidth = scale * TIMELINE_WIDTH;
		timelinePaddingLeft = scale * TIMELINE_PADDING_LEFT;
		timelineIconSize = scale * TIMELINE_ICON_SIZE;
		timelineMinuteTextViewWidth = scale * TIMELINE_MINUTES_TEXTVIEW_WIDTH;
		timelineMinuteWidth = scale * TIMELINE_MINUTE_WIDTH;
		timelineIndicatorWidth = scale * TIMELINE_INDICATOR_WIDTH;
		timelineIndicatorHeight = scale * TIMELINE_INDICATOR_HEIGHT;
		timelineLineHeight = scale * TIMELINE_LINE_HEIGHT;
		timelineIconMargin = scale * TIMELINE_ICON_MARGIN;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// Check for a sticky event and use that if we have it
		final MatchLiveLoadedEvent matchLiveLoadedEvent = EventBus.getDefault().getStickyEvent(MatchLiveLoadedEvent.class);
		// setData accepts a null event, which is what getStickyEvent returns when none was posted.
		// register (not registerSticky) is used, so the sticky event is applied only here and
		// later posts arrive through onEvent.
		setData(matchLiveLoadedEvent);
		
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onPause() {
		// Pairs with the register in onResume, so no events are handled while the fragment is
		// paused.
		EventBus.getDefault().unregister(this);
		super.onPause();
	}
	
	/**
	 * Called by EventBus for each posted MatchLiveLoadedEvent while this fragment is registered.
	 */
	public void onEvent(MatchLiveLoadedEvent event) {
		setData(event);
	}
	
	public void setData(MatchLiveLoadedEvent event){
		//hide score container red line
		redLineBottomName.setVisibility(View.INVISIBLE);
		//load pictures
		picRootUrl = SharedPreferencesUtils.getStringPref(getActivity(), "crest_pics_url");
		// With a null event only the red line is hidden and the URL refreshed; the rest of the
		// screen keeps its previous content.
		if(event != null){
			if(event.isLive){
				setLiveData(event);
			}else{
				setNoLiveData(event);
			}
		}
	}
	
	/**
	 * Pre-match state: hides the commentary list and shows the check-back text with team names and
	 * crests. Team 1 is the home side, so the featured club goes left when the fixture's h field
	 * is "Y" and right otherwise.
	 */
	public void setNoLiveData(MatchLiveLoadedEvent event){
		noLiveContainer.setVisibility(View.VISIBLE);
		listview.setVisibility(View.GONE);
		
		Fixture currentFixture = event.fixture;
		
		if(currentFixture != null){
			boolean isHome = currentFixture.h.equals("Y");
			
			if(isHome){
				getView().setBackgroundResource(R.drawable.fixture_current_match_home_bg);
			}
			else{
				getView().setBackgroundResource(R.drawable.fixture_current_match_away_bg);
			}
			
			//remove padding
			getView().setPadding(0, 0, 0, 0);
			
			scoreDash.setText("V");
			team1Name.setText((isHome ? getString(R.string.arsenal) : currentFixture.on).toUpperCase());
			team2Name.setText((isHome ? currentFixture.on : getString(R.string.arsenal)).toUpperCase());
			// The club crest is always loaded; the opponent crest only when its file name is
			// non-empty, otherwise that image view is left as it was.
			Picasso.with(getActivity()).load(picRootUrl + "arsenal.png").into(isHome ? team1Pic : team2Pic);
			if(currentFixture.oc != null && !currentFixture.oc.isEmpty()){
				Picasso.with(getActivity()).load(picRootUrl + currentFixture.oc).into(isHome ? team2Pic : team1Pic);
			}
			
			// When hasTime is false the day part is still printed from the date, but the clock
			// text falls back to defaultTime.
			String startTime = currentFixture.hasTime ? timeDTF.print(currentFixture.d) : defaultTime;
			String startDay = dayDF.print(currentFixture.d);
			
			// The check_back string takes two format arguments, time first and day second.
			String checkBackStr = String.format(getString(R.string.check_back), startTime, startDay);
			checkBack.setText(checkBackStr);
			
		}
		
	}
	
	/**
	 * Live state: fills names, scores and crests, the goal lists under each crest, both timelines
	 * and the commentary adapter. Scores come from the event, while goals and timeline entries are
	 * read from the MatchLiveEvent table with no match filter, so the table must hold only this
	 * match's events.
	 */
	public void setLiveData(MatchLiveLoadedEvent event){
		noLiveContainer.setVisibility(View.GONE);
		listview.setVisibility(View.VISIBLE);
		
		Fixture currentFixture = event.fixture;
		Integer currentHomeScore = event.homeScore;
		Integer currentAwayScore = event.awayScore;
		
		if(currentFixture != null){
			boolean isHome = currentFixture.h.equals("Y");
			//display the score from 30 minutes before the fixture start time
			boolean displayScore = (currentFixture.d != null && currentFixture.d.minusMinutes(30).isBeforeNow()) ? true : false;
			
			if(isHome){
				getView().setBackgroundResource(R.drawable.fixture_current_match_home_bg);
			}
			else{
				getView().setBackgroundResource(R.drawable.fixture_current_match_away_bg);
			}
			
			//remove padding
			getView().setPadding(0, 0, 0, 0);
			
			//score dash
			if(displayScore){
				scoreDash.setText("-");
			}else{
				scoreDash.setText("V");
			}
			
			//home team
			team1Name.setText((isHome ? getString(R.string.arsenal) : currentFixture.on).toUpperCase());
			if(displayScore){
				team1Score.setText(currentHomeScore.toString());
				// The featured club's score is red and the opponent's white-grey, whichever side
				// the club is on.
				team1Score.setTextColor(isHome ? getResources().getColor(R.color.red) : getResources().getColor(R.color.white_grey));
			}else{
				team1Score.setText(null);
			}
			Picasso.with(getActivity()).load(picRootUrl + "arsenal.png").into(isHome ? team1Pic : team2Pic);
			
			//away team
			team2Name.setText((isHome ? currentFixture.on : getString(R.string.arsenal)).toUpperCase());
			if(displayScore){
				team2Score.setText(currentAwayScore.toString());
				team2Score.setTextColor(isHome ? getResources().getColor(R.color.white_grey) : getResources().getColor(R.color.red));
			}else{
				team2Score.setText(null);
			}
			Picasso.with(getActivity()).load(picRootUrl + currentFixture.oc).into(isHome ? team2Pic : team1Pic);
			
			//goals
			List<MatchLiveEvent> arsenalGoals = new Select().from(MatchLiveEvent.class).where("Type = ? AND IsInArsenalTeam = ? AND Kind != ?", MatchLive.TYPE_GOAL, true, "og").execute();
			List<MatchLiveEvent> opponentInArsenalGoals = new Select().from(MatchLiveEvent.class).where("Type = ? AND IsInArsenalTeam = ? AND Kind = ?", MatchLive.TYPE_GOAL, false, "og").execute();
			for(MatchLiveEvent e : opponentInArsenalGoals){
				arsenalGoals.add(e);
			}
			Collections.sort(arsenalGoals);
			
			List<MatchLiveEvent> opponentGoals = new Select().from(MatchLiveEvent.class).where("Type = ? AND IsInArsenalTeam = ? AND Kind != ?", MatchLive.TYPE_GOAL, false, "og").execute();
			List<MatchLiveEvent> arsenalInOpponentGoals = new Select().from(MatchLiveEvent.class).where("Type = ? AND IsInArsenalTeam = ? AND Kind = ?", MatchLive.TYPE_GOAL, true, "og").execute();
			for(MatchLiveEvent e : arsenalInOpponentGoals){
				opponentGoals.add(e);
			}
			Collections.sort(opponentGoals);
			
			//display goals for home team first
			goalContainerLeft.removeAllViews();
			// Home goals fill the left column. Each line reads player (minute), with og or pen
			// added for kinds og and p, so a penalty at minute 23 shows as Name (23 pen).
			for(MatchLiveEvent e : (isHome ? arsenalGoals :  opponentGoals)){
				TypefacedTextView goalTV = (TypefacedTextView) inflater.inflate(R.layout.match_centre_simple_textview, goalContainerLeft, false);
				String goalText = e.playername + " (" + e.minutes;
				if(e.kind.equals("og")){
					goalText += " og)";
				}else if(e.kind.equals("p")){
					goalText += " pen)";
				}else{
					goalText += ")";
				}
				goalTV.setText(goalText);
				goalContainerLeft.addView(goalTV);
			}
			goalContainerRight.removeAllViews();
			for(MatchLiveEvent e : (isHome ? opponentGoals : arsenalGoals)){
				TypefacedTextView goalTV = (TypefacedTextView) inflater.inflate(R.layout.match_centre_simple_textview, goalContainerRight, false);
				String goalText = e.playername + " (" + e.minutes;
				if(e.kind.equals("og")){
					goalText += " og)";
				}else if(e.kind.equals("p")){
					goalText += " pen)";
				}else{
					goalText += ")";
				}
				goalTV.setText(goalText);
				goalContainerRight.addView(goalTV);
			}
			
			// maxSize is the longer goal list, since both columns share one header height.
			int maxSize = arsenalGoals.size() > opponentGoals.size() ? arsenalGoals.size() : opponentGoals.size();
			
			//height of transparent header (adjust screen scale) + 1 line * size of goals + picture height
			int transparentHeaderHeight = (int) Math.ceil(picContainerHeight + maxSize * simpleTextViewHeight + goalContainerPadding*2);
			View v = headerView.findViewById(R.id.transparent_header);
			v.getLayoutParams().height = transparentHeaderHeight;
			v.requestLayout();
			
			dataContainerHeight = Float.valueOf(transparentHeaderHeight);
			// Continuing the example, 292 - 2*(80 + 26) = 80, so dataContainer starts moving once
			// the header row has scrolled 80 px up.
			startPushing = dataContainerHeight - 2*(nameContainerHeight + scoreMarginTop);
			
			//timeline
			//get all events for arsenal and opponent, own goals counted for the other team
			List<MatchLiveEvent> arsenalEvents = new Select().from(MatchLiveEvent.class).where("IsInArsenalTeam = ? AND Kind != ?", true, "og").execute();
			for(MatchLiveEvent e : opponentInArsenalGoals){
				arsenalEvents.add(e);
			}
			Collections.sort(arsenalEvents);
			List<MatchLiveEvent> opponentEvents = new Select().from(MatchLiveEvent.class).where("IsInArsenalTeam = ? AND Kind != ?", false, "og").execute();
			for(MatchLiveEvent e : arsenalInOpponentGoals){
				opponentEvents.add(e);
			}
			Collections.sort(opponentEvents);
			
			timelineHomeName.setBackgroundResource(isHome ? R.color.red : R.color.light_blue_grey);
			timelineAwayName.setBackgroundResource(isHome ? R.color.light_blue_grey : R.color.red);
			// Timeline labels are the first three letters of each team name, upper-cased.
			timelineHomeName.setText(isHome ? getString(R.string.arsenal).substring(0, 3).toUpperCase() : currentFixture.on.substring(0, 3).toUpperCase());
			timelineAwayName.setText(isHome ? currentFixture.on.substring(0, 3).toUpperCase() : getString(R.string.arsenal).substring(0, 3).toUpperCase());
			
			timelineHomeLine.setBackgroundResource(isHome ? R.color.red : R.color.light_blue_grey);
			timelineAwayLine.setBackgroundResource(isHome ? R.color.light_blue_grey : R.color.red);
			
			// The first three children of each timeline layout are fixed parts and are kept;
			// everything after them came from an earlier buildTimeline call and is removed so
			// repeated live updates do not stack icons. Each layout needs at least three children.
			homeEventTimeline.removeViews(3, homeEventTimeline.getChildCount()-3);
			awayEventTimeline.removeViews(3, awayEventTimeline.getChildCount()-3);
			// Hidden again here; buildTimeline shows it when any drawn event is at minute 100 or
			// later.
			after90mnTimeline.setVisibility(View.GONE);
			
			// The club's events go on the home row when it plays at home and on the away row
			// otherwise; the third argument tells buildTimeline which list is the club's, which
			// sets colours and side.
			buildTimeline(arsenalEvents, (isHome ? homeEventTimeline : awayEventTimeline), true, isHome);
			buildTimeline(opponentEvents, (isHome ? awayEventTimeline : homeEventTimeline), false, isHome);
			
			List<MatchLiveTextCommentary> liveTextCommentaries = event.liveTextCommentaries;
			// When the event carries no commentary the previous adapter stays on the list.
			if(liveTextCommentaries != null){
				adapter = new LiveTextCommentaryAdapter(getActivity(), liveTextCommentaries);
				listview.setAdapter(adapter);
			}
			
		}		
		
	}
	
	/**
	 * Adds one indicator and one icon per event to eventsLayout, in list order, placed
	 * horizontally by minute. An event at the same minute as the previous one replaces that pair
	 * with a numbered icon, so equal minutes must be adjacent, which the sorted lists provide.
	 */
	void buildTimeline(List<MatchLiveEvent> events, RelativeLayout eventsLayout, boolean isArsenal, boolean isHome){
		
		// Both counters reset on each call, so the home and away rows are grouped separately.
		int previousMinutes = 0;
		int sameTimeCounter = 1;
		
		for(MatchLiveEvent event : events){
			
			// Substitution events of kind on are skipped and do not update previousMinutes, so
			// they neither draw nor break a same-minute group.
			if(event.type.intValue() == MatchLive.TYPE_ONOFF && event.kind.equals("on")){
				continue;
			}
			
			int currentMinutes = event.minutes;
			if(currentMinutes >= 100){
				after90mnTimeline.setVisibility(View.VISIBLE);
			}
			
			
			//if previous event and this event are at the same time, replace the previous indicator and icon with a counter icon
			if(currentMinutes == previousMinutes){
				sameTimeCounter++;
				eventsLayout.removeViewAt(eventsLayout.getChildCount()-1);
				eventsLayout.removeViewAt(eventsLayout.getChildCount()-1);
			}else{
				sameTimeCounter = 1;
			}
			
			//add a line indicator pointing to minutes marker
			ImageView timeIndicator = new ImageView(getActivity());
			RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(timelineIndicatorWidth.intValue(), timelineIndicatorHeight.intValue());
			// Red marks the club and grey the opponent; the indicator points up on the home row
			// and down on the away row.
			if(isHome && isArsenal){
				timeIndicator.setImageResource(R.drawable.timeline_indicator_red_up);
			}
			else if(isHome && !isArsenal){
				timeIndicator.setImageResource(R.drawable.timeline_indicator_grey_down);
			}
			else if(!isHome && isArsenal){
				timeIndicator.setImageResource(R.drawable.timeline_indicator_red_down);
			}
			else{
				timeIndicator.setImageResource(R.drawable.timeline_indicator_grey_up);
			}
			//for home and Arsenal events or other team and not arsenal events
			if((isHome && isArsenal) || (!isHome && !isArsenal)){
				indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				// Centres the indicator under the minute marker: at density 1.0 and minute 23, 50
				// + 23*20 + 100/2 - 14/2 = 553 px.
				indicatorParams.setMargins((int)(timelinePaddingLeft + currentMinutes*timelineMinuteWidth + timelineMinuteTextViewWidth/2 - timelineIndicatorWidth/2), 0, 0, timelineLineHeight.intValue());
			}
			//away team events
			else{
				indicatorParams.setMargins((int)(timelinePaddingLeft + currentMinutes*timelineMinuteWidth + timelineMinuteTextViewWidth/2 - timelineIndicatorWidth/2), timelineLineHeight.intValue(), 0, 0);
			}
			
			timeIndicator.setLayoutParams(indicatorParams);
			eventsLayout.addView(timeIndicator);
			
			//add icon corresponding to current event
			ImageView imageViewIcon = new ImageView(getActivity());
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(timelineIconSize.intValue(), timelineIconSize.intValue()); 
			//for home and Arsenal events or other team and not arsenal events
			if((isHome && isArsenal) || (!isHome && !isArsenal)){
				iconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				// Same centring with the icon width: at density 1.0 and minute 23, 50 + 460 + 50 -
				// 15 = 545 px, with the larger icon margin keeping it clear of the indicator.
				iconParams.setMargins((int)(timelinePaddingLeft + currentMinutes*timelineMinuteWidth + timelineMinuteTextViewWidth/2 - timelineIconSize/2), 0, 0, timelineIconMargin.intValue());
			}
			//away team events
			else{
				iconParams.setMargins((int)(timelinePaddingLeft + currentMinutes*timelineMinuteWidth + timelineMinuteTextViewWidth/2 - timelineIconSize/2), timelineIconMargin.intValue(), 0, 0);
			}
			imageViewIcon.setLayoutParams(iconParams);
			imageViewIcon.setScaleType(ImageView.ScaleType.FIT_XY);
			
			Integer drawableResource = null;
			// A single event picks its icon by type and kind: card kinds y and r give yellow and
			// red, any other card kind the double-card icon.
			if(sameTimeCounter == 1){
				if(event.type.intValue() == MatchLive.TYPE_CARD){
					if(event.kind.equals("y")){
						drawableResource = R.drawable.ic_event_yellow_card;
					}else if(event.kind.equals("r")){
						drawableResource = R.drawable.ic_event_red_card;
					}else{
						drawableResource = R.drawable.ic_event_double_card;
					}
				}
				else if(event.type.intValue() == MatchLive.TYPE_GOAL){
					drawableResource = R.drawable.ic_event_footbal_scrubber;
				}
				else if(event.type.intValue() == MatchLive.TYPE_ONOFF){
					drawableResource = R.drawable.ic_event_substitution;
				}
			}else{
				// Grouped events use drawables ic_event_2 to ic_event_9 looked up by name, and
				// groups of ten or more share ic_event_10.
				if(sameTimeCounter < 10){
					drawableResource = getResources().getIdentifier("ic_event_" + sameTimeCounter, "drawable", getActivity().getPackageName());				}
				else{
					drawableResource = getResources().getIdentifier("ic_event_10", "drawable", getActivity().getPackageName());
				}
			}
			imageViewIcon.setImageResource(drawableResource);
			
			eventsLayout.addView(imageViewIcon);
			
			// Only drawn events update previousMinutes.
			previousMinutes = currentMinutes;
			
		}
	}
	
	/**
	 * Moves dataContainer up at half the list's scroll speed once startPushing is passed, pins it
	 * at -scoreMarginTop with the red line shown, and fades the picture and goal rows as the
	 * header row leaves the screen.
	 */
	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(AbsListView listview, int state) {
			
		}
		
		@Override
		public void onScroll(AbsListView listview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			final View topChild = listview.getChildAt(0);
			
			// Only the header row's offset is used; once another row is first, the last position
			// and alpha stay as they were.
			if(listview.getFirstVisiblePosition() == 0 && topChild != null){
				final int firstViewTop = topChild.getTop();
				final Float fVT = Float.valueOf(firstViewTop);
				//push away dataContainer
				if(startPushing + fVT >= 0){
					dataContainer.setY(initialY);
				}
				else{
					final Float ty = initialY + ((startPushing + fVT)/2);
					if(ty < -scoreMarginTop){
						dataContainer.setY(-scoreMarginTop);
						//show score container red line
						redLineBottomName.setVisibility(View.VISIBLE);
					}
					else{
						dataContainer.setY(ty);
						//hide score container red line
						redLineBottomName.setVisibility(View.INVISIBLE);
					}
				}
				//set alpha
				if(firstViewTop == 0){
					picContainer.setAlpha(1);
					goalContainer.setAlpha(1);
				}
				else if(dataContainerHeight + fVT > 0){
					// Alpha falls linearly with the header row's offset: with a height of 292 and
					// a top of -146 both rows sit at 0.5.
					final Float alpha = (dataContainerHeight + fVT)/dataContainerHeight;
					picContainer.setAlpha(alpha);
					goalContainer.setAlpha(alpha);
				}
				else{
					picContainer.setAlpha(0);
					goalContainer.setAlpha(0);
				}
			}
		}
	};

}
