package com.melrovo.entity.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A name and value pair of extra person information (ISAPI "PersonInfoExtends").
 */
@DatabaseTable(tableName = "personInfo_extend")
public class PersonInfoExtend {
    @DatabaseField(generatedId = true)
    private transient long id;
    @DatabaseField
    private transient String employeeNo;
    @DatabaseField
    private String name;
    @DatabaseField
    private String value;

    public PersonInfoExtend() {
    }

    public PersonInfoExtend(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
