package com.hikvision.dmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.display.InfoDisplayManager;
import com.hikvision.dmb.network.InfoNetworkApi;
import com.hikvision.dmb.sadp.InfoSadpApi;
import com.hikvision.dmb.sadp.InfoSadpManager;
import com.hikvision.dmb.time.InfoTimeManager;
import com.hikvision.dmb.util.InfoUtilApi;
import com.melrovo.devsetting.AutoBackLightConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DevicePlatformCallsTest {

    @Before
    public void freshDevice() {
        DevicePlatform.reset();
    }

    @Test
    public void managerCallsReachThePlatformAndReturnItsState() {
        assertEquals(0, InfoDisplayApi.setBacklightValue(55));
        assertEquals(55, InfoDisplayApi.getBacklightValue());
        assertEquals(-1, InfoDisplayApi.setBacklightValue(101));
        InfoDisplayApi.updateAutoBackLight(new AutoBackLightConfig(true, 3));
        assertEquals(3, InfoDisplayApi.getAutoBackLight().level);
        InfoDisplayApi.setStatusBarEnable(false);
        assertFalse(InfoDisplayManager.getInstance().getStatusBarEnable());

        assertNotNull(InfoNetworkApi.getEthernetConfig().macAddress);
        assertEquals(InfoNetworkApi.getEthernetConfig().ipAddress, InfoNetworkApi.getOptimalIp());

        InfoTimeManager.getInstance().setTimeSwitch(1000L, 2000L);
        assertEquals(2000L, InfoTimeManager.getInstance().getTimeSwitch().onTime);

        List<String> cards = new ArrayList<>();
        SwingCardCallback reader = new SwingCardCallback.Stub() {
            @Override
            public void getInfo(String info) {
                cards.add(info);
            }
        };
        assertTrue(InfoUtilApi.swingCard(reader));
        DevicePlatform.get().swipeCard("123456");
        InfoUtilApi.unregisterSwingCard(reader);
        DevicePlatform.get().swipeCard("999");
        assertEquals(List.of("123456"), cards);

        InfoUtilApi.addProtection("com.app", "com.app:remote", false, "Svc", "action");
        InfoUtilApi.enableProtection("com.app", true);
        assertTrue(DevicePlatform.get().isProtected("com.app"));
    }

    @Test
    public void onlyTheActivationPasswordActivatesTheDevice() {
        assertFalse(InfoSadpApi.isActivate());
        assertNull(InfoSadpApi.getPassword());
        assertEquals(-1, InfoSadpManager.getInstance().modifyPassword("guess"));
        assertFalse(InfoSadpApi.isActivate());

        DevicePlatform.get().activate("Admin12345");
        assertTrue(InfoSadpApi.isActivate());
        assertEquals("Admin12345", InfoSadpApi.getPassword());
        assertEquals(1, InfoSadpManager.getInstance().passwordVerifiers("Admin12345"));
        assertEquals(0, InfoSadpManager.getInstance().passwordVerifiers("other"));
    }
}
