package com.belrivio.hikdarkeyes.component.base2;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

/**
 * Speaks the sign-in greetings through Android's TextToSpeech.
 */
public class SpeechPlayer {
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
     * The voice for one event: its text is spoken at once, replacing what is being spoken; null or
     * empty text means this event is silent.
     */
    public static synchronized void setVoiceEnabled(String text) {
        if (tts == null || TextUtils.isEmpty(text)) {
            return;
        }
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
