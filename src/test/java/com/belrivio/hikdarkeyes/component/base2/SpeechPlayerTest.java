package com.belrivio.hikdarkeyes.component.base2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SpeechPlayerTest {

    @Test
    public void speaksTheGreetingAndStaysSilentWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        SpeechPlayer.init(app);
        SpeechPlayer.setVoiceEnabled("Welcome Ann");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("Welcome Ann", shadowOf(tts).getLastSpokenText());
        SpeechPlayer.setVoiceEnabled(null);
        assertEquals("Welcome Ann", shadowOf(tts).getLastSpokenText());
        SpeechPlayer.shutdown();
    }
}
