package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.melrovo.entity.data.AccessControllerEvent;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.data.Valid;
import com.melrovo.entity.serverData.AcsEventCond;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private final DataRepository repository = DataRepository.getInstance();

    private static Employee employee(String no) {
        Employee employee = new Employee();
        employee.setEmployeeNo(no);
        employee.setEmployeeName("Person " + no);
        employee.setValid(new Valid());
        return employee;
    }

    private void alert(int subEventType) {
        EventNotificationAlert alert = new EventNotificationAlert();
        AccessControllerEvent event = new AccessControllerEvent();
        event.setSubEventType(subEventType);
        alert.setAccessControllerEvent(event);
        alert.setDateTime("2026-12-17T10:00:0" + subEventType % 10 + "+00:00");
        repository.saveEventAlert(alert);
    }

    private int search(int minor) {
        AcsEventCond cond = new Gson().fromJson("{\"major\":5,\"minor\":" + minor
                + ",\"searchResultPosition\":0,\"maxResults\":10}", AcsEventCond.class);
        return repository.searchEventAlerts(cond).size();
    }

    @Test
    public void clearsExecuteAndSearchesFilterAsMeant() {
        List<Employee> employees = new ArrayList<>();
        employees.add(employee("1001"));
        employees.add(employee("7"));
        repository.saveEmployees(employees);
        List<CardInfo> cards = new ArrayList<>();
        cards.add(new CardInfo("1001", "2002", "normalCard"));
        cards.add(new CardInfo("7", "1001", "normalCard"));
        repository.saveCardInfos(cards);
        FaceInfo face = new FaceInfo();
        face.setFPID("1001");
        List<FaceInfo> faces = new ArrayList<>();
        faces.add(face);
        repository.saveFaceInfos(faces);

        // updating card 1001 leaves the card of employee 1001 alone
        List<CardInfo> update = new ArrayList<>();
        update.add(new CardInfo("7", "1001", "superCard"));
        repository.updateCardInfos(update, null);
        assertNotNull(repository.getCardInfo("2002"));
        assertEquals("superCard", repository.getCardInfo("1001").getCardType());
        assertEquals("1001", repository.getEmployeeByCardNo("2002").getEmployeeNo());

        alert(75);
        alert(76);
        alert(1);
        alert(9);
        assertEquals(2, search(0));
        assertEquals(1, search(75));
        assertEquals(0, search(76));

        repository.clearCardInfos();
        repository.clearFaceInfos();
        repository.clearEmployees();
        assertEquals(0, repository.getCardInfoCount());
        assertEquals(0, repository.getFaceInfoCount());
        assertTrue(repository.getAllEmployees() == null || repository.getAllEmployees().isEmpty());
    }
}
