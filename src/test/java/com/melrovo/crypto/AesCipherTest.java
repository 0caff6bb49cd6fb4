package com.melrovo.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void encryptedValueDecryptsOnlyWithItsKey() {
        String encrypted = AesCipher.encrypt("admin12345", "k1k2k3k4k5k6k7k8");
        assertNotEquals("admin12345", encrypted);
        assertEquals("admin12345", AesCipher.decrypt(encrypted, "k1k2k3k4k5k6k7k8"));
        assertNull(AesCipher.decrypt(encrypted, "otherkeyotherkey"));
        assertNull(AesCipher.encrypt("", "k1k2k3k4k5k6k7k8"));
        assertNull(AesCipher.encrypt("value", "short"));
    }
}
