package com.belrivio.hikdarkeyes.modules.sdk;

/**
 * Starts the network camera SDK once for the app.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
