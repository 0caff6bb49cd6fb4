package com.melrovo.entity.serverData;

/**
 * One face id of an ISAPI face delete ("FPID": [{"value": ...}]).
 */
public class FPID {
    private String value;

    public String getValue() {
        return value;
    }
}
