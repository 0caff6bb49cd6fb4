/*
 * Describes a component by its name, package name and version strings, plus two int flags for
 * autostart and upgrade support, and can be sent through a Parcel. The Parcel constructor reads
 * the fields in the same order writeToParcel writes them: three strings, then the autostart int,
 * then the upgrade int. Changing one side without the other would shift every later field.
 */
package com.melrovo.devsetting;

import android.os.Parcel;
import android.os.Parcelable;

public class ComponentMeta implements Parcelable {
    private String componentName;
    private String componentPkgName;
    private String componentVersion;
    public static final int DISENABLE_AUTOSTART = 0;
    public static final int ENABLE_AUTOSTART = 1;
    /**
     * Starts as DISENABLE_AUTOSTART (0), and ENABLE_AUTOSTART (1) is the other defined value, but
     * the setter stores any int it is given.
     */
    private int isEnableAutoStart = DISENABLE_AUTOSTART;
    public static final int SUPPORT_UPGRADE = 1;
    /**
     * Defaults to SUPPORT_UPGRADE (1), and no other value is defined here.
     */
    private int isSupportUpgrade = SUPPORT_UPGRADE;

    public ComponentMeta() {
    }

    /**
     * Used by CREATOR, and a string written as null is read back as null by readString.
     */
    protected ComponentMeta(Parcel in) {
        componentName = in.readString();
        componentPkgName = in.readString();
        componentVersion = in.readString();
        isEnableAutoStart = in.readInt();
        isSupportUpgrade = in.readInt();

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(componentName);
        dest.writeString(componentPkgName);
        dest.writeString(componentVersion);
        dest.writeInt(isEnableAutoStart);
        dest.writeInt(isSupportUpgrade);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComponentMeta> CREATOR = new Creator<ComponentMeta>() {
        @Override
        public ComponentMeta createFromParcel(Parcel in) {
            return new ComponentMeta(in);
        }

        @Override
        public ComponentMeta[] newArray(int size) {
            return new ComponentMeta[size];
        }
    };

    /**
     * The two int flags keep their field defaults: autostart 0 and upgrade 1.
     */
    public ComponentMeta(String componentName, String componentPkgName, String componentVersion) {
        this.componentName = componentName;
        this.componentPkgName = componentPkgName;
        this.componentVersion = componentVersion;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getComponentPkgName() {
        return componentPkgName;
    }

    public void setComponentPkgName(String componentPkgName) {
        this.componentPkgName = componentPkgName;
    }

    public String getComponentVersion() {
        return componentVersion;
    }

    public void setComponentVersion(String componentVersion) {
        this.componentVersion = componentVersion;
    }

    public int getIsEnableAutoStart() {
        return isEnableAutoStart;
    }

    public void setIsEnableAutoStart(int isEnableAutoStart) {
        this.isEnableAutoStart = isEnableAutoStart;
    }

    public int getIsSupportUpgrade() {
        return isSupportUpgrade;
    }

    public void setIsSupportUpgrade(int isSupportUpgrade) {
        this.isSupportUpgrade = isSupportUpgrade;
    }

    @Override
    public String toString() {
        // Strings are quoted and the flags are printed as raw ints, so autostart off shows as
        // isEnableAutoStart=0.
        return "ComponentMeta{" +
                "componentName='" + componentName + '\'' +
                ", componentPkgName='" + componentPkgName + '\'' +
                ", componentVersion='" + componentVersion + '\'' +
                ", isEnableAutoStart=" + isEnableAutoStart +
                ", isSupportUpgrade=" + isSupportUpgrade +
                '}';
    }
}
