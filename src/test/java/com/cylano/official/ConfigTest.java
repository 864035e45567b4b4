/*
 * Robolectric tests of Config.parseAndSaveConfig against an initialized ActiveAndroid database and
 * the app's shared preferences. A helper builds the config JSON from Config's own
 * KEY_ARSFEEDENDPOINT* and KEY_ARSSOCIALNETWORK* constants, found by reflection, so every such key
 * the class declares is filled. One test checks what a successful parse stores: endpoint URLs, the
 * last social URL, replaced categories and subscription flags. The other checks that the
 * test-feeds preference makes parsing read a testUrls section and fail without it, and that
 * non-JSON input fails.
 */
package com.cylano.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.cylano.official.objects.NewsCategory;
import com.cylano.official.objects.VideoCategory;
import com.cylano.official.utils.SharedPreferencesUtils;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old generation's config JSON: feed endpoints, categories and subscription rules. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // ActiveAndroid must be initialized before any model is saved or selected.
        ActiveAndroid.initialize(context);
    }

    private static JSONObject config(String urlsKey, boolean audioOverride) throws Exception {
        JSONObject urls = new JSONObject();
        // getFields returns only public fields; each is read with get(null) and cast, so matching
        // fields must be static Strings. Each URL ends in the section name and the key, so an
        // assertion can tell which section it came from.
        for (java.lang.reflect.Field field : Config.class.getFields()) {
            if (field.getName().startsWith("KEY_ARSFEEDENDPOINT")) {
                String key = (String) field.get(null);
                urls.put(key, "https://feeds.example/" + urlsKey + "/" + key);
            }
        }
        JSONObject social = new JSONObject();
        for (java.lang.reflect.Field field : Config.class.getFields()) {
            if (field.getName().startsWith("KEY_ARSSOCIALNETWORK")) {
                // Every social key gets two URLs, so the test can tell which element the parse
                // keeps.
                social.put((String) field.get(null), new JSONArray().put("https://old.example").put("https://new.example"));
            }
        }
        // Only the audio rule's override varies; video always has override false with
        // requiresSubscription true, which the test expects to read back as false.
        return new JSONObject()
                .put(urlsKey, urls)
                .put("newsCategories", new JSONArray()
                        .put(new JSONObject().put("key", "men").put("title", "Men"))
                        .put(new JSONObject().put("key", "women").put("title", "Women")))
                .put("videoCategories", new JSONArray()
                        .put(new JSONObject().put("key", "goals").put("title", "Goals")))
                .put("subscriptions", new JSONObject()
                        .put("audio", new JSONObject().put("override", audioOverride).put("requiresSubscription", true))
                        .put("video", new JSONObject().put("override", false).put("requiresSubscription", true)))
                .put("socialUrlsAndroid", social);
    }

    @Test
    public void savesEndpointsCategoriesAndSubscriptionRules() throws Exception {
        // A category saved beforehand must not survive the parse; the later size check of 2 only
        // holds if existing news categories are cleared.
        new NewsCategory("stale", "Stale").save();

        assertTrue(Config.parseAndSaveConfig(context, config("urls", true).toString()));

        assertEquals("https://feeds.example/urls/ARSFeedEndpointNews",
                SharedPreferencesUtils.getStringPref(context, Config.KEY_ARSFEEDENDPOINTNEWS));
        // Of each social network's array, the last URL is kept.
        assertEquals("https://new.example",
                SharedPreferencesUtils.getStringPref(context, Config.KEY_ARSSOCIALNETWORKTWITTER));
        // The index checks expect rows in the order of the JSON array: "men" first, "Women"
        // second.
        List<NewsCategory> news = new Select().from(NewsCategory.class).execute();
        assertEquals(2, news.size());
        assertEquals("men", news.get(0).key);
        assertEquals("Women", news.get(1).title);
        List<VideoCategory> videos = new Select().from(VideoCategory.class).where("Key = ?", "goals").execute();
        assertEquals(1, videos.size());
        // requiresSubscription is stored only where override is true.
        assertTrue(SharedPreferencesUtils.getBooleanPref(context, Config.KEY_SUBSCRIPTIONS_AUDIO_REQUIRE_SUBSCRIPTION));
        assertFalse(SharedPreferencesUtils.getBooleanPref(context, Config.KEY_SUBSCRIPTIONS_VIDEO_OVERRIDE));
        assertFalse(SharedPreferencesUtils.getBooleanPref(context, Config.KEY_SUBSCRIPTIONS_VIDEO_REQUIRE_SUBSCRIPTION));
    }

    @Test
    public void testFeedsSwitchReadsTestUrlsAndAMissingSectionFails() throws Exception {
        // Set before parsing because the preference decides which section parseAndSaveConfig
        // reads.
        SharedPreferencesUtils.putBooleanPref(context, Config.KEY_USE_TEST_FEEDS, true);

        // With the switch on, a config with only "urls" lacks the section it needs.
        assertFalse(Config.parseAndSaveConfig(context, config("urls", false).toString()));
        // The test expects a failed parse to have stored no endpoint at all.
        assertNull(SharedPreferencesUtils.getStringPref(context, Config.KEY_ARSFEEDENDPOINTNEWS));

        assertTrue(Config.parseAndSaveConfig(context, config("testUrls", false).toString()));
        assertEquals("https://feeds.example/testUrls/ARSFeedEndpointNews",
                SharedPreferencesUtils.getStringPref(context, Config.KEY_ARSFEEDENDPOINTNEWS));
        // Input that is not JSON returns false instead of throwing.
        assertFalse(Config.parseAndSaveConfig(context, "not json"));
    }
}
