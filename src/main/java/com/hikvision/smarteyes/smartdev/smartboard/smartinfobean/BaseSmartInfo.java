/*
 * Holds what every smart-data record shares: a category code, the raw payload bytes and the
 * wall-clock time the object was built. Subclasses set dataType inside their own factories and log
 * under the shared TAG, so a consumer can switch on the category code to pick the concrete record
 * type.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

/**
 * Base information
 */
public class BaseSmartInfo {
    /**
     * Shared by every subclass, because it is static and none of them declares its own.
     */
    protected static String TAG = "BaseSmartInfo";
    /**
     * Category of data
     * 0：No information.
     * 1：Identify information.
     * 2：Face properties information.
     * 3：Face capture information.
     * 4: Build model information.
     * 5: Defend fake information.
     * 6: Smart information.
     * 7: Face statistics result.
     * 8: Location information.
     * 9: Key points information
     */
    protected int dataType = 0;
    /**
     * Smart information
     */
    protected byte[] smartData;

    private long timeMs;

    /**
     * The subclass buffer factories construct through this, so timeMs holds the parse time and
     * smartData stays null for them.
     */
    public BaseSmartInfo() {
        timeMs = System.currentTimeMillis();
    }

    public BaseSmartInfo(int dataType, byte[] smartData) {
        timeMs = System.currentTimeMillis();
        this.dataType = dataType;
        this.smartData = smartData;
    }

    public int getDataType() {
        return dataType;
    }

    public byte[] getSmartData() {
        return smartData;
    }

    @Override
    public String toString() {
        return "BaseSmartInfo[dataType = " + dataType + "," + getTypeDesc(dataType) + "timeMs = " + timeMs + "]";
    }

    /**
     * Returns a label for codes 1 through 9, following the dataType list. Code 0 and any other
     * value give an empty string, so toString then shows nothing between the comma and timeMs.
     */
    private String getTypeDesc(int dataType) {
        String desc = "";
        switch (dataType) {
            case 1:
                desc = "识别信息";
                break;
            case 2:
                desc = "属性信息";
                break;
            case 3:
                desc = "抓图信息";
                break;
            case 4:
                desc = "人脸建模信息";
                break;
            case 5:
                desc = "人脸防假信息";
                break;
            case 6:
                desc = "智能信息";
                break;
            case 7:
                desc = "人脸统计结果";
                break;
            case 8:
                desc = "位置信息";
                break;
            case 9:
                desc = "关键点信息";
                break;
            default:
                break;
        }
        return desc;
    }
}
