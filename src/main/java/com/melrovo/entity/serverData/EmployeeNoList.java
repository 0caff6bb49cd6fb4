package com.melrovo.entity.serverData;

/**
 * One entry of an ISAPI "EmployeeNoList".
 */
public class EmployeeNoList {
    private String employeeNo;

    public String getEmployeeNo() {
        return employeeNo;
    }
}
