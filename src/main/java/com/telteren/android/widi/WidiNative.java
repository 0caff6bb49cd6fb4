/*
 * Static native entry points for loading and unloading a driver, connecting, sending commands,
 * updating an interface and waiting for events. The constructor throws, so the class is used only
 * through its static methods.
 */
package com.telteren.android.widi;

public class WidiNative
{
  public WidiNative()
  {
      throw new RuntimeException("stub");
  }

  public static native void closeWidiConnection();

  public static native boolean connectToWidi();

  /**
   * Calling any native method before its library is loaded throws UnsatisfiedLinkError.
   */
  public static native boolean loadWidiDriver(String paramString);

  public static native int sendWidiCmd(String paramString);

  public static native boolean unloadWidiDriver(String paramString);

  public static native int updateInterface(String paramString);

  public static native String waitForWidiEvent();
}
