package com.melrovo.entity.protocol.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hikvision.hikdarkeyes.console.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EventSearchRequestsTest {

    @Test
    public void signInEventsAreFoundByType() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.isapi("POST", "/ISAPI/AccessControl/UserInfo/Record?format=json",
                "{\"UserInfo\":{\"employeeNo\":\"1001\",\"name\":\"Ann\",\"Valid\":{\"enable\":true}}}");
        device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Record?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1001\",\"cardNo\":\"555\",\"cardType\":\"normalCard\"}}");
        device.card("555");
        device.card("999");
        device.waitSeconds(2);
        String all = device.isapi("POST", "/ISAPI/AccessControl/AcsEvent?format=json",
                "{\"AcsEventCond\":{\"searchID\":\"1\",\"searchResultPosition\":0,\"maxResults\":10,\"major\":5,\"minor\":0}}");
        assertTrue(all, all.contains("\"totalMatches\":1") && all.contains("\"cardNo\":\"555\""));
        String cards = device.isapi("POST", "/ISAPI/AccessControl/AcsEvent?format=json",
                "{\"AcsEventCond\":{\"searchID\":\"2\",\"searchResultPosition\":0,\"maxResults\":10,\"major\":5,\"minor\":1}}");
        assertTrue(cards, cards.contains("\"totalMatches\":1"));
        String faces = device.isapi("POST", "/ISAPI/AccessControl/AcsEvent?format=json",
                "{\"AcsEventCond\":{\"searchID\":\"3\",\"searchResultPosition\":0,\"maxResults\":10,\"major\":5,\"minor\":75}}");
        assertTrue(faces, faces.contains("\"totalMatches\":0"));
        String other = device.isapi("POST", "/ISAPI/AccessControl/AcsEvent?format=json",
                "{\"AcsEventCond\":{\"searchID\":\"4\",\"searchResultPosition\":0,\"maxResults\":10,\"major\":3,\"minor\":0}}");
        assertEquals(false, other.contains("\"cardNo\""));
    }
}
