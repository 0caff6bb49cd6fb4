package com.melrovo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.hikvision.hikdarkeyes.R;
import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.fileserver.CloudPictureStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInPopupTest {

    @After
    public void tearDown() {
        CloudPictureStore.stop();
    }

    private static List<String> records(Device device) {
        View list = device.view("rv_record");
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            names.add(((TextView) ((RecyclerView) list).getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void aMatchShowsAndSpeaksTheGreetingThenListsTheRecordUntilItsShowTimeEnds() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.isapi("PUT", "/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json",
                "{\"SignInInterface\":{\"VoiceBroadcast\":{\"enabled\":true,\"inLibVoice\":\"Welcome *\",\"broadcastSpeed\":\"faster\"},"
                        + "\"WelcomeWord\":{\"enabled\":true,\"inLibWord\":\"Hello\",\"outLibWord\":\"Hi\"},"
                        + "\"ShowInfo\":{\"inLib\":[\"name\",\"signInTime\"],\"outLib\":[\"name\"],"
                        + "\"unknownName\":\"Guest\",\"showDuration\":\"10s\"}}}");
        device.useCloudStore();
        device.enrol("1001", "Ann");

        device.face("builtin", "1001");
        device.waitSeconds(2);
        assertEquals(DialogActivityFace.class, device.top().getClass());
        assertEquals("Ann", ((TextView) device.view("tv_name")).getText().toString());
        assertEquals("Hello", ((TextView) device.view("tv_welcome")).getText().toString());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("Welcome Ann", shadowOf(tts).getLastSpokenText());
        Field params = TextToSpeech.class.getDeclaredField("mParams");
        params.setAccessible(true);
        assertEquals(200, ((Bundle) params.get(tts)).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        device.face("builtin", "stranger");
        device.waitSeconds(6);

        assertEquals(PreviewActivity.class, device.top().getClass());
        assertEquals(List.of("Guest", "Ann"), records(device));
        device.waitSeconds(8);
        assertEquals(List.of(), records(device));
    }
}
