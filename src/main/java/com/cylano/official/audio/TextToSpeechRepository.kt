package com.cylano.official.audio

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.cylano.official.R
import com.cylano.official.data.model.TextToSpeechState
import com.cylano.official.util.safeRun
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

@Singleton
class TextToSpeechRepository @Inject constructor(
    val context: Context
) {

    private var textToSpeech: TextToSpeech? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Counts down from RETRY_INIT and is never restored, so each instance recreates the engine at
     * most three times after failed initialisations.
     */
    private var retryInit = RETRY_INIT
    /**
     * The conversions the shared engine has yet to finish, by utterance id (the file's path), so
     * that each callback answers the conversion it belongs to.
     */
    private val conversions = ConcurrentHashMap<String, CancellableContinuation<Uri?>>()

    private val initListener = TextToSpeech.OnInitListener { status ->
        if (status == TextToSpeech.SUCCESS) {
            AudioState.textToSpeechState.value = TextToSpeechState.Idle
        } else {
            Timber.e(Throwable("TextToSpeechInitFailed"), "status=$status")
            // Show the error briefly, then recreate the engine while retries remain
            scope.launch {
                AudioState.textToSpeechState.value = TextToSpeechState.Error(
                    context.getString(R.string.tts_error)
                )
                delay(DELAY_MS)
                AudioState.textToSpeechState.value = TextToSpeechState.Initialising
                if (retryInit > 0) {
                    retryInit--
                    setupTtsEngine()
                }
            }
        }
    }

    init {
        setupTtsEngine()
    }

    private fun setupTtsEngine() {
        textToSpeech = TextToSpeech(context, initListener)
    }

    suspend fun convertArticleTextToAudioFile(
        inputText: String,
        title: String
    ): Uri? =
        suspendCancellableCoroutine { continuation ->

            safeRun(
                {
                    // On failure the caller gets null, and the state shows Error for DELAY_MS (one
                    // second) before returning to Idle.
                    continuation.resume(null)
                    scope.launch {
                        AudioState.textToSpeechState.value = TextToSpeechState.Error(
                            context.getString(R.string.tts_error)
                        )
                        delay(DELAY_MS)
                        AudioState.textToSpeechState.value = TextToSpeechState.Idle
                    }
                }
            ) {
                val params = HashMap<String, String>()
                val path = getFileLocation()
                // getFileLocation falls back to cacheDir, so path is not null here; title "Match"
                // gives ".../Match.wav".
                val filename = "${path?.absolutePath}/$title.wav"
                // The file's path doubles as the utterance id, so onDone and onError receive it as
                // their id.
                params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = filename
                val fileTTS = File(filename)
                // Reuse a previously synthesized file
                if (fileTTS.exists()) {
                    AudioState.textToSpeechState.value = TextToSpeechState.Idle
                    continuation.resume(Uri.fromFile(fileTTS))
                    return@safeRun
                }
                AudioState.textToSpeechState.value = TextToSpeechState.Synthesizing
                conversions[filename] = continuation

                // The engine is shared, so this listener replaces the one set by any earlier call;
                // it answers whichever conversion the utterance id names. It is set before the
                // request, as the engine may call back before synthesizeToFile returns.
                textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {}

                    override fun onDone(utteranceId: String) {
                        conversions.remove(utteranceId)?.resume(Uri.fromFile(File(utteranceId)))
                        Timber.d("testing onDone fileTTS=$utteranceId")
                        AudioState.textToSpeechState.value = TextToSpeechState.Idle
                    }

                    override fun onError(utteranceId: String) {
                        Timber.d("error for utterance id $utteranceId")
                        // The unfinished file is removed so that it is not reused.
                        File(utteranceId).delete()
                        conversions.remove(utteranceId)?.resume(null)
                        AudioState.textToSpeechState.value = TextToSpeechState.Idle
                    }
                })

                // An engine that is still initialising or failed to start refuses the request and
                // never calls back; the file it opened is removed so that it is not reused.
                if (textToSpeech?.synthesizeToFile(inputText, params, filename) != TextToSpeech.SUCCESS) {
                    conversions.remove(filename)
                    fileTTS.delete()
                    throw IllegalStateException("synthesizeToFile refused")
                }
                fileTTS.createNewFile()
            }
        }

    private fun getExternalCacheDir(): File? {
        return context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)
    }

    private fun getFileLocation(): File? {
        val state = Environment.getExternalStorageState()
        val file = if (Environment.MEDIA_MOUNTED == state) {
            getExternalCacheDir()
        } else {
            null
        }
        // Uses internal cache when external storage is unmounted or getExternalFilesDir returns
        // null.
        return (file ?: context.cacheDir)
    }

    companion object {
        private const val DELAY_MS = 1000L
        private const val RETRY_INIT = 3
    }
}
