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
public class PersonRequestsTest {
    private static final String VALID = "\"Valid\":{\"enable\":true,\"beginTime\":\"2020-01-01T00:00:00\","
            + "\"endTime\":\"2030-01-01T00:00:00\",\"timeType\":\"local\"}";

    @Test
    public void personsAreRecordedChangedSearchedCountedAndDeleted() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        String ok = device.isapi("POST", "/ISAPI/AccessControl/UserInfo/Record?format=json",
                "{\"UserInfo\":{\"employeeNo\":\"1001\",\"name\":\"Ann\"," + VALID + ",\"gender\":\"female\","
                        + "\"PersonInfoExtends\":[{\"name\":\"dept\",\"value\":\"QA\"}]}}");
        assertTrue(ok, ok.contains("\"statusCode\":1"));
        device.isapi("POST", "/ISAPI/AccessControl/UserInfo/Record?format=json",
                "{\"UserInfo\":{\"employeeNo\":\"1002\",\"name\":\"Bo\"," + VALID + "}}");
        device.isapi("PUT", "/ISAPI/AccessControl/UserInfo/Modify?format=json",
                "{\"UserInfo\":{\"employeeNo\":\"1001\",\"name\":\"Anna\"," + VALID + "}}");
        String search = device.isapi("POST", "/ISAPI/AccessControl/UserInfo/Search?format=json",
                "{\"UserInfoSearchCond\":{\"searchID\":\"7\",\"searchResultPosition\":0,\"maxResults\":10,"
                        + "\"EmployeeNoList\":[{\"employeeNo\":\"1001\"}]}}");
        assertTrue(search, search.contains("\"name\":\"Anna\"") && search.contains("\"beginTime\":\"2020-01-01T00:00:00\""));
        assertTrue(search, search.contains("\"searchID\":\"7\"") && !search.contains("\"Bo\""));
        assertEquals("{\"UserInfoCount\":{\"userNumber\":2}}",
                device.isapi("GET", "/ISAPI/AccessControl/UserInfo/Count?format=json", ""));

        device.isapi("PUT", "/ISAPI/AccessControl/UserInfo/Delete?format=json",
                "{\"UserInfoDelCond\":{\"EmployeeNoList\":[{\"employeeNo\":\"1002\"}]}}");
        assertEquals("{\"UserInfoCount\":{\"userNumber\":1}}",
                device.isapi("GET", "/ISAPI/AccessControl/UserInfo/Count?format=json", ""));
        device.isapi("PUT", "/ISAPI/AccessControl/UserInfo/Delete?format=json", "{\"UserInfoDelCond\":{}}");
        assertEquals("{\"UserInfoCount\":{\"userNumber\":0}}",
                device.isapi("GET", "/ISAPI/AccessControl/UserInfo/Count?format=json", ""));

        String missing = device.isapi("POST", "/ISAPI/AccessControl/UserInfo/Record?format=json", "{\"Other\":{}}");
        assertTrue(missing, missing.contains("badJsonFormat"));
    }
}
