package com.belrivio.hikdarkeyes.component.base2;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.melrovo.camera.manager.AppSettings;

/**
 * Speaks the sign-in greetings through Android's TextToSpeech.
 */
public class SpeechPlayer {
    /** Speech rates of the speed modes 1 to 5: slower, slow, medium, fast, faster. */
    private static final float[] SPEECH_RATES = {0.5f, 0.75f, 1.0f, 1.5f, 2.0f};
    private static TextToSpeech tts;

    public static synchronized void init(Context context) {
        if (tts == null) {
            tts = new TextToSpeech(context, status -> {
                if (status != TextToSpeech.SUCCESS) {
                    Logger2.error("SpeechPlayer", "TextToSpeech init failed " + status);
                }
            });
        }
    }

    /**
     * The voice for one event: its text is spoken at once, at the stored speed mode's rate,
     * replacing what is being spoken; null or empty text means this event is silent.
     */
    public static synchronized void setVoiceEnabled(String text) {
        if (tts == null || TextUtils.isEmpty(text)) {
            return;
        }
        float rate = SPEECH_RATES[AppSettings.getInstance().getSpeechSpeedMode() - 1];
        tts.setSpeechRate(rate);
        Logger2.info("SpeechPlayer", "speak at rate " + rate + ": " + text);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "greeting");
    }

    public static synchronized void shutdown() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
