/*
 * Holds the app's fixed URLs, service keys and build switches, plus the key names shared by the
 * remote config JSON and SharedPreferences. parseAndSaveConfig takes the config JSON text and
 * picks its URL section from the test-feeds preference. It copies each feed endpoint, and the last
 * URL of each social entry, into preferences under the same key name. It then rebuilds the
 * NewsCategory and VideoCategory tables and stores the audio and video subscription flags. These
 * values stay in preferences and the tables until the next call rewrites them. Several switches
 * and KEY_URLS are not final, so code can change them at runtime.
 */
package com.cylano.official;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.cylano.official.objects.NewsCategory;
import com.cylano.official.objects.VideoCategory;
import com.cylano.official.utils.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {

	//The URL of the live site
	public static final String URL_ROOT = "http://www.club.example";
	public static final String URL_ARSENAL = "http://www.club.example";
	public static final String URL_ARSENAL_SIGNUP = "http://www.club.example/home?utm_source=mobile&utm_medium=signup&utm_campaign=android%20app#signup";
	public static final String URL_FORGOTTEN_PASSWORD = "http://www.club.example/forgot-password";
	public static final String URL_PRIVACY_POLICY = "http://www.club.example/privacy-policy";
	public static final String URL_OTHERMEDIA = "http://www.agency.example";
	public static final String URL_OTHER_APP_MATCH_DAY_PROGRAMME = "https://play.google.com/store/apps/details?id=com.example.matchdayprogramme";

	//The URL of the JSON config
	public static final String URL_CONFIG = "https://static.club.example/applications/App/stage/config.json";

	public static final String EMAIL_ARSENAL = "app@club.example";

	//Service keys
	public static final String FLURRY_APP_KEY = "FLURRY_APP_KEY_PLACEHOLDER";
	/**
	 * ArsenalApp.getTracker uses this ID to create every tracker except APP_TRACKER, which is
	 * built from an XML resource instead.
	 */
	public static final String GA_TRACKINGID = "UA-00000000-0";

	//Credentials for the test feeds
	public static final String TEST_FEEDS_USERNAME = "sitedemo@agency.example";
	public static final String TEST_FEEDS_PASSWORD = "TEST_FEEDS_PASSWORD_PLACEHOLDER";

	public static final String ARS_CREST_PIC_FILENAME = "arsenal.png";

	//The time (in milliseconds) between each update of data from the feeds
	public static final int REFRESH_INTERVAL = 1000 * 60;

	//Build switches
	public static boolean IS_PROD = true;
	/**
	 * GCMIntentReceiver logs each push event only while this is true, so turning it off silences
	 * every callback there.
	 */
	public static boolean DEBUG = false;
	public static boolean IS_LIVE_AUDIO_ENABLED = true;
	/**
	 * Not final, like the other switches here, so code can change it at runtime.
	 */
	public static boolean IS_LIVE_AUDIO_TESTING = false;

	//Preference key: whether the test feeds are used
	public static final String KEY_USE_TEST_FEEDS = "useTestFeeds";

	//Keys in the config JSON
	public static String KEY_URLS = "urls";
	/**
	 * This and the next three keys name top-level sections of the config JSON. Each one must be
	 * present, or parsing fails before anything is written.
	 */
	public static final String KEY_NEWS_CATEGORIES = "newsCategories";
	public static final String KEY_VIDEO_CATEGORIES = "videoCategories";
	public static final String KEY_SUBSCRIPTIONS = "subscriptions";
	public static final String KEY_SOCIAL_URLS = "socialUrlsAndroid";

	/**
	 * Each endpoint key is used twice: as the field name inside the chosen URL section of the JSON
	 * and as the SharedPreferences key its value is stored under.
	 */
	public static final String KEY_ARSFEEDENDPOINTCREST = "ARSFeedEndpointCrest";
	public static final String KEY_ARSFEEDENDPOINTCURRENTMATCH = "ARSFeedEndpointCurrentMatch";
	public static final String KEY_ARSFEEDENDPOINTFIXTURES = "ARSFeedEndpointFixtures";
	public static final String KEY_ARSFEEDENDPOINTLIVEMATCHAUDIO = "ARSFeedEndpointLiveMatchAudio";
	public static final String KEY_ARSFEEDENDPOINTLIVEMATCHVIDEO = "ARSFeedEndpointLiveMatchVideo";
	public static final String KEY_ARSFEEDENDPOINTMATCHPREVIEW = "ARSFeedEndpointMatchPreview";
	public static final String KEY_ARSFEEDENDPOINTMATCHREPORT = "ARSFeedEndpointMatchReport";
	public static final String KEY_ARSFEEDENDPOINTMATCHVIDEO = "ARSFeedEndpointMatchVideo";
	public static final String KEY_ARSFEEDENDPOINTMATCHGALLERY = "ARSFeedEndpointMatchGallery";
	public static final String KEY_ARSFEEDENDPOINTMATCHLIVE = "ARSFeedEndpointMatchLive";
	public static final String KEY_ARSFEEDENDPOINTMATCHNEWS = "ARSFeedEndpointMatchNews";
	public static final String KEY_ARSFEEDENDPOINTMETADATA = "ARSFeedEndpointMetadata";
	public static final String KEY_ARSFEEDENDPOINTPLAYERSCURRENT = "ARSFeedEndpointPlayersCurrent";
	public static final String KEY_ARSFEEDENDPOINTPLAYERSPREVIOUS = "ARSFeedEndpointPlayersPrevious";
	public static final String KEY_ARSFEEDENDPOINTPLAYERMYYEAR = "ARSFeedEndpointPlayersMyYear";
	public static final String KEY_ARSFEEDENDPOINTLEAGUETABLE = "ARSFeedEndpointLeagueTable";
	public static final String KEY_ARSFEEDENDPOINTTEAMNEWS = "ARSFeedEndpointTeamNews";
	public static final String KEY_ARSFEEDENDPOINTNEWS = "ARSFeedEndpointNews";
	public static final String KEY_ARSFEEDENDPOINTVIDEOS = "ARSFeedEndpointVideos";
	public static final String KEY_ARSFEEDENDPOINTVIDEOSFEATURES = "ARSFeedEndpointVideosFeatures";
	public static final String KEY_ARSFEEDENDPOINTVIDEOSINTERVIEWS = "ARSFeedEndpointVideosInterviews";
	public static final String KEY_ARSFEEDENDPOINTVIDEOSMATCH = "ARSFeedEndpointVideosMatch";
	/**
	 * Social keys follow the same two-way use, but in the JSON each one maps to an array of URLs
	 * rather than a single string.
	 */
	public static final String KEY_ARSSOCIALNETWORKFACEBOOK = "ARSSocialNetworkFacebook";
	public static final String KEY_ARSSOCIALNETWORKTWITTER = "ARSSocialNetworkTwitter";
	public static final String KEY_ARSSOCIALNETWORKINSTAGRAM = "ARSSocialNetworkInstagram";
	public static final String KEY_ARSSOCIALNETWORKGOOGLEPLUS = "ARSSocialNetworkGooglePlus";
	public static final String KEY_ARSSOCIALNETWORKYOUTUBE = "ARSSocialNetworkYoutube";
	public static final String KEY_ARSSOCIALNETWORKARSENAL = "ARSSocialNetworkArsenal";
	public static final String KEY_ARSSOCIALNETWORKSOUNDCLOUD = "ARSSocialNetworkSoundcloud";
	public static final String KEY_ARSSOCIALNETWORKTICKETS = "ARSSocialNetworkTickets";
	public static final String KEY_ARSSOCIALNETWORKJUNIORGUNNERS = "ARSSocialNetworkJuniorGunners";
	public static final String KEY_ARSSOCIALNETWORKHOSPITALITY = "ARSSocialNetworkHospitality";
	public static final String KEY_ARSSOCIALNETWORKBUYDIRECT = "ARSSocialNetworkBuyDirect";
	public static final String KEY_ARSSOCIALNETWORKSTADIUMTOURS = "ARSSocialNetworkStadiumTours";

	/**
	 * These four are field names inside the JSON subscriptions section. They are separate from the
	 * preference keys below, which hold the stored results.
	 */
	public static final String KEY_SUBSCRIPTIONS_OVERRIDE = "override";
	public static final String KEY_SUBSCRIPTIONS_REQUIRE_SUBSCRIPTION = "requiresSubscription";
	public static final String KEY_SUBSCRIPTIONS_AUDIO = "audio";
	public static final String KEY_SUBSCRIPTIONS_VIDEO = "video";

	//Preference keys for the subscription settings
	public static final String KEY_SUBSCRIPTIONS_AUDIO_OVERRIDE = "subscriptionsAudioOverride";
	/**
	 * Written only when the matching override flag in the JSON is true, so with override false any
	 * earlier stored value stays in place.
	 */
	public static final String KEY_SUBSCRIPTIONS_AUDIO_REQUIRE_SUBSCRIPTION = "subscriptionsAudioRequiresSubscription";
	public static final String KEY_SUBSCRIPTIONS_VIDEO_OVERRIDE = "subscriptionsVideoOverride";
	public static final String KEY_SUBSCRIPTIONS_VIDEO_REQUIRE_SUBSCRIPTION = "subscriptionsVideoRequiresSubscription";

	/**
	 * ArsenalApp.onCreate reads this with a default of true, so notifications stay enabled until
	 * the preference is saved as false.
	 */
	public static final String KEY_IS_NOTIFICATIONS_ENABLED = "isNotificationsEnabled";

	//Parses the configuration JSON and saves its values to the SharedPreferences
	public static boolean parseAndSaveConfig(Context context, String configJson) {
		// True only when the try block reaches its end. Any JSONException sets it to false.
		boolean success;

		try {
			// Rewrites the static KEY_URLS on every call. With the test-feeds preference unset or
			// false it is "urls"; with it true it is "testUrls". A toggle of that preference
			// therefore takes effect on the next parse.
			KEY_URLS = SharedPreferencesUtils.getBooleanPref(context, Config.KEY_USE_TEST_FEEDS, false) ? "testUrls" : "urls";
			// Malformed JSON text throws here, before any preference or table is touched.
			JSONObject jsonRootObject = new JSONObject(configJson);

			// All five sections are fetched first, so a missing or wrongly typed section fails the
			// whole call with no writes made.
			JSONObject jsonUrls = jsonRootObject.getJSONObject(KEY_URLS);
			JSONArray newsCategories = jsonRootObject.getJSONArray(Config.KEY_NEWS_CATEGORIES);
			JSONArray videoCategories = jsonRootObject.getJSONArray(Config.KEY_VIDEO_CATEGORIES);
			JSONObject subscriptions = jsonRootObject.getJSONObject(KEY_SUBSCRIPTIONS);
			JSONObject social = jsonRootObject.getJSONObject(KEY_SOCIAL_URLS);

			// Each getString throws if its key is missing. Endpoints written on earlier lines keep
			// their new values, while later ones keep whatever was stored before.
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTCREST, jsonUrls.getString(KEY_ARSFEEDENDPOINTCREST));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTCURRENTMATCH, jsonUrls.getString(KEY_ARSFEEDENDPOINTCURRENTMATCH));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTFIXTURES, jsonUrls.getString(KEY_ARSFEEDENDPOINTFIXTURES));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTMATCHPREVIEW, jsonUrls.getString(KEY_ARSFEEDENDPOINTMATCHPREVIEW));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTMATCHNEWS, jsonUrls.getString(KEY_ARSFEEDENDPOINTMATCHNEWS));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTMATCHREPORT, jsonUrls.getString(KEY_ARSFEEDENDPOINTMATCHREPORT));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTMATCHVIDEO, jsonUrls.getString(KEY_ARSFEEDENDPOINTMATCHVIDEO));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTMATCHGALLERY, jsonUrls.getString(KEY_ARSFEEDENDPOINTMATCHGALLERY));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTMATCHLIVE, jsonUrls.getString(KEY_ARSFEEDENDPOINTMATCHLIVE));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTMETADATA, jsonUrls.getString(KEY_ARSFEEDENDPOINTMETADATA));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTPLAYERSCURRENT, jsonUrls.getString(KEY_ARSFEEDENDPOINTPLAYERSCURRENT));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTPLAYERSPREVIOUS, jsonUrls.getString(KEY_ARSFEEDENDPOINTPLAYERSPREVIOUS));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTPLAYERMYYEAR, jsonUrls.getString(KEY_ARSFEEDENDPOINTPLAYERMYYEAR));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTLIVEMATCHAUDIO, jsonUrls.getString(KEY_ARSFEEDENDPOINTLIVEMATCHAUDIO));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTLIVEMATCHVIDEO, jsonUrls.getString(KEY_ARSFEEDENDPOINTLIVEMATCHVIDEO));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTLEAGUETABLE, jsonUrls.getString(KEY_ARSFEEDENDPOINTLEAGUETABLE));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTTEAMNEWS, jsonUrls.getString(KEY_ARSFEEDENDPOINTTEAMNEWS));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTNEWS, jsonUrls.getString(KEY_ARSFEEDENDPOINTNEWS));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTVIDEOS, jsonUrls.getString(KEY_ARSFEEDENDPOINTVIDEOS));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTVIDEOSFEATURES, jsonUrls.getString(KEY_ARSFEEDENDPOINTVIDEOSFEATURES));
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTVIDEOSINTERVIEWS, jsonUrls.getString(KEY_ARSFEEDENDPOINTVIDEOSINTERVIEWS));
			// Values are written one at a time in this order, so the stored set is only complete
			// when this last write succeeds.
			SharedPreferencesUtils.putStringPref(context, KEY_ARSFEEDENDPOINTVIDEOSMATCH, jsonUrls.getString(KEY_ARSFEEDENDPOINTVIDEOSMATCH));

			//Replace the stored news categories
			new Delete().from(NewsCategory.class).execute();
			// The table was emptied just above, so an empty array leaves no categories stored.
			// Rows are saved in array order.
			for (int index = 0; index < newsCategories.length(); index++) {
				JSONObject c = newsCategories.getJSONObject(index);
				// Each element needs both "key" and "title". A missing one throws after the
				// delete, leaving only the categories saved before it.
				NewsCategory category = new NewsCategory(c.getString("key"), c.getString("title"));
				// Saving goes through ActiveAndroid, which ArsenalApp.onCreate initialises at
				// startup.
				category.save();
			}

			//Replace the stored video categories
			new Delete().from(VideoCategory.class).execute();
			// Same delete-then-insert rebuild as the news categories, with the same rules for
			// empty arrays and missing fields.
			for (int index = 0; index < videoCategories.length(); index++) {
				JSONObject c = videoCategories.getJSONObject(index);
				VideoCategory category = new VideoCategory(c.getString("key"), c.getString("title"));
				category.save();
			}

			//Update the subscriptions for both audio and video feeds
			JSONObject audioSubscriptions = subscriptions.getJSONObject(KEY_SUBSCRIPTIONS_AUDIO);
			// The override flag is always stored. For example, an audio object with override false
			// and requiresSubscription true stores false here and leaves the audio
			// requires-subscription preference unchanged.
			SharedPreferencesUtils.putBooleanPref(context, KEY_SUBSCRIPTIONS_AUDIO_OVERRIDE, audioSubscriptions.getBoolean(KEY_SUBSCRIPTIONS_OVERRIDE));
			// requiresSubscription is read only inside this branch, so an object with override
			// false may leave that field out without failing.
			if (audioSubscriptions.getBoolean(KEY_SUBSCRIPTIONS_OVERRIDE)) {
				SharedPreferencesUtils.putBooleanPref(context, KEY_SUBSCRIPTIONS_AUDIO_REQUIRE_SUBSCRIPTION, audioSubscriptions.getBoolean(KEY_SUBSCRIPTIONS_REQUIRE_SUBSCRIPTION));
			}

			// The video flags follow exactly the same rules as the audio ones above.
			JSONObject videoSubscriptions = subscriptions.getJSONObject(KEY_SUBSCRIPTIONS_VIDEO);
			SharedPreferencesUtils.putBooleanPref(context, KEY_SUBSCRIPTIONS_VIDEO_OVERRIDE, videoSubscriptions.getBoolean(KEY_SUBSCRIPTIONS_OVERRIDE));
			if (videoSubscriptions.getBoolean(KEY_SUBSCRIPTIONS_OVERRIDE)) {
				// Like the audio branch, this runs only when override is true.
				SharedPreferencesUtils.putBooleanPref(context, KEY_SUBSCRIPTIONS_VIDEO_REQUIRE_SUBSCRIPTION, videoSubscriptions.getBoolean(KEY_SUBSCRIPTIONS_REQUIRE_SUBSCRIPTION));
			}

			//Each social network URL is given as an array; the last one in the list is used
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKFACEBOOK, social.getJSONArray(KEY_ARSSOCIALNETWORKFACEBOOK).get(social.getJSONArray(KEY_ARSSOCIALNETWORKFACEBOOK).length() - 1).toString() );
			// The last element is at length minus one: an array of three URLs stores the one at
			// index 2. An empty array asks for index -1, which throws JSONException and ends the
			// call with false.
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKTWITTER, social.getJSONArray(KEY_ARSSOCIALNETWORKTWITTER).get(social.getJSONArray(KEY_ARSSOCIALNETWORKTWITTER).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKGOOGLEPLUS, social.getJSONArray(KEY_ARSSOCIALNETWORKGOOGLEPLUS).get(social.getJSONArray(KEY_ARSSOCIALNETWORKGOOGLEPLUS).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKINSTAGRAM, social.getJSONArray(KEY_ARSSOCIALNETWORKINSTAGRAM).get(social.getJSONArray(KEY_ARSSOCIALNETWORKINSTAGRAM).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKYOUTUBE, social.getJSONArray(KEY_ARSSOCIALNETWORKYOUTUBE).get(social.getJSONArray(KEY_ARSSOCIALNETWORKYOUTUBE).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKARSENAL, social.getJSONArray(KEY_ARSSOCIALNETWORKARSENAL).get(social.getJSONArray(KEY_ARSSOCIALNETWORKARSENAL).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKSOUNDCLOUD, social.getJSONArray(KEY_ARSSOCIALNETWORKSOUNDCLOUD).get(social.getJSONArray(KEY_ARSSOCIALNETWORKSOUNDCLOUD).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKTICKETS, social.getJSONArray(KEY_ARSSOCIALNETWORKTICKETS).get(social.getJSONArray(KEY_ARSSOCIALNETWORKTICKETS).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKJUNIORGUNNERS, social.getJSONArray(KEY_ARSSOCIALNETWORKJUNIORGUNNERS).get(social.getJSONArray(KEY_ARSSOCIALNETWORKJUNIORGUNNERS).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKHOSPITALITY, social.getJSONArray(KEY_ARSSOCIALNETWORKHOSPITALITY).get(social.getJSONArray(KEY_ARSSOCIALNETWORKHOSPITALITY).length() - 1).toString() );
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKBUYDIRECT, social.getJSONArray(KEY_ARSSOCIALNETWORKBUYDIRECT).get(social.getJSONArray(KEY_ARSSOCIALNETWORKBUYDIRECT).length() - 1).toString() );
			// This is the final social write. Any entry that fails earlier leaves this one and the
			// ones after it holding their previous values.
			SharedPreferencesUtils.putStringPref(context, KEY_ARSSOCIALNETWORKSTADIUMTOURS, social.getJSONArray(KEY_ARSSOCIALNETWORKSTADIUMTOURS).get(social.getJSONArray(KEY_ARSSOCIALNETWORKSTADIUMTOURS).length() - 1).toString() );

			// Reached only when every endpoint, category, subscription and social value has been
			// stored.
			success = true;
		} catch (JSONException e) {
			// Only JSONException is caught, and it is printed rather than rethrown. Other
			// exceptions pass to the caller.
			e.printStackTrace();
			// Writes made before the failing step are not rolled back, so preferences and tables
			// may mix new and old values.
			success = false;
		}

		// Callers learn of failure only through this false value. No exception reaches them for
		// bad JSON.
		return success;
	}
}
