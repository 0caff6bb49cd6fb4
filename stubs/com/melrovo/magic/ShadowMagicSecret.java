package com.melrovo.magic;

import android.app.ActivityThread;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

/**
 * Stand-in for the native library "magic" behind MagicSecret (a Robolectric shadow, registered in
 * robolectric.properties). The first call for a key type makes a random 16-character AES key and
 * keeps it in the app's files on this device; later calls return the kept key.
 */
@Implements(MagicSecret.class)
public class ShadowMagicSecret {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    public static synchronized String getSecretKey(int type) {
        File file = new File(ActivityThread.currentApplication().getFilesDir(), "magic/secret_" + type);
        try {
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
            }
            SecureRandom random = new SecureRandom();
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                key.append(CHARS.charAt(random.nextInt(CHARS.length())));
            }
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), key.toString().getBytes(StandardCharsets.US_ASCII));
            return key.toString();
        } catch (IOException e) {
            throw new IllegalStateException("secret store unavailable", e);
        }
    }
}
