/*
 * Checks the audio rules held in AudioState, whose flows the tests set directly and read back: the
 * combined state that speech overrides, the mini player's visibility in the main activity, and how
 * TextToSpeechRepository reuses an article's speech. The speech tests steer SpeechEngineShadow
 * through its static flags and read lastSpoken. They run each conversion on the IO dispatcher
 * while waitFor polls for up to 5 s, either for the result or for the text reaching the engine.
 */
package com.cylano.official.audio

import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.data.model.TextToSpeechState
import com.cylano.official.main.MainActivity
import com.cylano.official.pay_per_view.MediaScreens.settle
import com.cylano.official.pay_per_view.MediaScreens.waitFor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import standin.StandInServer

/** The rules the audio parts rest on: what the shared state reports, when the mini player shows, reused speech. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [SpeechEngineShadow::class])
class AudioRulesTest {
    /**
     * Its title is the text the mini player test expects to find in the player's title view.
     */
    private val item = ArsenalAudio("Live match audio", "", Uri.parse("https://media.example/live.m3u8"), true, id = "2471001")

    @Before
    fun nothingPlaying() {
        // AudioState is read and written by name, not per instance, so without this reset a value
        // set by one test would reach the next.
        AudioState.audioPlayerState.value = AudioPlayerState.Initialising
        AudioState.textToSpeechState.value = TextToSpeechState.Idle
        AudioState.arsenalAudio.value = null
    }

    @Test
    fun speechBeingMadeOrFailingOverridesThePlayersState() = runBlocking {
        AudioState.audioPlayerState.value = AudioPlayerState.Playing
        AudioState.arsenalAudio.value = item
        assertEquals(AudioPlayerState.Playing, AudioState.combinedAudioState.first().state)
        AudioState.textToSpeechState.value = TextToSpeechState.Synthesizing
        // Synthesizing speech reports Loading even though the player itself is Playing.
        assertEquals(AudioPlayerState.Loading, AudioState.combinedAudioState.first().state)
        AudioState.textToSpeechState.value = TextToSpeechState.Error("no engine")
        // A speech error surfaces as the player's Error with the same message, and the audio item
        // is kept, as the next line checks.
        assertEquals(AudioPlayerState.Error("no engine"), AudioState.combinedAudioState.first().state)
        assertEquals(item, AudioState.combinedAudioState.first().audio)
    }

    @Test
    fun miniPlayerShowsOnlyWhilePlayingOrPaused() {
        StandInServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mini = main.findViewById<MiniPlayerView>(R.id.mini_player)
        settle(Duration.ofMillis(500))
        assertEquals(View.GONE, mini.visibility)
        AudioState.arsenalAudio.value = item
        AudioState.audioPlayerState.value = AudioPlayerState.Playing
        settle(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, mini.visibility)
        assertEquals("Live match audio", mini.binding!!.title.text.toString())
        AudioState.audioPlayerState.value = AudioPlayerState.Paused
        settle(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, mini.visibility)
        // Stopped hides the mini player even though the audio item is still set.
        AudioState.audioPlayerState.value = AudioPlayerState.Stopped
        settle(Duration.ofMillis(500))
        assertEquals(View.GONE, mini.visibility)
        AudioState.audioPlayerState.value = AudioPlayerState.Playing
        // Speech being made turns the combined state into Loading, so the player hides although
        // its own state is Playing.
        AudioState.textToSpeechState.value = TextToSpeechState.Synthesizing
        settle(Duration.ofMillis(500))
        assertEquals(View.GONE, mini.visibility)
    }

    @Test
    fun anArticlesSpeechIsMadeOnceAndReused() {
        val tts = TextToSpeechRepository(ApplicationProvider.getApplicationContext())
        // Cleared so the assertion sees only the text this conversion sends to the engine.
        SpeechEngineShadow.lastSpoken = null
        val first = convert(tts)
        assertEquals("Headline\nBody", SpeechEngineShadow.lastSpoken)
        assertNotNull(first)
        SpeechEngineShadow.lastSpoken = null
        val again = convert(tts)
        // No text reached the engine on the second call, yet the same Uri came back: title 9001 is
        // answered from the first result.
        assertNull(SpeechEngineShadow.lastSpoken)
        assertEquals(first, again)
        assertEquals(TextToSpeechState.Idle, AudioState.textToSpeechState.value)
    }

    @Test
    fun anEngineNotReadyGivesNoSpeechAndTheArticleIsSpokenOnceItIs() {
        val tts = TextToSpeechRepository(ApplicationProvider.getApplicationContext())
        // While not ready, the shadow creates an empty file and returns ERROR with no callback,
        // and the conversion answers null; the finally restores the flag even if that assertion
        // fails.
        SpeechEngineShadow.ready = false
        try {
            assertNull(convert(tts, "9002"))
        } finally {
            SpeechEngineShadow.ready = true
        }
        // Once the engine is ready the article is made into speech, not answered with the refused request's file.
        SpeechEngineShadow.lastSpoken = null
        // Launched without awaiting its result; the test checks only that the engine receives the
        // text for title 9002.
        GlobalScope.launch(Dispatchers.IO) { tts.convertArticleTextToAudioFile("Headline\nBody", "9002") }
        assertTrue(waitFor(Duration.ofSeconds(5)) { SpeechEngineShadow.lastSpoken != null })
        assertEquals("Headline\nBody", SpeechEngineShadow.lastSpoken)
    }

    @Test
    fun twoArticlesMadeIntoSpeechAtOnceEachGetTheirOwnFile() {
        val tts = TextToSpeechRepository(ApplicationProvider.getApplicationContext())
        // Both requests reach the engine before it reports on either.
        val first = GlobalScope.async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { tts.convertArticleTextToAudioFile("First\nBody", "9003") }
        val second = GlobalScope.async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { tts.convertArticleTextToAudioFile("Second\nBody", "9004") }
        assertTrue(waitFor(Duration.ofSeconds(5)) { first.isCompleted && second.isCompleted })
        // Each result's file is its own title plus .wav, e.g. 9003 gives 9003.wav, so each
        // callback reached the request it belongs to.
        assertEquals("9003.wav", first.getCompleted()?.lastPathSegment)
        assertEquals("9004.wav", second.getCompleted()?.lastPathSegment)
    }

    @Test
    fun speechTheEngineFailedToMakeIsMadeAgainNextTime() {
        val tts = TextToSpeechRepository(ApplicationProvider.getApplicationContext())
        SpeechEngineShadow.failing = true
        val failed = try {
            // UNDISPATCHED starts the block on this thread before async returns, which lets the
            // finally clear failing at once after this request has already met it.
            GlobalScope.async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { tts.convertArticleTextToAudioFile("Headline\nBody", "9005") }
        } finally {
            SpeechEngineShadow.failing = false
        }
        assertTrue(waitFor(Duration.ofSeconds(5)) { failed.isCompleted })
        assertNull(failed.getCompleted())
        SpeechEngineShadow.lastSpoken = null
        // The same title, 9005, goes to the engine again instead of reusing the file left by the
        // failed request.
        assertNotNull(convert(tts, "9005"))
        assertEquals("Headline\nBody", SpeechEngineShadow.lastSpoken)
    }

    /** Runs the conversion off the main thread, whose looper delivers the engine's callbacks. */
    private fun convert(tts: TextToSpeechRepository, title: String = "9001"): Uri? {
        // Filled from the IO coroutine; waitFor's 5 s limit bounds the wait, and getCompleted is
        // reached only after the assertion has seen completion.
        val result = CompletableDeferred<Uri?>()
        GlobalScope.launch(Dispatchers.IO) { result.complete(tts.convertArticleTextToAudioFile("Headline\nBody", title)) }
        assertTrue(waitFor(Duration.ofSeconds(5)) { result.isCompleted })
        return result.getCompleted()
    }
}
