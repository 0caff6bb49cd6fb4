package com.belrivio.hikdarkeyes.modules.setting.data.bean;

/**
 * One row of the settings screen.
 */
public class SettingItem {
    private String name;
    private String value;
    private int imageId;

    public SettingItem(String name, String value, int imageId) {
        this.name = name;
        this.value = value;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getImageId() {
        return imageId;
    }
}
