package com.melrovo.magic;

public class MagicSecret {
    static {
        // The library loads once, when the class is initialised. If loading fails, class
        // initialisation fails, so no native call is reachable.
        System.loadLibrary("magic");
    }

    /**
     * The type values are listed in SecretType.
     */
    public static native String getSecretKey(int type);
}
