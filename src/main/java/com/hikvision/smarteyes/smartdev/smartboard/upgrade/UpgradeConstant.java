/*
 * Holds upgrade type constants; TYPE_MAIN_APP equals 1.
 */
package com.hikvision.smarteyes.smartdev.smartboard.upgrade;

public class UpgradeConstant {
    public static final int TYPE_MAIN_APP = 0x0001;
}
