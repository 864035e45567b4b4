/*
 * Builds the home screen: a latest-match card, a three-row league table extract, the latest news,
 * the latest team news, the top scorer, and two grids of square buttons. onCreate sets up a
 * ContentProvider with eight feed keys. onResume subscribes to EventBus and starts a
 * self-reposting load loop, which onPause stops. Each ContentProvider.DataLoadedEvent goes to
 * setData, which fills the sections only when all eight keys are in its map. After the first full
 * fill, later events redraw only the sections whose ContentRequest has reload set. Taps post
 * sticky click events and send analytics.
 */
package com.cylano.official.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.ArsenalApp;
import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.ContentProvider.ContentRequest;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.CurrentPlayerClickEvent;
import com.cylano.official.eventbusobjects.FixtureClickEvent;
import com.cylano.official.eventbusobjects.HideSpinnerEvent;
import com.cylano.official.eventbusobjects.LeagueTableClickEvent;
import com.cylano.official.eventbusobjects.NewsClickEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.eventbusobjects.ShowSpinnerEvent;
import com.cylano.official.eventbusobjects.TeamNewsClickEvent;
import com.cylano.official.objects.CompetitionFixtures;
import com.cylano.official.objects.Fixture;
import com.cylano.official.objects.News;
import com.cylano.official.objects.Player;
import com.cylano.official.objects.TableRow;
import com.cylano.official.objects.TeamInfo;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Fragment that owns the home layout; view references are found once in onViewCreated, and data
 * fields are filled by the set* methods for the click listeners to read.
 */
public class HomeFragment extends Fragment {

    /**
     * Static, so its value is shared by every instance: onResume sets it to true and onPause to
     * false.
     */
    public static boolean isResumed = false;

    private ContentProvider contentProvider;
    private Handler handler = new Handler();

    /**
     * Text of the single object from the current-match feed; setCurrentMatchFixture uses it as the
     * Title key for the local Fixture lookup.
     */
    private String currentMatch;
    /**
     * Last fixture shown in the match card; currentMatchClickListener posts it, and stays silent
     * while it is null.
     */
    private Fixture currentMatchFixture;
    /**
     * False until setData has filled every section once, and reset to false in onPause; while
     * false, each set* method redraws regardless of its reload flag.
     */
    private boolean isDataDisplayed = false;
    /**
     * Padding of the fixture card as inflated, captured in onViewCreated so it can be restored
     * after the card's background is swapped.
     */
    private int fixtureContainerLeftPadding;
    private int fixtureContainerTopPadding;
    private int fixtureContainerRightPadding;
    private int fixtureContainerBottomPadding;

    private RelativeLayout fixtureContainer;
    private AutofitTypefacedTextView cdName;
    private AutofitTypefacedTextView tvChannel;
    private TypefacedTextView scoreDash;
    private AutofitTypefacedTextView team1Name;
    private TypefacedTextView team1Score;
    private ImageView team1Pic;
    private AutofitTypefacedTextView team2Name;
    private TypefacedTextView team2Score;
    private ImageView team2Pic;
    private TypefacedTextView date;
    private TypefacedTextView day;
    private View separator;
    private RelativeLayout currentMatchPreviewOrReportContainer;
    private ImageView currentMatchPreviewOrReportPic;
    private TypefacedTextView currentMatchPreviewOrReportTitle;

    private LinearLayout leagueTableContainer;
    private AutofitTypefacedTextView leaguePosition;
    private RelativeLayout arsenalPositionContainer;
    private TypefacedTextView arsenalPosition;
    private LinearLayout leagueTableResults;

    /**
     * Set by setLatestNews and read by latestNewsClickListener; it stays null until a News row has
     * been shown.
     */
    private News latestNews;
    private RelativeLayout latestNewsContainer;
    private ImageView latestNewsPic;
    private TypefacedTextView latestNewsTitle;

    /**
     * First entry of the team-news array, kept for latestTeamNewsClickListener.
     */
    private TeamInfo latestTeamNews;
    private RelativeLayout latestTeamNewsContainer;
    private ImageView latestTeamNewsPic;
    private TypefacedTextView latestTeamNewsName;
    private TypefacedTextView latestTeamNewsInjury;

    /**
     * Player row found from the stored top-scorer id, kept for topScorerClickListener.
     */
    private Player topScorer;
    private LinearLayout topScorerContainer;
    private ImageView topScorerPic;
    private AutofitTypefacedTextView topScorerName;
    private TypefacedTextView topScorerNumGoals;

    private TypefacedTextView currentMatchSectionTitle;
    private TypefacedTextView leagueTableSectionTitle;
    private TypefacedTextView latestNewsSectionTitle;
    private TypefacedTextView latestTeamNewsSectionTitle;
    private TypefacedTextView topScorerSectionTitle;
    private TypefacedTextView connectSectionTitle;
    private TypefacedTextView moreSectionTitle;

    private LinearLayout connectContainer1;
    private LinearLayout connectContainer2;

    private LinearLayout moreContainer1;
    private LinearLayout moreContainer2;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public HomeFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each fragment instance gets its own provider; the eight key strings passed here must
        // match the keys setData checks, or setData never fills the screen.
        contentProvider = new ContentProvider();
        contentProvider.init(getActivity(), null, "ARSFeedEndpointCurrentMatch",
                "ARSFeedEndpointFixtures", "ARSFeedEndpointMatchPreview",
                "ARSFeedEndpointMatchReport", "ARSFeedEndpointLeagueTable",
                "ARSFeedEndpointNews", "ARSFeedEndpointTeamNews",
                "ARSFeedEndpointPlayersCurrent");
        // Analytics fire once per fragment creation, not on every resume.
        FlurryAgent.logEvent("Screen Viewed - Home");
        GAUtils.sendScreenViewed(getActivity(), "Home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Screen width in pixels drives both the picture heights and the button sizes computed
        // below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ((TypefacedTextView)getView().findViewById(R.id.header_title)).setText(R.string.arsenal);

        // News photo heights
        int higherPicHeight = (int) (((float) displayMetrics.widthPixels / 510f) * 287f);
        // Both heights scale with screen width over a 510-unit base: a 1080 px wide screen gives
        // 1080/510*287 = 607 px for the higher pictures and 1080/510*321 = 679 px for this lower
        // one, after truncation.
        int lowerPicHeight = (int) (((float) displayMetrics.widthPixels / 510f) * 321f);

        fixtureContainer = (RelativeLayout) view.findViewById(R.id.current_match_fixture);
        // The fixture card and the preview/report card share one listener, so tapping either opens
        // the same fixture.
        fixtureContainer.setOnClickListener(currentMatchClickListener);
        // Each section title sits inside its own included header, so the lookup first finds the
        // header and then its inner R.id.title view.
        currentMatchSectionTitle = (TypefacedTextView) view.findViewById(R.id.current_match_section_title)
                .findViewById(R.id.title);
        currentMatchSectionTitle.setText(R.string.latest_match);

        cdName = (AutofitTypefacedTextView) fixtureContainer.findViewById(R.id.cd_name);
        tvChannel = (AutofitTypefacedTextView) fixtureContainer.findViewById(R.id.tv_channel);
        scoreDash = (TypefacedTextView) fixtureContainer.findViewById(R.id.score_dash);
        team1Name = (AutofitTypefacedTextView) fixtureContainer.findViewById(R.id.team_1_name);
        team1Score = (TypefacedTextView) fixtureContainer.findViewById(R.id.team_1_score);
        team1Pic = (ImageView) fixtureContainer.findViewById(R.id.team_1_pic);
        team2Name = (AutofitTypefacedTextView) fixtureContainer.findViewById(R.id.team_2_name);
        team2Score = (TypefacedTextView) fixtureContainer.findViewById(R.id.team_2_score);
        team2Pic = (ImageView) fixtureContainer.findViewById(R.id.team_2_pic);
        day = (TypefacedTextView) fixtureContainer.findViewById(R.id.day);
        date = (TypefacedTextView) fixtureContainer.findViewById(R.id.date);
        separator = fixtureContainer.findViewById(R.id.separator);

        currentMatchPreviewOrReportContainer = (RelativeLayout) view.findViewById(R.id.current_match_report);
        currentMatchPreviewOrReportContainer.setOnClickListener(currentMatchClickListener);
        currentMatchPreviewOrReportPic = (ImageView) currentMatchPreviewOrReportContainer.findViewById(R.id.pic);
        // Layout params are changed before the first layout pass, so no requestLayout call is
        // needed here.
        currentMatchPreviewOrReportPic.getLayoutParams().height = higherPicHeight;
        currentMatchPreviewOrReportTitle = (TypefacedTextView) currentMatchPreviewOrReportContainer.findViewById(R.id.title);

        // These values must be read before setCurrentMatchFixture changes the background, because
        // setBackgroundResource can replace a view's padding with the drawable's own padding.
        fixtureContainerLeftPadding = fixtureContainer.getPaddingLeft();
        fixtureContainerTopPadding = fixtureContainer.getPaddingTop();
        fixtureContainerRightPadding = fixtureContainer.getPaddingRight();
        fixtureContainerBottomPadding = fixtureContainer.getPaddingBottom();

        leagueTableContainer = (LinearLayout)getView().findViewById(R.id.table_container);
        leagueTableContainer.setOnClickListener(tableClickListener);
        // Unlike the other section titles, this one gets no text here; setLeagueTable sets it from
        // the competition name when that competition is found.
        leagueTableSectionTitle = (TypefacedTextView) getView().findViewById(R.id.league_table_section_title)
                .findViewById(R.id.title);
        arsenalPositionContainer = (RelativeLayout)getView().findViewById(R.id.position_container);
        leaguePosition = (AutofitTypefacedTextView)arsenalPositionContainer.findViewById(R.id.text);
        // Label for the position box; the number itself is written by setLeagueTable.
        leaguePosition.setText(getString(R.string.league_position));
        arsenalPosition = (TypefacedTextView)arsenalPositionContainer.findViewById(R.id.num);
        leagueTableResults = (LinearLayout)getView().findViewById(R.id.league_table);

        latestNewsSectionTitle = (TypefacedTextView) getView().findViewById(R.id.latest_news_section_title)
                .findViewById(R.id.title);
        latestNewsSectionTitle.setText(R.string.latest_news);
        latestNewsContainer = (RelativeLayout)view.findViewById(R.id.latest_news);
        latestNewsContainer.setOnClickListener(latestNewsClickListener);
        latestNewsPic = (ImageView) latestNewsContainer.findViewById(R.id.pic);
        latestNewsPic.getLayoutParams().height = higherPicHeight;
        latestNewsTitle = (TypefacedTextView) latestNewsContainer.findViewById(R.id.title);

        latestTeamNewsSectionTitle = (TypefacedTextView) getView().findViewById(R.id.latest_team_news_section_title)
                .findViewById(R.id.title);
        latestTeamNewsSectionTitle.setText(R.string.latest_team_news);
        latestTeamNewsContainer = (RelativeLayout)view.findViewById(R.id.latest_team_news);
        latestTeamNewsContainer.setOnClickListener(latestTeamNewsClickListener);
        latestTeamNewsPic = (ImageView) latestTeamNewsContainer.findViewById(R.id.pic);
        latestTeamNewsPic.getLayoutParams().height = lowerPicHeight;
        latestTeamNewsName = (TypefacedTextView) latestTeamNewsContainer.findViewById(R.id.name);
        latestTeamNewsInjury= (TypefacedTextView) latestTeamNewsContainer.findViewById(R.id.injury);

        topScorerSectionTitle= (TypefacedTextView) getView().findViewById(R.id.top_scorer_section_title)
                .findViewById(R.id.title);
        topScorerSectionTitle.setText(R.string.top_scorer);
        topScorerContainer = (LinearLayout)view.findViewById(R.id.top_scorer);
        topScorerContainer.setOnClickListener(topScorerClickListener);
        topScorerPic = (ImageView) topScorerContainer.findViewById(R.id.pic);
        topScorerPic.getLayoutParams().height = lowerPicHeight;
        topScorerName = (AutofitTypefacedTextView)topScorerContainer.findViewById(R.id.name);
        topScorerNumGoals= (TypefacedTextView) topScorerContainer.findViewById(R.id.num_goals);

        connectSectionTitle = (TypefacedTextView) getView().findViewById(R.id.connect_section_title)
                .findViewById(R.id.title);
        connectSectionTitle.setText(R.string.connect);
        connectContainer1 = (LinearLayout)view.findViewById(R.id.connect_container_1);
        connectContainer2 = (LinearLayout)view.findViewById(R.id.connect_container_2);

        // Three square buttons share the width left after 80 dp of margins: on a 720 px screen at
        // density 2, (720 - 160) / 3 = 186 px, with the division truncating.
        int connectBtnWidth = (int) (displayMetrics.widthPixels - (80f * displayMetrics.density)) / 3;

        // Each connect row must have at least three children, because getChildAt returns null past
        // the end and the chained call would then fail.
        for (int i=0; i<3; i++) {
            connectContainer1.getChildAt(i).getLayoutParams().width = connectBtnWidth;
            connectContainer1.getChildAt(i).getLayoutParams().height = connectBtnWidth;
            connectContainer2.getChildAt(i).getLayoutParams().width = connectBtnWidth;
            connectContainer2.getChildAt(i).getLayoutParams().height = connectBtnWidth;
        }

        moreSectionTitle= (TypefacedTextView) getView().findViewById(R.id.more_section_title)
                .findViewById(R.id.title);
        moreSectionTitle.setText(R.string.more_from_arsenal);
        moreContainer1 = (LinearLayout)view.findViewById(R.id.more_container_1);
        moreContainer2 = (LinearLayout)view.findViewById(R.id.more_container_2);

        // Same formula as the connect buttons, so both grids get identical square sizes.
        int moreBtnWidth = (int) (displayMetrics.widthPixels - (80f * displayMetrics.density)) / 3;

        // The same three-child requirement holds for both more rows.
        for (int i=0; i<3; i++) {
            moreContainer1.getChildAt(i).getLayoutParams().width = moreBtnWidth;
            moreContainer1.getChildAt(i).getLayoutParams().height = moreBtnWidth;
            moreContainer2.getChildAt(i).getLayoutParams().width = moreBtnWidth;
            moreContainer2.getChildAt(i).getLayoutParams().height = moreBtnWidth;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner stays up until setData posts HideSpinnerEvent after a complete fill, or
        // until onPause hides it.
        EventBus.getDefault().postSticky(new ShowSpinnerEvent());
        isResumed = true;
        // Registration happens before the first load so that a DataLoadedEvent posted by that load
        // reaches onEvent.
        EventBus.getDefault().register(this);
        contentProvider.registerEventBus();
        // Calling run directly loads at once, and run then schedules the next load.
        handlerTask.run();
    }

    @Override
    public void onPause() {
        // Because isDataDisplayed is cleared here, the next resume redraws every section even when
        // no reload flag is set.
        EventBus.getDefault().postSticky(new HideSpinnerEvent());
        isResumed = false;
        isDataDisplayed = false;
        // Removing the pending callback breaks the repost chain in handlerTask, so no loads run
        // while the fragment is paused.
        handler.removeCallbacks(handlerTask);
        contentProvider.pause();
        // Unregistering here pairs with the register in onResume; EventBus 2 rejects registering
        // the same subscriber twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * EventBus 2 routes events to this method by its name onEvent and its DataLoadedEvent
     * parameter type, for as long as the fragment is registered.
     */
    @SuppressWarnings("unused")
    public void onEvent(ContentProvider.DataLoadedEvent event) {
        setData(event.contentRequestMap);
    }

    private void setData(Map<String, ContentRequest> contentRequestMap) {
        // A partial map fills nothing and leaves the spinner showing; a later event carrying all
        // eight keys fills the screen.
        if (contentRequestMap.containsKey("ARSFeedEndpointCurrentMatch")
                && contentRequestMap.containsKey("ARSFeedEndpointFixtures")
                && contentRequestMap.containsKey("ARSFeedEndpointMatchPreview")
                && contentRequestMap.containsKey("ARSFeedEndpointMatchReport")
                && contentRequestMap.containsKey("ARSFeedEndpointLeagueTable")
                && contentRequestMap.containsKey("ARSFeedEndpointNews")
                && contentRequestMap.containsKey("ARSFeedEndpointTeamNews")
                && contentRequestMap.containsKey("ARSFeedEndpointPlayersCurrent")) {
            // setCurrentMatch must run before setCurrentMatchFixture, because the fixture lookup
            // reads the currentMatch string it sets.
            setCurrentMatch(contentRequestMap.get("ARSFeedEndpointCurrentMatch"));
            setCurrentMatchFixture(contentRequestMap.get("ARSFeedEndpointFixtures"));
            setCurrentMatchPreviewOrReport(contentRequestMap.get("ARSFeedEndpointMatchPreview"),
                    contentRequestMap.get("ARSFeedEndpointMatchReport"));
            setLeagueTable(contentRequestMap.get("ARSFeedEndpointLeagueTable"));
            setLatestNews(contentRequestMap.get("ARSFeedEndpointNews"));
            setLatestTeamNews(contentRequestMap.get("ARSFeedEndpointTeamNews"));
            setTopScorer(contentRequestMap.get("ARSFeedEndpointPlayersCurrent"));
            // From here on, each set* method redraws only when its own ContentRequest has reload
            // set.
            isDataDisplayed = true;
            EventBus.getDefault().postSticky(new HideSpinnerEvent());
        }
    }

    /**
     * Stores the match title only when the feed returned exactly one object; with any other count,
     * or with an error, currentMatch keeps its previous value (null before the first success) and
     * a message is posted.
     */
    private void setCurrentMatch(ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                if (content.objectList.size() == 1) {
                    currentMatch = content.objectList.get(0).toString();
                } else {
                    EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
                }
            }
        }
    }

    /**
     * Fills the match card from the local Fixture table; the feed content here supplies only the
     * error and reload flags.
     */
    private void setCurrentMatchFixture(ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            // Also reached when setCurrentMatch failed on the very first load, because
            // currentMatch is then still null.
            if (currentMatch == null || currentMatch.isEmpty()) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                if (content.errorMsg != null) {
                    EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
                } else {
                    // The fixture is found by the title read in setCurrentMatch, and its
                    // competition by the fixture's competition id c.
                    currentMatchFixture = new Select()
                            .from(Fixture.class)
                            .where("Title = ?", currentMatch)
                            .executeSingle();
                    // With no Fixture row titled with currentMatch, the card keeps whatever it
                    // showed before.
                    if (currentMatchFixture == null) {
                        EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
                        return;
                    }
                    // A missing competition is tolerated: cdName then gets null text further down.
                    CompetitionFixtures competition = new Select()
                            .from(CompetitionFixtures.class)
                            .where("ArsId = ?", currentMatchFixture.c)
                            .executeSingle();

                    boolean displayScore = false;
                    // Scores show once 30 minutes before d has passed: for d at 15:00, a check at
                    // 14:31 shows scores with a dash, and a check at 14:29 shows "V" and empty
                    // scores. When d is null, scores are never shown.
                    if (currentMatchFixture.d != null && currentMatchFixture.d.minusMinutes(30).isBeforeNow()) {
                        displayScore = true;
                    }
                    // Only the exact string "Y" selects the home layout; any other value selects
                    // away.
                    boolean isHome = currentMatchFixture.h.equals("Y");

                    if (isHome) {
                        fixtureContainer.setBackgroundResource(R.drawable.fixture_current_match_home_bg);
                    } else {
                        fixtureContainer.setBackgroundResource(R.drawable.fixture_current_match_away_bg);
                    }
                    // Restores the padding captured in onViewCreated, which the background change
                    // above may have overwritten.
                    fixtureContainer.setPadding(fixtureContainerLeftPadding, fixtureContainerTopPadding,
                            fixtureContainerRightPadding, fixtureContainerBottomPadding);
                    team1Name.setTextColor(ArsenalApp.whiteGrey);
                    team2Name.setTextColor(ArsenalApp.whiteGrey);
                    cdName.setTextColor(ArsenalApp.whiteGrey);
                    date.setTextColor(ArsenalApp.whiteGrey);
                    tvChannel.setTextColor(ArsenalApp.whiteGrey);
                    day.setTextColor(ArsenalApp.whiteGrey);
                    separator.setBackgroundResource(R.drawable.fixtures_bar_red);

                    // Null text clears the competition label, so a stale name does not remain from
                    // an earlier fixture.
                    cdName.setText(competition != null ? competition.name : null);
                    tvChannel.setText(currentMatchFixture.tv);
                    if (displayScore) {
                        scoreDash.setText("-");
                    } else {
                        scoreDash.setText("V");
                    }
                    // Home places the own side (R.string.arsenal) on the left with a red score;
                    // the away branch mirrors this, putting the opponent from on and oc on the
                    // left and the red score on the right.
                    if (isHome) {
                        team1Name.setText(getString(R.string.arsenal).toUpperCase());
                        if (displayScore) {
                            team1Score.setText(currentMatchFixture.hs);
                            team1Score.setTextColor(ArsenalApp.red);
                        } else {
                            team1Score.setText(null);
                        }
                        // Crest URLs join the stored crest_pics_url prefix with a fixed file name
                        // for the own side, or with the oc value for the opponent.
                        Picasso.with(getActivity()).load(SharedPreferencesUtils.getStringPref(getActivity(), "crest_pics_url") + "arsenal.png")
                                .into(team1Pic);
                        team2Name.setText(currentMatchFixture.on.toUpperCase());
                        if (displayScore) {
                            team2Score.setText(currentMatchFixture.as);
                            team2Score.setTextColor(ArsenalApp.whiteGrey);
                        } else {
                            team2Score.setText(null);
                        }
                        Picasso.with(getActivity()).load(SharedPreferencesUtils.getStringPref(getActivity(), "crest_pics_url") + currentMatchFixture.oc)
                                .into(team2Pic);
                    } else {
                        team1Name.setText(currentMatchFixture.on.toUpperCase());
                        if (displayScore) {
                            team1Score.setText(currentMatchFixture.hs);
                            team1Score.setTextColor(ArsenalApp.whiteGrey);
                        } else {
                            team1Score.setText(null);
                        }
                        Picasso.with(getActivity()).load(SharedPreferencesUtils.getStringPref(getActivity(), "crest_pics_url") + currentMatchFixture.oc)
                                .into(team1Pic);
                        team2Name.setText(getString(R.string.arsenal).toUpperCase());
                        if (displayScore) {
                            team2Score.setText(currentMatchFixture.as);
                            team2Score.setTextColor(ArsenalApp.red);
                        } else {
                            team2Score.setText(null);
                        }
                        Picasso.with(getActivity()).load(SharedPreferencesUtils.getStringPref(getActivity(), "crest_pics_url") + "arsenal.png")
                                .into(team2Pic);
                    }

                    // "EEEE" prints the full weekday name; the two row patterns differ only in the
                    // trailing hour and minute.
                    DateTimeFormatter dayDTF = DateTimeFormat.forPattern("EEEE");
                    DateTimeFormatter rowDTF = DateTimeFormat.forPattern("d MMM yyyy HH:mm");
                    DateTimeFormatter rowDF = DateTimeFormat.forPattern("d MMM yyyy");
                    // When d is null, day and date keep their earlier text.
                    if (currentMatchFixture.d != null) {
                        day.setText(dayDTF.print(currentMatchFixture.d));
                        if (currentMatchFixture.hasTime) {
                            date.setText(rowDTF.print(currentMatchFixture.d));
                        } else {
                            // Without a known time, only the date is printed, followed by the
                            // R.string.tba text.
                            date.setText(rowDF.print(currentMatchFixture.d) + " " + getString(R.string.tba));
                        }
                    }
                }
            }
        }
    }

    /**
     * An error in either feed hides the card; otherwise a report, when one exists, wins over a
     * preview, and the card is hidden when both lists are empty.
     */
    private void setCurrentMatchPreviewOrReport(ContentRequest contentMatchPreview,
                                                ContentRequest contentMatchReport) {
        // Either request's reload flag triggers a redraw, because the choice between them depends
        // on both.
        if (!isDataDisplayed || contentMatchPreview.reload || contentMatchReport.reload) {
            if (contentMatchPreview.errorMsg != null || contentMatchReport.errorMsg != null) {
                currentMatchPreviewOrReportContainer.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                News currentMatchPreviewOrReport = null;

                if (contentMatchReport.objectList.size() > 0) {
                    currentMatchPreviewOrReport = (News) contentMatchReport.objectList.get(0);
                } else if (contentMatchPreview.objectList.size() > 0) {
                    currentMatchPreviewOrReport = (News) contentMatchPreview.objectList.get(0);
                }

                if (currentMatchPreviewOrReport != null) {
                    currentMatchPreviewOrReportContainer.setVisibility(View.VISIBLE);
                    currentMatchPreviewOrReportTitle.setText(currentMatchPreviewOrReport.title.toUpperCase());
                    Picasso.with(getActivity())
                            .load(currentMatchPreviewOrReport.mainImageUrl)
                            .into(currentMatchPreviewOrReportPic);
                } else {
                    currentMatchPreviewOrReportContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Expects exactly two objects, the TableRow array and then the competition id; any other count
     * leaves the table unchanged and posts no message.
     */
    private void setLeagueTable(ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                if (content.objectList.size() == 2) {
                    TableRow[] tableRowArray = (TableRow[]) content.objectList.get(0);
                    Integer competitionId = (Integer) content.objectList.get(1);
                    CompetitionFixtures competition =  new Select()
                            .from(CompetitionFixtures.class)
                            .where("ArsId = ?", competitionId)
                            .executeSingle();
                    if (competition != null) {
                        leagueTableSectionTitle.setText(competition.name.toUpperCase());
                    }
                    Integer arsenalPos = null;
                    String arsenalName = getString(R.string.arsenal);
                    // If several rows carry the own name, the last one's rank wins.
                    for (TableRow tableRow : tableRowArray) {
                        if (tableRow.name.equals(arsenalName)) {
                            arsenalPos = Integer.parseInt(tableRow.rank);
                        }
                    }
                    // Without a row for the own side, or with an empty array, an error message is
                    // posted and the old rows stay.
                    if (tableRowArray.length > 0 && arsenalPos != null) {
                        arsenalPosition.setText(arsenalPos.toString());
                        int startInd = 0;
                        int endInd = 0;
                        // Picks three rows around the own rank r: rank 1 gives indices 0 to 2;
                        // rank 5 of 20 gives r-2..r, so indices 3 to 5; rank 20 of 20 falls to the
                        // last branch and gives indices 17 to 19.
                        if (arsenalPos == 1) {
                            startInd = 0;
                            // With only one or two rows, rank 1 shows all of them instead of
                            // three.
                            if (tableRowArray.length > 2) {
                                endInd = 2;
                            } else {
                                endInd = tableRowArray.length - 1;
                            }
                        } else if (arsenalPos > 1 && arsenalPos < tableRowArray.length) {
                            startInd = arsenalPos - 2;
                            endInd = arsenalPos;
                        } else {
                            startInd = tableRowArray.length - 3;
                            endInd = tableRowArray.length - 1;
                        }
                        // Old rows are removed first so each refresh replaces the extract instead
                        // of appending to it.
                        leagueTableResults.removeAllViews();
                        for (int i = startInd; i <= endInd; i++) {
                            // Inflating with attachToRoot false keeps the table_row layout params,
                            // and addView below then attaches the row.
                            RelativeLayout tableRowView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.table_row, leagueTableResults, false);
                            TypefacedTextView rank = (TypefacedTextView) tableRowView.findViewById(R.id.rank);
                            TypefacedTextView name = (TypefacedTextView) tableRowView.findViewById(R.id.name);
                            TypefacedTextView played = (TypefacedTextView) tableRowView.findViewById(R.id.played);
                            TypefacedTextView goalDiff = (TypefacedTextView) tableRowView.findViewById(R.id.goal_diff);
                            TypefacedTextView points = (TypefacedTextView) tableRowView.findViewById(R.id.points);

                            // The own row is highlighted with a white background and red text; the
                            // others get light grey with grey text.
                            if (tableRowArray[i].name.equals(getString(R.string.arsenal))) {
                                tableRowView.setBackgroundColor(getResources().getColor(android.R.color.white));
                                rank.setTextColor(ArsenalApp.red);
                                name.setTextColor(ArsenalApp.red);
                                played.setTextColor(ArsenalApp.red);
                                goalDiff.setTextColor(ArsenalApp.red);
                                points.setTextColor(ArsenalApp.red);
                            } else {
                                tableRowView.setBackgroundColor(ArsenalApp.lightGrey);
                                rank.setTextColor(ArsenalApp.grey);
                                name.setTextColor(ArsenalApp.grey);
                                played.setTextColor(ArsenalApp.grey);
                                goalDiff.setTextColor(ArsenalApp.grey);
                                points.setTextColor(ArsenalApp.grey);
                            }

                            rank.setText(tableRowArray[i].rank);
                            name.setText(tableRowArray[i].name);
                            played.setText(tableRowArray[i].played);
                            goalDiff.setText(tableRowArray[i].goalDifference);
                            points.setText(tableRowArray[i].points);

                            leagueTableResults.addView(tableRowView);
                        }
                    } else {
                        EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
                    }
                }
            }
        }
    }

    /**
     * Ignores the feed's objectList: it reads every News row from the local table and shows the
     * first one the unordered query returns, hiding the card when none exist.
     */
    private void setLatestNews(ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                latestNewsContainer.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                //noinspection unchecked
                List<News> newsList = new Select()
                        .from(News.class)
                        .execute();
                if (newsList.size() > 0) {
                    latestNews = newsList.get(0);
                    latestNewsContainer.setVisibility(View.VISIBLE);
                    latestNewsTitle.setText(latestNews.title.toUpperCase());
                    Picasso.with(getActivity())
                            .load(latestNews.mainImageUrl)
                            .into(latestNewsPic);
                } else {
                    latestNewsContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Expects exactly one object, a TeamInfo array, and shows its first entry; an empty array
     * hides the card without a message.
     */
    private void setLatestTeamNews(ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                latestTeamNewsContainer.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                if (content.objectList.size() != 1) {
                    latestTeamNewsContainer.setVisibility(View.GONE);
                    EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
                } else {
                    TeamInfo[] teamNewsList = (TeamInfo[]) content.objectList.get(0);
                    if (teamNewsList.length > 0) {
                        latestTeamNews = teamNewsList[0];
                        latestTeamNewsContainer.setVisibility(View.VISIBLE);
                        latestTeamNewsName.setText(latestTeamNews.playerName.toUpperCase());
                        latestTeamNewsInjury.setText(latestTeamNews.type.toUpperCase());

                        // The picture comes from the local Player row matching playerPaid; with no
                        // such row the card is hidden even though its name and injury text were
                        // already set.
                        Player player = new Select()
                                .from(Player.class)
                                .where("Paid = ?", latestTeamNews.playerPaid)
                                .executeSingle();
                        if (player != null) {
                            Picasso.with(getActivity())
                                    .load("http://www.football-club.example" + player.picUrl)
                                    .into(latestTeamNewsPic);
                        } else {
                            latestTeamNewsContainer.setVisibility(View.GONE);
                        }
                    } else {
                        latestTeamNewsContainer.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Uses the feed only for the error and reload flags; the player id and goal count come from
     * the topScorerPaid and topScorerNumGoals preferences.
     */
    private void setTopScorer(ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                topScorerContainer.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // No stored id hides the card; so does an id with no matching Player row.
                if (SharedPreferencesUtils.getStringPref(getActivity(), "topScorerPaid") != null) {
                    topScorer = new Select()
                            .from(Player.class)
                            .where("Paid = ?", SharedPreferencesUtils.getStringPref(getActivity(), "topScorerPaid"))
                            .executeSingle();
                    if (topScorer != null) {
                        topScorerContainer.setVisibility(View.VISIBLE);
                        topScorerName.setText(topScorer.name.toUpperCase());
                        topScorerNumGoals.setText(SharedPreferencesUtils.getIntPref(getActivity(), "topScorerNumGoals").toString());
                        Picasso.with(getActivity()).load("http://www.football-club.example" + topScorer.picUrl).into(topScorerPic);
                    } else {
                        topScorerContainer.setVisibility(View.GONE);
                    }
                } else {
                    topScorerContainer.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Each run loads data and then reposts itself after Config.REFRESH_INTERVAL, so the loop lasts
     * until onPause removes the pending callback.
     */
    private Runnable handlerTask = new Runnable()
    {
        @Override
        public void run() {
            contentProvider.loadData();
            handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
        }
    };

    /**
     * Events are posted sticky, so a subscriber that registers after the tap still receives the
     * last one; analytics are sent even when there is no fixture to open.
     */
    private View.OnClickListener currentMatchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentMatchFixture != null) {
                EventBus.getDefault().postSticky(new FixtureClickEvent(currentMatchFixture));
            }
            FlurryAgent.logEvent("Event - Home (Match) Tapped");
            GAUtils.sendEvent(getActivity(), "Home", "Tapped", "Match");
        }
    };

    /**
     * The table tap always posts, because LeagueTableClickEvent carries no data.
     */
    private View.OnClickListener tableClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().postSticky(new LeagueTableClickEvent());
            FlurryAgent.logEvent("Event - Home (Table) Tapped");
            GAUtils.sendEvent(getActivity(), "Home", "Tapped", "Table");
        }
    };

    /**
     * Until setLatestNews has found a row, tapping only sends analytics.
     */
    private View.OnClickListener latestNewsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (latestNews != null) {
                EventBus.getDefault().postSticky(new NewsClickEvent(latestNews));
            }
            FlurryAgent.logEvent("Event - Home (News) Tapped");
            GAUtils.sendEvent(getActivity(), "Home", "Tapped", "News");
        }
    };

    /**
     * Posts the first team-news entry shown by setLatestTeamNews, and nothing while none has been
     * shown.
     */
    private View.OnClickListener latestTeamNewsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (latestTeamNews != null) {
                EventBus.getDefault().postSticky(new TeamNewsClickEvent(latestTeamNews));
            }
            FlurryAgent.logEvent("Event - Home (Team Info) Tapped");
            GAUtils.sendEvent(getActivity(), "Home", "Tapped", "Team Info");
        }
    };

    /**
     * Posts the Player row found by setTopScorer, and nothing while none was found.
     */
    private View.OnClickListener topScorerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (topScorer != null) {
                EventBus.getDefault().postSticky(new CurrentPlayerClickEvent(topScorer));
            }
            FlurryAgent.logEvent("Event - Home (Top Scorer) Tapped");
            GAUtils.sendEvent(getActivity(), "Home", "Tapped", "Top Scorer");
        }
    };

}
