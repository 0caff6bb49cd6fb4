package com.melrovo.entity.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A door right of a person (ISAPI "RightPlan"); Employee's foreign collection.
 */
@DatabaseTable(tableName = "right_plan")
public class RightPlan {
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(foreign = true)
    private Employee employee;
    @DatabaseField
    private int doorNo;
    @DatabaseField
    private String planTemplateNo;
}
