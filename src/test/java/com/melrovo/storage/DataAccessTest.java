package com.melrovo.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.melrovo.entity.LogoConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataAccessTest {

    @Test
    public void settingsRoundTripThroughTheSettingsService() {
        DataAccess access = DataAccess.Companion.getInstance();
        assertNotEquals(4200, access.putInt("setting/int/volume", 3));

        Robolectric.setupContentProvider(SettingsProvider.class, SettingsProvider.AUTHORITY);
        assertEquals(-4202, access.putString(null, "x"));
        assertEquals(-4201, access.putString("setting/string/x", null));

        assertEquals(4200, access.putString("setting/string/pwd", "secret123", true));
        assertNotEquals("secret123", access.getString("setting/string/pwd", null));
        assertEquals("secret123", access.getEncryptString("setting/string/pwd", null));

        assertEquals(4200, access.putInt("setting/int/volume", 3));
        assertEquals(3, access.getInt("setting/int/volume", 0));
        access.putBoolean("setting/boolean/on", true, true);
        assertTrue(access.getBool("setting/boolean/on", false));

        LogoConfig logo = new LogoConfig();
        logo.setLogoName("Front desk");
        access.putObject("setting/structure/logo", logo);
        assertEquals("Front desk", access.getData("setting/structure/logo", LogoConfig.class).getLogoName());

        List<String> changed = new ArrayList<>();
        access.registerDataObserver(new String[]{"in/structure/event_enable"}, new DataObserver() {
            @Override
            public void dataChanged(boolean selfChanged, String changedKey) {
                changed.add(changedKey);
            }

            @Override
            public void dataRestore() {
            }
        });
        access.putObjectInString("in/structure/event_enable", "{}");
        access.putInt("setting/int/volume", 4);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("in/structure/event_enable"), changed);

        assertEquals(1, access.restoreData());
        assertTrue(access.getBool("setting/boolean/on", false) == false);
        assertEquals(4200, access.deleteValue("setting/int/volume"));
        assertEquals(0, access.getInt("setting/int/volume", 0));
        assertNull(access.getString("setting/string/none", null));
    }
}
