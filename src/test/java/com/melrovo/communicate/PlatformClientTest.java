package com.melrovo.communicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.communicate.aidl.MsgEvent;
import com.melrovo.communicate.bean.EzInitInfo;
import com.melrovo.communicate.bean.EzRegInfo;
import com.melrovo.communicate.bean.IsupInitInfo;
import com.melrovo.communicate.bean.IsupRegInfo;
import com.melrovo.communicate.jar.UpgradeListener;
import com.melrovo.communicate.jar.UpgradeManager;
import com.melrovo.communicate.openapi.CommunicateApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlatformClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void clientsRegisterStartAndStopAndUpgradesComplete() throws Exception {
        int[] unserved = {0};
        UpgradeManager.getInstance().startUpgrade("digicap.dav", new UpgradeListener() {
            @Override
            public void onError(int code) {
                unserved[0] = code;
            }
        });
        assertEquals(-1, unserved[0]);
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true)).boot();
        CommunicateApi api = CommunicateApi.get();
        api.initClient(new IsupInitInfo());
        api.register(new IsupRegInfo());
        api.initClient(new EzInitInfo());
        api.register(new EzRegInfo().setSerialNum("SN1"));
        assertNull(new EzRegInfo().setSerialNum("SN1").setVerifyCode("AB12CD").setFirmWareIdentifyCode("V1").regInfo());
        api.stopClient(CommunicateApi.TYPE_ISUP);
        api.stopClient(CommunicateApi.TYPE_EZ);
        api.callRegisterDialog();
        List<String> sent = new ArrayList<>();
        for (MsgEvent event : device.communicate.received()) {
            sent.add(event.getMessageHeader().getProtocol() + "/" + event.getMessageHeader().getMsgType());
        }
        assertEquals(List.of("EHOME/INIT", "EHOME/REGISTER", "EZSDK/INIT", "EZSDK/REGISTER", "EHOME/RELEASE",
                "EZSDK/RELEASE", "GENERAL/REG_DIALOG"), sent);

        File firmware = folder.newFile("digicap.dav");
        CountDownLatch done = new CountDownLatch(1);
        int[] error = {0};
        UpgradeManager.getInstance().startUpgrade(firmware.getPath(), new UpgradeListener() {
            @Override
            public void onCompleted() {
                done.countDown();
            }

            @Override
            public void onError(int code) {
                error[0] = code;
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(0, error[0]);
        assertEquals("digicap.dav", UpgradeManager.getInstance().getFirmwareCode());
    }
}
