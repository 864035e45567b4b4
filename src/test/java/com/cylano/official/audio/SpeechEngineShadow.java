package com.cylano.official.audio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The device's speech engine for the tests: it writes the speech as a WAV file (silence, 60 ms a character, 8 kHz
 * G.711 mu-law mono, which has no decoder here, so the player's clock paces it as a device would play it) and reports
 * start and done afterwards on the main thread, as an engine does from its own thread (Robolectric's shadow writes
 * the text itself and calls back before synthesizeToFile returns).
 */
@Implements(TextToSpeech.class)
public class SpeechEngineShadow extends ShadowTextToSpeech {
    @Implementation
    @Override
    protected int synthesizeToFile(CharSequence text, Bundle params, File file, String utteranceId) throws IOException {
        if (!ready) {
            // TextToSpeech opens (creates) the file before it asks the engine, which refuses and never calls back.
            file.createNewFile();
            return TextToSpeech.ERROR;
        }
        if (failing) {
            // The engine takes the request and opens the file, then reports that it failed to make the speech.
            file.createNewFile();
            new Handler(Looper.getMainLooper()).post(() -> {
                UtteranceProgressListener listener = getUtteranceProgressListener();
                if (listener != null) {
                    listener.onError(utteranceId, TextToSpeech.ERROR_SYNTHESIS);
                }
            });
            return TextToSpeech.SUCCESS;
        }
        int samples = text.length() * 480;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 7).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes()).putInt(samples);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            byte[] silence = new byte[samples];
            java.util.Arrays.fill(silence, (byte) 0xFF);
            out.write(silence);
        }
        lastSpoken = text.toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            UtteranceProgressListener listener = getUtteranceProgressListener();
            if (listener != null) {
                listener.onStart(utteranceId);
                listener.onDone(utteranceId);
            }
        });
        return TextToSpeech.SUCCESS;
    }

    /** False while the engine is still starting up (or failed to). */
    static boolean ready = true;

    /** True while the engine takes requests but fails to make their speech. */
    static boolean failing;

    /** The text last turned into speech. */
    static String lastSpoken;
}
