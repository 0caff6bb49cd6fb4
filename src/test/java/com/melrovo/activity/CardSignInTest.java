package com.melrovo.activity;

import static org.junit.Assert.assertEquals;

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
public class CardSignInTest {

    @Test
    public void aKnownCardShowsItsPersonAndAnUnknownOneUnknown() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.isapi("POST", "/ISAPI/AccessControl/UserInfo/Record?format=json",
                "{\"UserInfo\":{\"employeeNo\":\"1001\",\"name\":\"Ann\",\"Valid\":{\"enable\":true,"
                        + "\"beginTime\":\"2020-01-01T00:00:00\",\"endTime\":\"2030-01-01T00:00:00\",\"timeType\":\"local\"}}}");
        device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Record?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1001\",\"cardNo\":\"555\",\"cardType\":\"normalCard\"}}");
        device.card("555");
        device.waitSeconds(1);
        assertEquals(DialogActivityFace.class, device.top().getClass());
        assertEquals("Ann", ((TextView) device.view("tv_name")).getText().toString());
        device.waitSeconds(6);
        device.card("999");
        device.waitSeconds(1);
        assertEquals("Unknown", ((TextView) device.view("tv_name")).getText().toString());
    }
}
