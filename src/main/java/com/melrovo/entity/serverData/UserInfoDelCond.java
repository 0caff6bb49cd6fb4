/*
 * Carries a list of EmployeeNoList selectors and an operateType string, with three named string
 * constants defined alongside.
 */
package com.melrovo.entity.serverData;

import java.util.List;

public class UserInfoDelCond {

    /**
     * setOperateType takes any String, null included, and nothing ties operateType to these
     * constants, so callers must pass one of them themselves.
     */
    public final static String BY_TERMINAL = "byTerminal";
    public final static String BY_ORG = "byOrg";
    public final static String BY_TERMINAL_ORG = "byTerminalOrg";

    private List<EmployeeNoList> EmployeeNoList;
    private String operateType;

    public List<EmployeeNoList> getEmployeeNoList() {
        return EmployeeNoList;
    }

    public void setEmployeeNoList(List<EmployeeNoList> employeeNoList) {
        EmployeeNoList = employeeNoList;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
