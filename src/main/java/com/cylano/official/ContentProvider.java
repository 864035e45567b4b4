/*
 * Starts background feed services for a chosen set of keys, turns each service's result event into
 * in-memory objects or replaced database rows, and posts one DataLoadedEvent once every requested
 * key is marked loaded. init stores the context and match id, creates one ContentRequest per key
 * and registers with EventBus; loadData then starts one IntentService per key whose endpoint
 * preference exists and whose request has not started. Most onEventMainThread handlers check that
 * their key was requested, branch on the response code, fill objectList or rewrite tables, then
 * mark the request loaded and call checkDataLoaded. The current-match handler can supply the match
 * id and reruns loadData, so match-specific feeds can start after init was given a null id. After
 * the aggregate event is posted every request is reset, so the same keys can be loaded again.
 */
package com.cylano.official;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cylano.official.objects.ArsImage;
import com.cylano.official.objects.CompetitionCurrentPlayer;
import com.cylano.official.objects.CompetitionFixtures;
import com.cylano.official.objects.Fixture;
import com.cylano.official.objects.LiveAudio;
import com.cylano.official.objects.MatchLive;
import com.cylano.official.objects.MatchLiveEvent;
import com.cylano.official.objects.MatchLivePlayer;
import com.cylano.official.objects.MatchLiveTextCommentary;
import com.cylano.official.objects.Metadata;
import com.cylano.official.objects.News;
import com.cylano.official.objects.Player;
import com.cylano.official.objects.PlayerMyYear;
import com.cylano.official.objects.Season;
import com.cylano.official.objects.TableRow;
import com.cylano.official.objects.TeamInfo;
import com.cylano.official.objects.Video;
import com.cylano.official.services.GetCurrentMatchIntentService;
import com.cylano.official.services.GetFixturesIntentService;
import com.cylano.official.services.GetLeagueTableIntentService;
import com.cylano.official.services.GetLiveAudioIntentService;
import com.cylano.official.services.GetMatchGalleryIntentService;
import com.cylano.official.services.GetMatchLiveIntentService;
import com.cylano.official.services.GetMatchNewsIntentService;
import com.cylano.official.services.GetMatchPreviewIntentService;
import com.cylano.official.services.GetMatchReportIntentService;
import com.cylano.official.services.GetMatchVideoIntentService;
import com.cylano.official.services.GetMetadataIntentService;
import com.cylano.official.services.GetNewsIntentService;
import com.cylano.official.services.GetPlayerMyYearIntentService;
import com.cylano.official.services.GetPlayersCurrentIntentService;
import com.cylano.official.services.GetPlayersPreviousIntentService;
import com.cylano.official.services.GetTeamNewsIntentService;
import com.cylano.official.services.GetVideosIntentService;
import com.cylano.official.utils.JSONUtils;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the requested feeds and posts a DataLoadedEvent once all of them are loaded
 */
public class ContentProvider {
    /**
     * Log tag shared by every debug and error message in this class.
     */
    private final static String TAG = "ContentProvider";

    /**
     * Per-feed progress record kept in contentRequestMap. A request moves from started (service
     * launched by loadData) to loaded (result event handled, with or without error) and is cleared
     * by reset() once all requests have loaded.
     */
    public class ContentRequest {
        /**
         * Set by loadData when the service is launched; it stops a second loadData call, such as
         * the one from the current-match handler, from starting the same service twice.
         */
        public Boolean started;
        /**
         * Set by the feed's handler whether parsing worked or failed; checkDataLoaded waits until
         * this is true for every entry.
         */
        public Boolean loaded;
        /**
         * True only when the result came with code 200 and not from cache, so subscribers can tell
         * fresh data from cached or unchanged data.
         */
        public Boolean reload;
        /**
         * Null on success or a 204; otherwise the localized error_loading string.
         */
        public String errorMsg;
        /**
         * Feed-specific results added by the handler, for example the match id for the current
         * match, or state, home score, away score and commentary list, in that order, for the live
         * match feed.
         */
        public List<Object> objectList = new ArrayList<Object>();
    }

    public final static String KEY_CURRENT_MATCH = "current_match";


    /**
     * Used to read endpoint preferences, start services, read strings and write preferences; set
     * once in init and needed before loadData or any handler runs.
     */
    private Context context;
    /**
     * Match id passed as "match_id" to the match-specific services. May be null after init; the
     * current-match handler fills it from the feed or sets it to an empty string.
     */
    private String paid;

    /**
     * One entry per key passed to init; handlers ignore events whose key is not present, and
     * DataLoadedEvent hands this same map to subscribers.
     */
    public Map<String, ContentRequest> contentRequestMap;

    /**
     * Must run before loadData, since it creates the map and registers for events. Duplicate keys
     * in args collapse into one map entry, and an empty args list yields an empty map, for which
     * no handler ever calls checkDataLoaded, so no DataLoadedEvent is posted.
     */
    public void init(Context context, String paid, String...args) {
        this.context = context;
        this.paid = paid;

        // A new map on every call, so a repeated init drops any progress from an earlier round.
        contentRequestMap = new HashMap<String, ContentRequest>();
        for(String arg : args){
            ContentRequest content = new ContentRequest();
            content.started = false;
            content.loaded = false;
            content.reload = false;

            // Every request starts with all three flags false and no error, the same state reset()
            // restores.
            contentRequestMap.put(arg, content);
        }

        // Registers without the isRegistered guard used in registerEventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * Walks every requested key and starts the matching service only if that key's endpoint
     * preference is non-null and the request has not started yet. Keys that match no branch, or
     * whose preference is missing, are never started and so never become loaded, which holds back
     * DataLoadedEvent. Safe to call again: already started requests are skipped by the started
     * flag.
     */
    public void loadData(){
        Intent intent = null;

        for (Map.Entry<String, ContentRequest> entry : contentRequestMap.entrySet()) {
            // Cleared each iteration so a key that matches no branch does not restart the previous
            // key's service.
            intent = null;
            String key = entry.getKey();
            ContentRequest contentRequest = entry.getValue();

            // Each branch pairs one preference key with one service; the preference only gates the
            // start here, and the service itself is given no URL.
            if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointCurrentMatch") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointCurrentMatch")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointCurrentMatch");

                intent = new Intent(context, GetCurrentMatchIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointFixtures") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointFixtures")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointFixtures");

                intent = new Intent(context, GetFixturesIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointMatchPreview") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointMatchPreview") && (paid != null)) {

                // The match-specific branches also require paid to be non-null. With a null paid
                // they are skipped and stay unstarted until the current-match handler sets paid
                // and calls loadData again.
                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointMatchPreview");

                intent = new Intent(context, GetMatchPreviewIntentService.class);
                // The service receives the current paid value, which may be the empty string set
                // by the current-match handler when the feed had no id.
                intent.putExtra("match_id", paid);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointMatchNews") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointMatchNews") && (paid != null)) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointMatchNews");

                intent = new Intent(context, GetMatchNewsIntentService.class);
                intent.putExtra("match_id", paid);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointMatchReport") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointMatchReport") && (paid != null)) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointMatchReport");

                intent = new Intent(context, GetMatchReportIntentService.class);
                intent.putExtra("match_id", paid);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointMatchVideo") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointMatchVideo") && (paid != null)) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointMatchVideo");

                intent = new Intent(context, GetMatchVideoIntentService.class);
                intent.putExtra("match_id", paid);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointMatchGallery") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointMatchGallery") && (paid != null)) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointMatchGallery");

                intent = new Intent(context, GetMatchGalleryIntentService.class);
                intent.putExtra("match_id", paid);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointMatchLive") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointMatchLive") && (paid != null)) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointMatchLive");

                intent = new Intent(context, GetMatchLiveIntentService.class);
                intent.putExtra("match_id", paid);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointMetadata") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointMetadata")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointMetadata");

                intent = new Intent(context, GetMetadataIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointPlayersCurrent") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointPlayersCurrent")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointPlayersCurrent");

                intent = new Intent(context, GetPlayersCurrentIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointPlayersPrevious") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointPlayersPrevious")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointPlayersPrevious");

                intent = new Intent(context, GetPlayersPreviousIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointPlayersMyYear") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointPlayersMyYear")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointPlayersMyYear");

                intent = new Intent(context, GetPlayerMyYearIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointLiveMatchAudio") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointLiveMatchAudio")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointLiveMatchAudio");

                intent = new Intent(context, GetLiveAudioIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointLeagueTable") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointLeagueTable")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointLeagueTable");

                intent = new Intent(context, GetLeagueTableIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointTeamNews") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointTeamNews")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointTeamNews");

                intent = new Intent(context, GetTeamNewsIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointNews") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointNews")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointNews");

                intent = new Intent(context, GetNewsIntentService.class);
                contentRequest.started = true;
            } else if ((SharedPreferencesUtils.getStringPref(context, "ARSFeedEndpointVideos") != null)
                    && (!contentRequest.started) && key.equals("ARSFeedEndpointVideos")) {

                if (Config.DEBUG)
                    Log.d(TAG, "Starting ARSFeedEndpointVideos");

                intent = new Intent(context, GetVideosIntentService.class);
                contentRequest.started = true;
            }

            // Only one service is started per key; startService is not called when no branch
            // matched.
            if(intent != null)
                context.startService(intent);
        }
    }

    /**
     * Posts DataLoadedEvent only when every request in the map is loaded; the loop stops at the
     * first unloaded one. Each handler calls this after marking its own request loaded, so the
     * last handler to finish triggers the post.
     */
    private void checkDataLoaded() {
        // Starts true so that the loop only needs to find a single unloaded request to cancel the
        // post.
        Boolean isLoaded = true;

        for (ContentRequest contentRequest: contentRequestMap.values()){
            if (!contentRequest.loaded) {
                isLoaded = false;
                break;
            }
        }

        if (isLoaded) {
            // The event carries this same map and its ContentRequest objects, not copies, so the
            // reset() that follows clears the very objectList instances subscribers read. A
            // subscriber that keeps the map and reads it later finds the lists empty and the flags
            // false.
            EventBus.getDefault().post(new DataLoadedEvent(contentRequestMap));

            // Reset right after posting lets a later loadData start every service again for a new
            // round.
            reset();
        }
    }

    /**
     * Returns every request to its init state: flags false, error cleared and objectList emptied
     * in place, so references held elsewhere see the cleared lists.
     */
    private void reset() {
        for (ContentRequest contentRequest : contentRequestMap.values()) {
            contentRequest.started = false;
            contentRequest.loaded = false;
            contentRequest.reload = false;
            contentRequest.errorMsg = null;
            contentRequest.objectList.clear();
        }
    }

    /**
     * Re-registers after pause(); the guard avoids registering twice, which init's unguarded call
     * does not check.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Drops all progress and stops receiving events. Services already started may still post
     * results, which are then ignored, so a later round needs registerEventBus and loadData again.
     */
    public void pause() {
        reset();
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    // Events
    /**
     * Posted when all requested feeds are loaded
     */
    public class DataLoadedEvent {
        /**
         * Same map instance as ContentProvider.contentRequestMap, shared rather than copied.
         */
        public Map<String, ContentRequest> contentRequestMap;

        public DataLoadedEvent(Map<String, ContentRequest> contentRequestMap) {
            this.contentRequestMap = contentRequestMap;
        }
    }

    /**
     * Reads the current match id from CurrentMatch "-paid", keeps it in objectList and, if no id
     * was given to init, adopts it for the match-specific feeds before rerunning loadData. A 204
     * adds nothing and sets no error. For example, with paid null at init and a feed id "x", paid
     * becomes "x" and loadData starts the match preview, news, report, video, gallery and live
     * services.
     */
    public void onEventMainThread(GetCurrentMatchIntentService.CurrentMatchReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointCurrentMatch")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointCurrentMatch received" + (event.isFromCache ? " from cache" : ""));

            // Stays null for 204 and on successful parsing; the request is still marked loaded in
            // every case.
            String errorMsg = null;
            // 204 skips parsing entirely; 200 and 304 are parsed from event.response; any other
            // code is logged and recorded as an error.
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        // Any parsing exception, including a missing CurrentMatch object, ends in
                        // the catch, which sets the error message and leaves objectList unchanged.
                        JSONObject json = new JSONObject(event.response);
                        String paid = "";

                        // Without a "-paid" field the stored id is the empty string, not null.
                        if (json.getJSONObject("CurrentMatch").has("-paid"))
                            paid = json.getJSONObject("CurrentMatch").getString("-paid");

                        // objectList holds a single String, the id or "".
                        contentRequestMap.get("ARSFeedEndpointCurrentMatch").objectList.add(paid);
                        // An id passed to init takes precedence; the feed id is adopted only when
                        // none was given.
                        if (this.paid == null)
                            this.paid = paid;

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointCurrentMatch loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointCurrentMatch: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointCurrentMatch response code is " + event.code);
                }
            }

            // Guarantees paid is non-null before loadData, so the match-specific branches, which
            // only test for null, start even when no id was found, with an empty match_id.
            if (this.paid == null)
                this.paid = "";

            // Runs before this request is marked loaded, so new services are started first and
            // checkDataLoaded below cannot see a map where every entry is loaded until those
            // services report back.
            loadData();

            // reload marks fresh network data: only code 200 that did not come from cache; 304 and
            // cached 200 leave it false.
            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointCurrentMatch").reload = true;

            // Marked loaded on every path, including errors, so one failing feed never blocks
            // DataLoadedEvent.
            contentRequestMap.get("ARSFeedEndpointCurrentMatch").loaded = true;
            contentRequestMap.get("ARSFeedEndpointCurrentMatch").errorMsg = errorMsg;
            // The services started by loadData above are now marked started but not loaded, so the
            // post waits for them.
            checkDataLoaded();
        }
    }

    /**
     * Stores fixtures and competitions in the database instead of objectList. A 204 wipes both
     * tables and the crest URL preference; a fresh 200 replaces them; 304 or a cached 200 leaves
     * the stored rows as they are.
     */
    public void onEventMainThread(GetFixturesIntentService.FixturesReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointFixtures")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointFixtures received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            // 204 is treated as the feed having no content, so stale rows and the crest preference
            // are removed.
            if (event.code == 204) {
                new Delete().from(CompetitionFixtures.class).execute();
                new Delete().from(Fixture.class).execute();
                SharedPreferencesUtils.removePref(context, "crest_pics_url");
            } else if (event.code == 304 || event.code == 200) {
                // Only fresh 200 responses are parsed, since 304 or cached data are assumed to be
                // in the tables already from an earlier round.
                if (event.code != 304 && !event.isFromCache) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Fixture.class, new Fixture.Deserializer());
                        Gson gson = gsonBuilder.create();
                        // Fixtures come from fd.fs.f using the custom Fixture deserializer; the
                        // value is passed through JSONUtils.getJSONArray before Gson reads it as
                        // an array.
                        Fixture[] fixtureArray = gson.fromJson(JSONUtils.getJSONArray(json.getJSONObject("fd").getJSONObject("fs").get("f")).toString(), Fixture[].class);

                        Gson gsonCompetition = new Gson();
                        // Competitions come from fd.fc.cd with a plain Gson instance, with no
                        // custom adapter.
                        CompetitionFixtures[] competitionArray = gsonCompetition.fromJson(JSONUtils.getJSONArray(json.getJSONObject("fd").getJSONObject("fc").get("cd")).toString(), CompetitionFixtures[].class);

                        // Read before any delete, so a feed missing "-cb" throws while the old
                        // rows and preference are still in place.
                        String crestPicsRootUrl = json.getJSONObject("fd").getString("-cb");

                        // All parsing above has succeeded by this point, so the old data is
                        // removed only when a complete replacement exists in memory.
                        new Delete().from(CompetitionFixtures.class).execute();
                        new Delete().from(Fixture.class).execute();
                        SharedPreferencesUtils.removePref(context, "crest_pics_url");

                        // Inserts run in one transaction; if a save throws, endTransaction in
                        // finally runs without setTransactionSuccessful, so none of the new rows
                        // are committed, and the catch below records the error.
                        ActiveAndroid.beginTransaction();
                        try {
                            for (CompetitionFixtures competition : competitionArray)
                                competition.save();

                            for (Fixture fixture : fixtureArray)
                                fixture.save();

                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }

                        // Written only after the transaction, so it is absent if saving failed.
                        SharedPreferencesUtils.putStringPref(context, "crest_pics_url", crestPicsRootUrl);

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointFixtures loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointFixtures: " + e.getMessage());
                    }
                }
            } else {
                errorMsg = context.getString(R.string.error_loading);
                Log.e(TAG, "ARSFeedEndpointFixtures response code is " + event.code);
            }

            // Same reload rule as the other feeds: only a fresh 200.
            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointFixtures").reload = true;

            contentRequestMap.get("ARSFeedEndpointFixtures").loaded = true;
            contentRequestMap.get("ARSFeedEndpointFixtures").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Keeps only the first News item of the preview feed in objectList; an empty array leaves
     * objectList empty but still counts as a successful load with no error. A 204 adds nothing and
     * sets no error.
     */
    public void onEventMainThread(GetMatchPreviewIntentService.MatchPreviewReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointMatchPreview")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointMatchPreview received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(News.class, new News.Deserializer());
                        Gson gson = gsonBuilder.create();
                        News[] newsArray = gson.fromJson(JSONUtils.getJSONArray(json.get("News")).toString(), News[].class);

                        // Guards against an empty array; with three items, only newsArray[0] is
                        // kept and the rest are dropped.
                        if (newsArray.length > 0) {
                            News news = newsArray[0];
                            contentRequestMap.get("ARSFeedEndpointMatchPreview").objectList.add(news);
                        }

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointMatchPreview loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointMatchPreview: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointMatchPreview response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointMatchPreview").reload = true;

            contentRequestMap.get("ARSFeedEndpointMatchPreview").loaded = true;
            contentRequestMap.get("ARSFeedEndpointMatchPreview").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Puts the whole News array from the match news feed into objectList as one element, so
     * subscribers read objectList.get(0) as News[]. Nothing is stored in the database.
     */
    public void onEventMainThread(GetMatchNewsIntentService.MatchNewsReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointMatchNews")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointMatchNews received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(News.class, new News.Deserializer());
                        Gson gson = gsonBuilder.create();
                        News[] newsArray = gson.fromJson(JSONUtils.getJSONArray(json.get("News")).toString(), News[].class);

                        // The array itself is added as a single element, not its items one by one.
                        contentRequestMap.get("ARSFeedEndpointMatchNews").objectList.add(newsArray);

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointMatchNews loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointMatchNews: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointMatchNews response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointMatchNews").reload = true;

            contentRequestMap.get("ARSFeedEndpointMatchNews").loaded = true;
            contentRequestMap.get("ARSFeedEndpointMatchNews").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Same shape as the preview handler: the first News item of the report feed, if any, becomes
     * the only element of objectList.
     */
    public void onEventMainThread(GetMatchReportIntentService.MatchReportReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointMatchReport")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointMatchReport received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(News.class, new News.Deserializer());
                        Gson gson = gsonBuilder.create();
                        News[] newsArray = gson.fromJson(JSONUtils.getJSONArray(json.get("News")).toString(), News[].class);

                        // With an empty array the request is still loaded without error, so
                        // subscribers must allow an empty objectList.
                        if (newsArray.length > 0) {
                            News news = newsArray[0];
                            contentRequestMap.get("ARSFeedEndpointMatchReport").objectList.add(news);
                        }

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointMatchReport loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointMatchReport: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointMatchReport response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointMatchReport").reload = true;

            contentRequestMap.get("ARSFeedEndpointMatchReport").loaded = true;
            contentRequestMap.get("ARSFeedEndpointMatchReport").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Adds the match video array from File.files to objectList as one element, using the custom
     * Video deserializer; unlike the videos handler further down, nothing is written to the
     * database.
     */
    public void onEventMainThread(GetMatchVideoIntentService.MatchVideoReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointMatchVideo")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointMatchVideo received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Video.class, new Video.Deserializer());
                        Gson gson = gsonBuilder.create();
                        // A missing File object throws JSONException, caught below and recorded as
                        // an error.
                        Video[] videoArray = gson.fromJson(JSONUtils.getJSONArray(json.getJSONObject("File").get("files")).toString(), Video[].class);

                        contentRequestMap.get("ARSFeedEndpointMatchVideo").objectList.add(videoArray);

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointMatchVideo loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointMatchVideo: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointMatchVideo response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointMatchVideo").reload = true;

            contentRequestMap.get("ARSFeedEndpointMatchVideo").loaded = true;
            contentRequestMap.get("ARSFeedEndpointMatchVideo").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Builds an ArsImage list from FixtureImages.media, reverses it in place, and adds the list as
     * one objectList element.
     */
    public void onEventMainThread(GetMatchGalleryIntentService.MatchGalleryReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointMatchGallery")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointMatchGallery received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(ArsImage.class, new ArsImage.Deserializer());
                        Gson gson = gsonBuilder.create();
                        // A TypeToken is needed so Gson yields an ArrayList of ArsImage instead of
                        // generic maps, which Collections.reverse then reorders in place.
                        List<ArsImage> fixtureImageList = gson.fromJson(JSONUtils.getJSONArray(json.getJSONObject("FixtureImages").get("media")).toString(), new TypeToken<ArrayList<ArsImage>>() {}.getType());
                        // Reverse the order given by the feed
                        Collections.reverse(fixtureImageList);

                        contentRequestMap.get("ARSFeedEndpointMatchGallery").objectList.add(fixtureImageList);

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointMatchGallery loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointMatchGallery: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointMatchGallery response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointMatchGallery").reload = true;

            contentRequestMap.get("ARSFeedEndpointMatchGallery").loaded = true;
            contentRequestMap.get("ARSFeedEndpointMatchGallery").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Parses the live match feed into objectList (state, home score, away score, sorted
     * commentary, in that order), updates the stored fixture's score, and rebuilds the
     * MatchLivePlayer and MatchLiveEvent tables from both line-ups. A 204 clears both tables and
     * adds nothing to objectList. Unlike the database-backed feeds, 304 and cached responses are
     * parsed too.
     */
    public void onEventMainThread(GetMatchLiveIntentService.MatchLiveReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointMatchLive")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointMatchLive received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            // An empty live feed removes players and events but does not touch the fixture score.
            if (event.code == 204) {
                new Delete().from(MatchLivePlayer.class).execute();
                new Delete().from(MatchLiveEvent.class).execute();
            } else if (event.code == 304 || event.code == 200) {
                try {
                    JSONObject json = new JSONObject(event.response);
                    // getInt throws if "-s", "-hs" or "-as" is missing or not numeric, sending
                    // control to the catch before anything is added to objectList.
                    Integer state = json.getJSONObject("ml").getInt("-s");
                    Integer homeScore = json.getJSONObject("ml").getInt("-hs");
                    Integer awayScore = json.getJSONObject("ml").getInt("-as");
                    Gson gson = new Gson();
                    List<MatchLiveTextCommentary> liveTextCommentaries = gson.fromJson(JSONUtils.getJSONArray(json.getJSONObject("ml").getJSONObject("lc").get("t")).toString(), new TypeToken<ArrayList<MatchLiveTextCommentary>>() {}.getType());
                    // Sorting relies on MatchLiveTextCommentary being Comparable; the order comes
                    // from its compareTo.
                    Collections.sort(liveTextCommentaries);

                    // Subscribers read these by position: index 0 state, 1 home score, 2 away
                    // score, 3 commentary list.
                    contentRequestMap.get("ARSFeedEndpointMatchLive").objectList.add(state);
                    contentRequestMap.get("ARSFeedEndpointMatchLive").objectList.add(homeScore);
                    contentRequestMap.get("ARSFeedEndpointMatchLive").objectList.add(awayScore);
                    contentRequestMap.get("ARSFeedEndpointMatchLive").objectList.add(liveTextCommentaries);

                    // update current match
                    Fixture fixture = new Select().from(Fixture.class).where("Title = ?", event.paid).executeSingle();
                    // Matches on the Title column using the event's paid; when no fixture matches,
                    // the score update is skipped without error. For example, home 2 and away 1
                    // store hs "2" and as "1".
                    if (fixture != null) {
                        fixture.hs = homeScore.toString();
                        fixture.as = awayScore.toString();
                        fixture.save();
                    }

                    // Four player lists: starters and substitutes for each side under lt.ars and
                    // lt.opp. A missing object at any level throws before the tables are cleared.
                    JSONArray arsOptPlayer = JSONUtils.getJSONArray(json.getJSONObject("ml").getJSONObject("lt").getJSONObject("ars").getJSONObject("otp").get("p"));
                    JSONArray arsSubPlayer = JSONUtils.getJSONArray(json.getJSONObject("ml").getJSONObject("lt").getJSONObject("ars").getJSONObject("sub").get("p"));
                    JSONArray oppOptPlayer = JSONUtils.getJSONArray(json.getJSONObject("ml").getJSONObject("lt").getJSONObject("opp").getJSONObject("otp").get("p"));
                    JSONArray oppSubPlayer = JSONUtils.getJSONArray(json.getJSONObject("ml").getJSONObject("lt").getJSONObject("opp").getJSONObject("sub").get("p"));

                    // Old live rows are cleared only after all four lists were found, and before
                    // the new rows are written in the transaction below.
                    new Delete().from(MatchLivePlayer.class).execute();
                    new Delete().from(MatchLiveEvent.class).execute();

                    // Every player and its events is saved in one transaction; a JSONException
                    // from parseAndSaveMatchLiveEvent ends it without setTransactionSuccessful, so
                    // none of the new rows are committed.
                    ActiveAndroid.beginTransaction();
                    try {
                        // Starters of the "ars" side: team flag true, substitute false. Each
                        // player row is saved before its events, which carry the same paid and
                        // name.
                        for (int i = 0; i < arsOptPlayer.length(); i++) {
                            MatchLivePlayer matchLivePlayer = new MatchLivePlayer();
                            matchLivePlayer.name = arsOptPlayer.getJSONObject(i).getString("-n");
                            matchLivePlayer.paid = arsOptPlayer.getJSONObject(i).getString("-paid");
                            matchLivePlayer.isInArsenalTeam = true;
                            matchLivePlayer.isSubstitute = false;
                            matchLivePlayer.save();

                            parseAndSaveMatchLiveEvent(arsOptPlayer.getJSONObject(i), matchLivePlayer.paid, matchLivePlayer.name, true);
                        }

                        // Substitutes of the "ars" side: team flag true, substitute true.
                        for (int i = 0; i < arsSubPlayer.length(); i++) {
                            MatchLivePlayer matchLivePlayer = new MatchLivePlayer();
                            matchLivePlayer.name = arsSubPlayer.getJSONObject(i).getString("-n");
                            matchLivePlayer.paid = arsSubPlayer.getJSONObject(i).getString("-paid");
                            matchLivePlayer.isInArsenalTeam = true;
                            matchLivePlayer.isSubstitute = true;
                            matchLivePlayer.save();

                            parseAndSaveMatchLiveEvent(arsSubPlayer.getJSONObject(i), matchLivePlayer.paid, matchLivePlayer.name, true);
                        }

                        // Opponent starters: team flag false, substitute false.
                        for (int i = 0; i < oppOptPlayer.length(); i++) {
                            MatchLivePlayer matchLivePlayer = new MatchLivePlayer();
                            matchLivePlayer.name = oppOptPlayer.getJSONObject(i).getString("-n");
                            matchLivePlayer.paid = oppOptPlayer.getJSONObject(i).getString("-paid");
                            matchLivePlayer.isInArsenalTeam = false;
                            matchLivePlayer.isSubstitute = false;
                            matchLivePlayer.save();

                            parseAndSaveMatchLiveEvent(oppOptPlayer.getJSONObject(i), matchLivePlayer.paid, matchLivePlayer.name, false);
                        }

                        for (int i = 0; i < oppSubPlayer.length(); i++) {
                            MatchLivePlayer matchLivePlayer = new MatchLivePlayer();
                            matchLivePlayer.name = oppSubPlayer.getJSONObject(i).getString("-n");
                            matchLivePlayer.paid = oppSubPlayer.getJSONObject(i).getString("-paid");
                            matchLivePlayer.isInArsenalTeam = false;
                            matchLivePlayer.isSubstitute = true;
                            matchLivePlayer.save();

                            parseAndSaveMatchLiveEvent(oppSubPlayer.getJSONObject(i), matchLivePlayer.paid, matchLivePlayer.name, false);
                        }

                        // Reached only when every player and event saved without exception.
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }

                    if (Config.DEBUG)
                        Log.d(TAG, "ARSFeedEndpointMatchLive loaded");
                } catch (Exception e) {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointMatchLive: " + e.getMessage());
                }
            } else {
                errorMsg = context.getString(R.string.error_loading);
                Log.e(TAG, "ARSFeedEndpointMatchLive response code is " + event.code);
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointMatchLive").reload = true;

            contentRequestMap.get("ARSFeedEndpointMatchLive").loaded = true;
            contentRequestMap.get("ARSFeedEndpointMatchLive").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Saves one MatchLiveEvent per substitution time, goal and card found in a player's JSON, each
     * tagged with the player's paid, name and team flag. Each kind is optional, so a player with
     * none of them saves nothing. Any missing "-m" or "-k" inside a goal or card throws
     * JSONException to the caller, which runs it inside a transaction.
     */
    public void parseAndSaveMatchLiveEvent(JSONObject json, String paid, String playerName, Boolean isInArsenalTeam) throws JSONException {
        //on
        if (json.has("-on")) {
            // Substitution on: type TYPE_ONOFF with kind "on"; minutes come from the "-on" value
            // itself.
            MatchLiveEvent matchLiveEvent = new MatchLiveEvent();
            matchLiveEvent.paid = paid;
            matchLiveEvent.playername = playerName;
            matchLiveEvent.isInArsenalTeam = isInArsenalTeam;
            matchLiveEvent.type = MatchLive.TYPE_ONOFF;
            matchLiveEvent.kind = "on";
            matchLiveEvent.minutes = json.getInt("-on");
            matchLiveEvent.save();
        }

        //off
        if (json.has("-off")) {
            // Substitution off: same type with kind "off"; a player with both "-on" and "-off"
            // gets two rows.
            MatchLiveEvent matchLiveEvent = new MatchLiveEvent();
            matchLiveEvent.paid = paid;
            matchLiveEvent.playername = playerName;
            matchLiveEvent.isInArsenalTeam = isInArsenalTeam;
            matchLiveEvent.type = MatchLive.TYPE_ONOFF;
            matchLiveEvent.kind = "off";
            matchLiveEvent.minutes = json.getInt("-off");
            matchLiveEvent.save();
        }

        //goal
        if (json.has("gs") && (json.getJSONObject("gs").has("g"))) {
            // Goals: "gs" must hold "g"; each entry gives minute "-m" and kind "-k". Two goals at
            // 10 and 55 produce two rows with those minutes.
            JSONArray goalJSONArray = JSONUtils.getJSONArray(json.getJSONObject("gs").get("g"));

            for (int j = 0; j < goalJSONArray.length(); j++) {
                MatchLiveEvent matchLiveEvent = new MatchLiveEvent();
                matchLiveEvent.paid = paid;
                matchLiveEvent.playername = playerName;
                matchLiveEvent.isInArsenalTeam = isInArsenalTeam;
                matchLiveEvent.type = MatchLive.TYPE_GOAL;
                matchLiveEvent.minutes = goalJSONArray.getJSONObject(j).getInt("-m");
                matchLiveEvent.kind = goalJSONArray.getJSONObject(j).getString("-k");
                matchLiveEvent.save();
            }
        }

        //cardaction
        if (json.has("cas") && (json.getJSONObject("cas").has("ca"))) {
            // Cards use the same minute and kind fields as goals but are stored as TYPE_CARD.
            JSONArray goalJSONArray = JSONUtils.getJSONArray(json.getJSONObject("cas").get("ca"));
            for (int j = 0; j < goalJSONArray.length(); j++) {
                MatchLiveEvent matchLiveEvent = new MatchLiveEvent();
                matchLiveEvent.paid = paid;
                matchLiveEvent.playername = playerName;
                matchLiveEvent.isInArsenalTeam = isInArsenalTeam;
                matchLiveEvent.type = MatchLive.TYPE_CARD;
                matchLiveEvent.minutes = goalJSONArray.getJSONObject(j).getInt("-m");
                matchLiveEvent.kind = goalJSONArray.getJSONObject(j).getString("-k");
                matchLiveEvent.save();
            }
        }
    }

    /**
     * Copies the metadata feed into string preferences: subscription create and validate URLs,
     * validate-required flag, studio email and phone, player branding and player domain. A 204
     * removes all eight keys. Both 304 and cached 200 are parsed again and rewritten.
     */
    public void onEventMainThread(GetMetadataIntentService.MetadataReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointMetadata")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointMetadata received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            // A 204 clears the same eight keys that a successful parse writes below.
            if (event.code == 204) {
                SharedPreferencesUtils.removePref(context, "SubscriptionCreateUrl");
                SharedPreferencesUtils.removePref(context, "SubscriptionValidateUrl");
                SharedPreferencesUtils.removePref(context, "SubscriptionValidateRequired");
                SharedPreferencesUtils.removePref(context, "StudioEmail");
                SharedPreferencesUtils.removePref(context, "StudioPhone");
                SharedPreferencesUtils.removePref(context, "PlayerBrandingOnDemand");
                SharedPreferencesUtils.removePref(context, "PlayerBrandingLive");
                SharedPreferencesUtils.removePref(context, "PlayerDomain");
            } else if (event.code == 304 || event.code == 200) {
                try {
                    JSONObject json = new JSONObject(event.response);
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Metadata.class, new Metadata.Deserializer());
                    Gson gson = gsonBuilder.create();
                    // The Metadata object is read as a string value and parsed with the custom
                    // deserializer; if subscriptionCreate, subscriptionValidate, studio or
                    // playerBranding is null, the field access below throws and is caught as a
                    // load error.
                    Metadata metadata = gson.fromJson(json.getString("Metadata"), Metadata.class);

                    // The keys are written one by one, so an exception partway leaves the earlier
                    // ones updated.
                    SharedPreferencesUtils.putStringPref(context, "SubscriptionCreateUrl", metadata.subscriptionCreate.url);
                    SharedPreferencesUtils.putStringPref(context, "SubscriptionValidateUrl", metadata.subscriptionValidate.url);
                    SharedPreferencesUtils.putStringPref(context, "SubscriptionValidateRequired", metadata.subscriptionValidate.required);
                    SharedPreferencesUtils.putStringPref(context, "StudioEmail", metadata.studio.email);
                    SharedPreferencesUtils.putStringPref(context, "StudioPhone", metadata.studio.phone);
                    SharedPreferencesUtils.putStringPref(context, "PlayerBrandingOnDemand", metadata.playerBranding.onDemand);
                    SharedPreferencesUtils.putStringPref(context, "PlayerBrandingLive", metadata.playerBranding.live);
                    SharedPreferencesUtils.putStringPref(context, "PlayerDomain", metadata.playerDomain);

                    if (Config.DEBUG)
                        Log.d(TAG, "ARSFeedEndpointMetadata loaded");
                } catch (Exception e) {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointMetadata: " + e.getMessage());
                }
            } else {
                errorMsg = context.getString(R.string.error_loading);
                Log.e(TAG, "ARSFeedEndpointMetadata response code is " + event.code);
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointMetadata").reload = true;

            contentRequestMap.get("ARSFeedEndpointMetadata").loaded = true;
            contentRequestMap.get("ARSFeedEndpointMetadata").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Rebuilds the Player, CompetitionCurrentPlayer and current Season tables from a fresh 200 and
     * stores the top scorer's paid and goal total in preferences. A 204 deletes those rows and
     * both top scorer preferences; 304 or a cached 200 keeps the stored data.
     */
    public void onEventMainThread(GetPlayersCurrentIntentService.PlayersCurrentReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointPlayersCurrent")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointPlayersCurrent received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            // Only seasons with IsCurrent true are removed, so other season rows are untouched.
            if (event.code == 204) {
                new Delete().from(Player.class).execute();
                new Delete().from(CompetitionCurrentPlayer.class).execute();
                // The where clause limits the delete to current seasons, matching the isCurrent
                // flag set on saved seasons below.
                new Delete().from(Season.class).where("IsCurrent=?", true).execute();
                SharedPreferencesUtils.removePref(context, "topScorerPaid");
                SharedPreferencesUtils.removePref(context, "topScorerNumGoals");
            } else if (event.code == 304 || event.code == 200) {
                // Same rule as the other stored feeds: only a fresh 200 is parsed and saved.
                if (event.code != 304 && !event.isFromCache) {
                    try {
                        JSONObject json = new JSONObject(event.response);

                        Gson gsonCompetition = new Gson();
                        // Competitions come from CurrentPlayers.cs.cd with plain Gson; players
                        // from CurrentPlayers.ps.p with the Player deserializer.
                        CompetitionCurrentPlayer[] competitionArray = gsonCompetition.fromJson(JSONUtils.getJSONArray(json.getJSONObject("CurrentPlayers").getJSONObject("cs").get("cd")).toString(), CompetitionCurrentPlayer[].class);

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Player.class, new Player.Deserializer());
                        Gson gsonCurrentPlayer = gsonBuilder.create();

                        Player[] playerArray = gsonCurrentPlayer.fromJson(JSONUtils.getJSONArray(json.getJSONObject("CurrentPlayers").getJSONObject("ps").get("p")).toString(), Player[].class);

                        Gson gson = new Gson();
                        // Seasons come from CurrentPlayers.ss.sd and are parsed with the player
                        // Gson instance that has the Player adapter registered.
                        Season[] seasons = gsonCurrentPlayer.fromJson(JSONUtils.getJSONArray(json.getJSONObject("CurrentPlayers").getJSONObject("ss").get("sd")).toString(), Season[].class);

                        // calculate top scorer
                        int topScorerNumGoals = 0;
                        String topScorerPaid = null;

                        // Sums "-g" over every entry of "c" in each player's season JSON. A player
                        // with entries 3 and 2 totals 5; a later player also at 5 does not replace
                        // him because the test is strictly greater. Players with null seasonJSON
                        // are skipped.
                        for (Player player : playerArray) {
                            if (player.seasonJSON != null) {
                                int tmpNumGoals = 0;
                                // The season JSON is stored as a string on the player and parsed
                                // again here; a missing "c" or "-g" throws and aborts the whole
                                // load before any delete.
                                JSONArray c = JSONUtils.getJSONArray(new JSONObject(player.seasonJSON).get("c"));
                                for (int i = 0; i < c.length(); i++) {
                                    JSONObject competitionJson = c.getJSONObject(i);
                                    tmpNumGoals += competitionJson.getInt("-g");
                                }

                                // Starting from 0, a player with no goals never becomes top
                                // scorer, so when nobody has scored topScorerPaid stays null.
                                if (tmpNumGoals > topScorerNumGoals) {
                                    topScorerPaid = player.paid;
                                    topScorerNumGoals = tmpNumGoals;
                                }
                            }
                        }

                        // Deletion happens only after the top scorer calculation has parsed every
                        // player without error.
                        new Delete().from(Player.class).execute();
                        new Delete().from(CompetitionCurrentPlayer.class).execute();
                        new Delete().from(Season.class).where("IsCurrent=?", true).execute();

                        // Competitions, players and seasons are saved in one transaction; a failed
                        // save commits none of them.
                        ActiveAndroid.beginTransaction();

                        try {
                            for (CompetitionCurrentPlayer competition : competitionArray)
                                competition.save();

                            for (Player player : playerArray)
                                player.save();

                            // Each parsed season is flagged current before saving, so a later 204
                            // or fresh load can delete exactly these rows.
                            for (Season season: seasons) {
                                season.isCurrent = true;
                                season.save();
                            }

                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }

                        // With no scorer found the preferences are left as they were rather than
                        // cleared.
                        if (topScorerPaid != null) {
                            SharedPreferencesUtils.putStringPref(context, "topScorerPaid", topScorerPaid);
                            SharedPreferencesUtils.putIntPref(context, "topScorerNumGoals", topScorerNumGoals);
                        }

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointPlayersCurrent loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointPlayersCurrent: " + e.getMessage());
                    }
                }
            } else {
                errorMsg = context.getString(R.string.error_loading);
                Log.e(TAG, "ARSFeedEndpointPlayersCurrent response code is " + event.code);
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointPlayersCurrent").reload = true;

            contentRequestMap.get("ARSFeedEndpointPlayersCurrent").loaded = true;
            contentRequestMap.get("ARSFeedEndpointPlayersCurrent").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Only logs receipt; it never marks the request loaded or calls checkDataLoaded, so a round
     * that includes this key does not post DataLoadedEvent through this handler.
     */
    public void onEventMainThread(GetPlayersPreviousIntentService.PlayersPreviousReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointPlayersPrevious")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointPlayersPrevious received" + (event.isFromCache ? " from cache" : ""));
        }
    }

    /**
     * Replaces the PlayerMyYear table from a fresh 200, writing one row per month for each player.
     * A 204 empties the table; 304 or a cached 200 keeps the stored rows.
     */
    public void onEventMainThread(GetPlayerMyYearIntentService.PlayerMyYearReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointPlayersMyYear")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointPlayersMyYear received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            // An empty feed removes all stored rows.
            if (event.code == 204) {
                new Delete().from(PlayerMyYear.class).execute();
            } else if (event.code == 304 || event.code == 200) {
                if (event.code != 304 && !event.isFromCache) {
                    try {
                        JSONObject json = new JSONObject(event.response);

                        Gson gson = new Gson();
                        // Unlike the fixtures and news handlers, the old rows are deleted before
                        // the feed's player list is read, so a missing "ps" throws after the
                        // delete.
                        new Delete().from(PlayerMyYear.class).execute();

                        ActiveAndroid.beginTransaction();
                        try {
                            // The player list, its year and its months are read inside the
                            // transaction, so a missing field there ends it without commit.
                            JSONArray p = JSONUtils.getJSONArray(json.getJSONObject("ps").get("p"));
                            for(int i = 0; i < p.length(); i++) {
                                String paid = p.getJSONObject(i).getString("-paid");

                                JSONObject yearJson = p.getJSONObject(i).getJSONObject("yr");
                                String year = yearJson.getString("-no");

                                // Each player has one year ("-no") and a list of months; a player
                                // with 12 month entries yields 12 rows sharing the same paid and
                                // year.
                                JSONArray monthJson = JSONUtils.getJSONArray(yearJson.get("mo"));
                                for (int j = 0; j < monthJson.length(); j++) {
                                    // Gson fills the month fields; paid and year come from the
                                    // enclosing objects and are set afterwards.
                                    PlayerMyYear playerMyYear = gson.fromJson(monthJson.getJSONObject(j).toString(), PlayerMyYear.class);
                                    playerMyYear.paid = paid;
                                    playerMyYear.year = year;
                                    playerMyYear.save();
                                }
                            }

                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointPlayersMyYear loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointPlayersMyYear: " + e.getMessage());
                    }
                }
            } else {
                errorMsg = context.getString(R.string.error_loading);
                Log.e(TAG, "ARSFeedEndpointPlayersMyYear response code is " + event.code);
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointPlayersMyYear").reload = true;

            contentRequestMap.get("ARSFeedEndpointPlayersMyYear").loaded = true;
            contentRequestMap.get("ARSFeedEndpointPlayersMyYear").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Parses the live audio feed into one LiveAudio object in objectList. A 204 adds nothing and
     * sets no error; other codes besides 200 and 304 are recorded as errors.
     */
    public void onEventMainThread(GetLiveAudioIntentService.LiveAudioReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointLiveMatchAudio")) {
            for (int i = 0; i < 50; i++)
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointLiveMatchAudio received" + (event.isFromCache ? " from cache" : ""));

            // When Config.IS_LIVE_AUDIO_TESTING is set, the code is forced to 200 below and the
            // response replaced with a fixed JSON string before parsing, whatever the service
            // returned.
            String errorMsg = null;
            // for testing
            if (Config.IS_LIVE_AUDIO_TESTING)
                event.code = 200;

            // Because the code may have been forced to 200, the reload flag below can also be set
            // in testing mode for a response that did not come from cache.
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        // for testing
                        if (Config.IS_LIVE_AUDIO_TESTING)
                            event.response = "{\"LiveAudio\":{\"-k\":\"0\",\"-url\":\"http:\\/\\/ooyala-i.akamaihd.net\\/hls\\/live\\/201184\\/1dayarchive\\/d5bWM6n2_7o9nXT_M6g_shJjJMBP\\/NjZWJuNDqay0hSTrynjBS-fCkHEC2D-w\\/wifi500audio.m3u8\",\"-paid\":\"g755413\",\"-requiresSubscription\":\"N\"}}";

                        // A null or malformed response throws here and is caught as a load error.
                        JSONObject json = new JSONObject(event.response);

                        Gson gson = new Gson();
                        // The LiveAudio object is read with plain Gson from the "LiveAudio" JSON
                        // object.
                        LiveAudio liveAudio = gson.fromJson(json.getJSONObject("LiveAudio").toString(), LiveAudio.class);
                        contentRequestMap.get("ARSFeedEndpointLiveMatchAudio").objectList.add(liveAudio);

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointLiveMatchAudio loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointLiveMatchAudio: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointLiveMatchAudio response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointLiveMatchAudio").reload = true;

            contentRequestMap.get("ARSFeedEndpointLiveMatchAudio").loaded = true;
            contentRequestMap.get("ARSFeedEndpointLiveMatchAudio").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Adds the league table rows and the competition id to objectList, in that order, so
     * subscribers read index 0 as TableRow[] and index 1 as Integer. A 204 adds nothing.
     */
    public void onEventMainThread(GetLeagueTableIntentService.LeagueTableReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointLeagueTable")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointLeagueTable received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        Gson gson = new Gson();
                        // Rows come from LeagueTable.Table.TeamPosition with plain Gson.
                        TableRow[] tableRowArray = gson.fromJson(JSONUtils.getJSONArray(json.getJSONObject("LeagueTable").getJSONObject("Table").get("TeamPosition")).toString(), TableRow[].class);
                        // If "-competitionId" is missing, the rows are not added either, since the
                        // exception is thrown before either add.
                        Integer competitionId = json.getJSONObject("LeagueTable").getJSONObject("Table").getInt("-competitionId");
                        contentRequestMap.get("ARSFeedEndpointLeagueTable").objectList.add(tableRowArray);
                        contentRequestMap.get("ARSFeedEndpointLeagueTable").objectList.add(competitionId);

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointLeagueTable loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointLeagueTable: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointLeagueTable response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointLeagueTable").reload = true;

            contentRequestMap.get("ARSFeedEndpointLeagueTable").loaded = true;
            contentRequestMap.get("ARSFeedEndpointLeagueTable").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Adds the injuries array from Injuries.Injury, parsed with the TeamInfo deserializer, as one
     * objectList element. Nothing is stored in the database.
     */
    public void onEventMainThread(GetTeamNewsIntentService.TeamNewsReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointTeamNews")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointTeamNews received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code != 204) {
                if (event.code == 304 || event.code == 200) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(TeamInfo.class, new TeamInfo.Deserializer());
                        Gson gson = gsonBuilder.create();
                        // A feed without an Injuries object throws and is recorded as a load
                        // error, leaving objectList empty.
                        TeamInfo[] teamNewsArray = gson.fromJson(JSONUtils.getJSONArray(json.getJSONObject("Injuries").get("Injury")).toString(), TeamInfo[].class);

                        contentRequestMap.get("ARSFeedEndpointTeamNews").objectList.add(teamNewsArray);

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointTeamNews loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointTeamNews: " + e.getMessage());
                    }
                } else {
                    errorMsg = context.getString(R.string.error_loading);
                    Log.e(TAG, "ARSFeedEndpointTeamNews response code is " + event.code);
                }
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointTeamNews").reload = true;

            contentRequestMap.get("ARSFeedEndpointTeamNews").loaded = true;
            contentRequestMap.get("ARSFeedEndpointTeamNews").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Replaces the stored News table from a fresh 200; 204 empties it; 304 or a cached 200 leaves
     * it. objectList stays empty for this feed, so subscribers read news from the database.
     */
    public void onEventMainThread(GetNewsIntentService.NewsReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointNews")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointNews received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            // The same table also backs nothing else in this class; the match preview, news and
            // report handlers keep their News objects in memory only.
            if (event.code == 204) {
                new Delete().from(News.class).execute();
            } else if (event.code == 304 || event.code == 200) {
                if (event.code != 304 && !event.isFromCache) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(News.class, new News.Deserializer());
                        Gson gson = gsonBuilder.create();
                        News[] newsArray = gson.fromJson(JSONUtils.getJSONArray(json.get("News")).toString(), News[].class);

                        // Deleted only after parsing succeeded, so a malformed feed leaves the old
                        // news in place.
                        new Delete().from(News.class).execute();

                        ActiveAndroid.beginTransaction();
                        try {
                            for (News news : newsArray)
                                news.save();

                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointNews loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointNews" + e.getMessage());
                    }
                }
            } else {
                errorMsg = context.getString(R.string.error_loading);
                Log.e(TAG, "ARSFeedEndpointNews response code is " + event.code);
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointNews").reload = true;

            contentRequestMap.get("ARSFeedEndpointNews").loaded = true;
            contentRequestMap.get("ARSFeedEndpointNews").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

    /**
     * Replaces the stored Video table from File.files on a fresh 200, with the same 204, 304 and
     * cache rules as the news handler; objectList is not used.
     */
    public void onEventMainThread(GetVideosIntentService.VideosReceivedEvent event) {
        if (contentRequestMap.containsKey("ARSFeedEndpointVideos")) {
            if (Config.DEBUG)
                Log.d(TAG, "ARSFeedEndpointVideos received" + (event.isFromCache ? " from cache" : ""));

            String errorMsg = null;
            if (event.code == 204) {
                new Delete().from(Video.class).execute();
            } else if (event.code == 304 || event.code == 200) {
                if (event.code != 304 && !event.isFromCache) {
                    try {
                        JSONObject json = new JSONObject(event.response);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Video.class, new Video.Deserializer());
                        Gson gson = gsonBuilder.create();
                        // Parsing runs before the delete below, so a malformed feed keeps the
                        // previous videos.
                        Video[] videoArray = gson.fromJson(JSONUtils.getJSONArray(json.getJSONObject("File").get("files")).toString(), Video[].class);

                        new Delete().from(Video.class).execute();

                        ActiveAndroid.beginTransaction();
                        try {
                            for (Video video: videoArray)
                                video.save();

                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }

                        if (Config.DEBUG)
                            Log.d(TAG, "ARSFeedEndpointVideos loaded");
                    } catch (Exception e) {
                        errorMsg = context.getString(R.string.error_loading);
                        Log.e(TAG, "ARSFeedEndpointVideos: " + e.getMessage());
                    }
                }
            } else {
                errorMsg = context.getString(R.string.error_loading);
                Log.e(TAG, "ARSFeedEndpointVideos response code is " + event.code);
            }

            if (event.code == 200 && !event.isFromCache)
                contentRequestMap.get("ARSFeedEndpointVideos").reload = true;

            contentRequestMap.get("ARSFeedEndpointVideos").loaded = true;
            contentRequestMap.get("ARSFeedEndpointVideos").errorMsg = errorMsg;
            checkDataLoaded();
        }
    }

}
