package com.melrovo.entity.protocol.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CardRequestsTest {

    @Test
    public void cardsAreRecordedChangedSearchedCountedDeletedAndChecked() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Record?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1001\",\"cardNo\":\"555\",\"cardType\":\"normalCard\"}}");
        device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Record?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1002\",\"cardNo\":\"666\",\"cardType\":\"normalCard\"}}");
        device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Record?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1003\",\"cardNo\":\"777\",\"cardType\":\"normalCard\"}}");
        String refused = device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Record?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1001\",\"cardNo\":\"556\"}}");
        assertTrue(refused, !refused.contains("\"statusCode\":1,"));
        String badType = device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Record?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1001\",\"cardNo\":\"557\",\"cardType\":\"goldCard\"}}");
        assertTrue(badType, !badType.contains("\"statusCode\":1,"));

        device.isapi("PUT", "/ISAPI/AccessControl/CardInfo/Modify?format=json",
                "{\"CardInfo\":{\"employeeNo\":\"1001\",\"cardNo\":\"555\",\"cardType\":\"superCard\"}}");
        String search = device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Search?format=json",
                "{\"CardInfoSearchCond\":{\"searchID\":\"1\",\"searchResultPosition\":0,\"maxResults\":10,"
                        + "\"CardNoList\":[{\"cardNo\":\"555\"}]}}");
        assertTrue(search, search.contains("\"cardType\":\"superCard\"") && search.contains("\"numOfMatches\":1"));
        assertEquals("{\"CardInfoCount\":{\"cardNumber\":3}}",
                device.isapi("GET", "/ISAPI/AccessControl/CardInfo/Count?format=json", ""));

        String middlePage = device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Search?format=json",
                "{\"CardInfoSearchCond\":{\"searchID\":\"3\",\"searchResultPosition\":1,\"maxResults\":1}}");
        assertTrue(middlePage, middlePage.contains("\"responseStatusStrg\":\"MORE\""));
        String lastPage = device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Search?format=json",
                "{\"CardInfoSearchCond\":{\"searchID\":\"3\",\"searchResultPosition\":2,\"maxResults\":10}}");
        assertTrue(lastPage, lastPage.contains("\"numOfMatches\":1") && lastPage.contains("\"responseStatusStrg\":\"OK\""));

        device.isapi("PUT", "/ISAPI/AccessControl/CardInfo/Delete?format=json",
                "{\"CardInfoDelCond\":{\"CardNoList\":[{\"cardNo\":\"555\"}]}}");
        String rest = device.isapi("POST", "/ISAPI/AccessControl/CardInfo/Search?format=json",
                "{\"CardInfoSearchCond\":{\"searchID\":\"2\",\"searchResultPosition\":0,\"maxResults\":10}}");
        assertTrue(rest, rest.contains("\"666\"") && !rest.contains("\"555\""));
    }
}
