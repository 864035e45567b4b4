/*
 * Robolectric tests of the older feed path. GetConfigIntentService fetches the config, which
 * reaches Receiver over EventBus, and Config.parseAndSaveConfig writes it into the ActiveAndroid
 * store. ContentProvider.loadData then starts GetNewsIntentService, which runStartedService runs
 * by hand, and its DataLoadedEvent reaches Receiver. The test then points the news endpoint
 * preference at a missing path and loads again. The other two tests decode News with its Gson
 * Deserializer. tearDown unregisters the receiver and resets the server after each test.
 */
package com.cylano.official.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.objects.News;
import com.cylano.official.objects.NewsCategory;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.google.gson.GsonBuilder;
import de.greenrobot.event.EventBus;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/**
 * The old generation's feed path on the stand-in server: the config feed names the endpoints, then
 * ContentProvider starts the news service, which stores the articles; a failing feed reports an
 * error and keeps the stored articles; the feed's English dates are read whatever the device's language.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyFeedTest {

    /**
     * EventBus delivers each event to the onEvent method whose parameter type matches it, so each
     * method here handles one event class.
     */
    public static class Receiver {
        public String config;
        public ContentProvider.ContentRequest news;

        public void onEvent(GetConfigIntentService.ConfigReceivedEvent event) {
            // The response is kept only for code 200; any other code leaves null, so the config
            // check below fails.
            config = event.code == 200 ? event.response : null;
        }

        public void onEvent(ContentProvider.DataLoadedEvent event) {
            // Looked up by the same key that provider.init is given below.
            ContentProvider.ContentRequest request = event.contentRequestMap.get("ARSFeedEndpointNews");
            // The provider clears the request right after posting, so its state is copied here.
            news = new ContentProvider().new ContentRequest();
            news.reload = request.reload;
            news.errorMsg = request.errorMsg;
        }
    }

    private final Receiver receiver = new Receiver();

    @After
    public void tearDown() {
        // EventBus.getDefault is one bus for the whole process, so a receiver left registered
        // would get events from later tests.
        EventBus.getDefault().unregister(receiver);
        StandInServer.reset();
    }

    /** Runs the service the provider started on a worker thread, as IntentService does, then the main looper. */
    private void runStartedService(Application app) throws InterruptedException {
        // getNextStartedService removes the intent from Robolectric's queue, so the second run
        // reads the intent from the second loadData.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GetNewsIntentService.class.getName(), started.getComponent().getClassName());
        GetNewsIntentService service = Robolectric.buildIntentService(GetNewsIntentService.class, started).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        // join waits until onHandleIntent has returned before the main looper is idled, so the
        // looper runs what the service queued.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configThenNewsFeedFillTheStore() throws InterruptedException {
        // Started in this test rather than once per class; tearDown resets it afterwards.
        StandInServer.start();
        Application app = ApplicationProvider.getApplicationContext();
        // The store must be initialised before the config is saved or any Select runs.
        ActiveAndroid.initialize(app);
        EventBus.getDefault().register(receiver);

        Robolectric.buildIntentService(GetConfigIntentService.class, new Intent(app, GetConfigIntentService.class))
                .create().handleIntent();
        assertNotNull(receiver.config);
        assertTrue(Config.parseAndSaveConfig(app, receiver.config));
        // The config feed names two news categories, which are stored as NewsCategory rows.
        assertEquals(2, new Select().from(NewsCategory.class).execute().size());

        ContentProvider provider = new ContentProvider();
        provider.init(app, null, "ARSFeedEndpointNews");
        provider.loadData();
        runStartedService(app);

        assertTrue(receiver.news.reload);
        assertNull(receiver.news.errorMsg);
        // One of the three stored articles is in the women category; its date is read as 2014.
        List<News> women = new Select().from(News.class).where("CategoryKey = ?", "women").execute();
        assertEquals(1, women.size());
        assertEquals("Women win the derby", women.get(0).title);
        assertEquals(2014, women.get(0).published.getYear());
        assertEquals(3, new Select().from(News.class).execute().size());

        // A feed the server does not have: an error, and the stored articles stay.
        SharedPreferencesUtils.putStringPref(app, Config.KEY_ARSFEEDENDPOINTNEWS,
                "https://www.club.example/feeds/legacy/missing.json");
        provider.loadData();
        runStartedService(app);

        assertEquals(app.getString(R.string.error_loading), receiver.news.errorMsg);
        // The error is error_loading, and the count is still 3, so a failed load keeps the stored
        // articles.
        assertEquals(3, new Select().from(News.class).execute().size());
        provider.pause();
    }

    @Test
    public void newsDatesAreReadOnADeviceInAnotherLanguage() {
        Locale device = Locale.getDefault();
        // Under a French default locale, the English month Mar must still be read as month 3.
        Locale.setDefault(Locale.FRANCE);
        try {
            News news = new GsonBuilder().registerTypeAdapter(News.class, new News.Deserializer()).create().fromJson(
                    "{\"published\": \"Wed, 5 Mar 2014 14:30:00 +0000\", \"modified\": \"Wed, 5 Mar 2014 16:00:00 +0000\"}",
                    News.class);
            assertEquals(3, news.published.getMonthOfYear());
            assertEquals(3, news.modified.getMonthOfYear());
        } finally {
            // Restored in finally, so later tests in the same JVM get the device locale back even
            // if an assertion fails.
            Locale.setDefault(device);
        }
    }

    @Test
    public void aNewsDateWithoutItsWeekdayIsStillRead() {
        // The same dates without the leading weekday must still give month 3, and other fields
        // like title still decode.
        News news = new GsonBuilder().registerTypeAdapter(News.class, new News.Deserializer()).create().fromJson(
                "{\"title\": \"Squad news\", \"published\": \"5 Mar 2014 14:30:00 +0000\", \"modified\": \"5 Mar 2014 16:00:00 +0000\"}",
                News.class);
        assertEquals("Squad news", news.title);
        assertEquals(3, news.published.getMonthOfYear());
        assertEquals(3, news.modified.getMonthOfYear());
    }
}
