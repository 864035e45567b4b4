/*
 * Robolectric tests of audio playback against StandInServer: live match audio started from the
 * home screen and an article read aloud, with SpeechEngineShadow in place of the speech engine.
 * Before each test the server is reset, the shared AudioState goes back to Initialising with no
 * audio item, and AudioPlayerService is created and registered as the binder for its component;
 * after each test that service is destroyed. The tests drive screens through MediaScreens helpers
 * and assert on AudioState values and visible texts.
 */
package com.cylano.official.audio;

import static com.cylano.official.pay_per_view.MediaScreens.logIn;
import static com.cylano.official.pay_per_view.MediaScreens.put;
import static com.cylano.official.pay_per_view.MediaScreens.shows;
import static com.cylano.official.pay_per_view.MediaScreens.tapText;
import static com.cylano.official.pay_per_view.MediaScreens.texts;
import static com.cylano.official.pay_per_view.MediaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.session.MediaSessionService;
import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.data.model.AudioPlayerState;
import com.cylano.official.main.MainActivity;
import com.cylano.official.news.detail.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** Audio (app-jobs 2.13): live match audio from the home live module with the mini player; an article read aloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = SpeechEngineShadow.class)
public class AudioJobsTest {
    @BeforeClass
    public static void backEnd() {
        // Started once for the class; each test clears it again with reset.
        StandInServer.start();
    }

    private ServiceController<AudioPlayerService> service;

    @After
    public void serviceGone() {
        service.destroy();
    }

    @Before
    public void nothingPlaying() {
        StandInServer.reset();
        // AudioState is a shared singleton that outlives each test, so without this a Playing
        // value left by one test would satisfy the next test's wait at once.
        AudioState.INSTANCE.getAudioPlayerState().setValue(AudioPlayerState.Initialising.INSTANCE);
        AudioState.INSTANCE.getArsenalAudio().setValue(null);
        bindTheAudioServiceAsAndroidDoes();
    }

    @Test
    public void liveAudioStartsFromTheHomeLiveModuleAndTheMiniPlayerPausesAndResumesIt() throws Exception {
        // Three feed responses set up the home live module: a live video event, the match-live
        // state and the live audio entry.
        put("www.club.example/feeds/8.14/live/video",
                "{\"LiveVideo\":{\"videoId\":\"lv-2471001\",\"embedCode\":\"0_lv2471001\",\"eventType\":\"Live Match Coverage\"}}");
        put("www.club.example/feeds/8.14/matchlive/2471001", "{\"ml\":{\"-s\":\"1H\",\"-hs\":\"1\",\"-as\":\"0\"}}");
        // The audio URL points at the server's own address, so the player fetches a file from it.
        put("www.club.example/feeds/8.14/live/audio", "{\"LiveAudio\":{\"-url\":\"" + StandInServer.url()
                + "/www.club.example/media/audio/live-match.wav\",\"-title\":\"Live match audio\"}}");
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        String listen = main.getString(R.string.live_button_play_audio);
        // The listen button appears only once the live module has loaded from these feeds.
        assertTrue(waitFor(Duration.ofSeconds(10), () -> shows(main, listen)));

        tapText(main.getWindow().getDecorView(), listen);
        // Playback is expected only after the log-in that tapping listen leads to is completed.
        logIn(shell, "fan@example.com", "Gunners1886!");
        // The latest toast text is the failure message, so a refusal shown as a toast appears in
        // the report.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitFor(Duration.ofSeconds(10),
                () -> AudioState.INSTANCE.getAudioPlayerState().getValue() == AudioPlayerState.Playing.INSTANCE));
        MiniPlayerView mini = main.findViewById(R.id.mini_player);
        assertTrue(waitFor(Duration.ofSeconds(2), mini::isShown));
        // The mini player's first text is expected to name a team from the match.
        assertTrue(texts(mini).toString(), texts(mini).get(0).contains("Northgate Rovers"));
        // While audio plays, the live module's button changes to stop.
        assertTrue(shows(main, main.getString(R.string.live_button_stop_audio)));

        // The mini player's button toggles the shared state: Paused, then Playing again.
        mini.getBinding().playPauseButton.performClick();
        assertTrue(waitFor(Duration.ofSeconds(5),
                () -> AudioState.INSTANCE.getAudioPlayerState().getValue() == AudioPlayerState.Paused.INSTANCE));
        // Pausing keeps the mini player on screen while the live module's button returns to
        // listen.
        assertTrue(mini.isShown());
        assertTrue(shows(main, listen));
        mini.getBinding().playPauseButton.performClick();
        assertTrue(waitFor(Duration.ofSeconds(5),
                () -> AudioState.INSTANCE.getAudioPlayerState().getValue() == AudioPlayerState.Playing.INSTANCE));
    }

    @Test
    public void anArticleIsReadAloudAndStops() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A share link carrying an encoded article link with id 101 opens MainActivity, which is
        // expected to start the article screen.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.example/?link=https%3A%2F%2Fwww.app.example%2Fnews%3Fid%3D101"))).setup();
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(Duration.ofSeconds(10), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        // Robolectric only records the start, so the article activity is built from that intent
        // here.
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, next[0]).setup().get();
        String listen = article.getString(R.string.tts_button);
        assertTrue(texts(article.getWindow().getDecorView()).toString(), waitFor(Duration.ofSeconds(10), () -> shows(article, listen)));

        tapText(article.getWindow().getDecorView(), listen);
        String pause = article.getString(R.string.tts_button_pause);
        assertTrue(texts(article.getWindow().getDecorView()).toString(), waitFor(Duration.ofSeconds(10), () -> shows(article, pause)));
        // The shadow records the last text given to the speech engine; it must begin with the
        // article's title.
        assertTrue(SpeechEngineShadow.lastSpoken, SpeechEngineShadow.lastSpoken.startsWith("Arteta praises squad depth after Brighton win"));
        // The shared audio item is the article from the link.
        assertEquals("101", AudioState.INSTANCE.getArsenalAudio().getValue().getId());

        // Tapping pause stops the reading: the button returns to listen and the state is Paused.
        tapText(article.getWindow().getDecorView(), pause);
        assertTrue(waitFor(Duration.ofSeconds(5), () -> shows(article, listen)));
        assertEquals(AudioPlayerState.Paused.INSTANCE, AudioState.INSTANCE.getAudioPlayerState().getValue());
    }

    /** What Android does for MediaController's bindService: the service is created and its session binder handed over. */
    private void bindTheAudioServiceAsAndroidDoes() {
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName name = new ComponentName(app, AudioPlayerService.class);
        service = Robolectric.buildService(AudioPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                service.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(name)));
    }
}
