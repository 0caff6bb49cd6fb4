package com.hikvision.smarteyes.common.hcnet;

/**
 * Stand-in: the face SDK's copy of the camera SDK's JNA mapping; the bravolin mapping serves it.
 */
public interface HCNetSDKByJNA extends com.bravolin.jna.HCNetSDKByJNA {
}
