package com.hikvision.smarteyes.smartdev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.SurfaceView;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.SimulatedCameras;
import com.hikvision.smarteyes.smartdev.data.DevStatusEvent;
import com.hikvision.smarteyes.smartdev.smartboard.data.SmartBoardInfo;
import com.hikvision.smarteyes.smartdev.smartboard.manager.HiBoardMgr;
import com.hikvision.smarteyes.smartdev.smartboard.stream.StreamTransfor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SmartBoardTest {
    private final List<Integer> upgradeEvents = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onDevStatus(DevStatusEvent event) {
        if (event.getDevStatus() == 2) {
            upgradeEvents.add(event.getProgress());
        }
    }

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        System.clearProperty("capability.isSupportHisiFace");
        System.clearProperty("capability.isSupportAndroidFace");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void boardAnswersUpgradesOnceDownloadsPreviewsAndRelaysACamera() throws Exception {
        System.setProperty("capability.isSupportHisiFace", "1");
        System.setProperty("capability.isSupportAndroidFace", "0");
        System.setProperty("smartboard.ip", "127.0.0.6");
        System.setProperty("relay.camera.ip", "127.0.0.7");
        SimulatedCameras.Board board = SimulatedCameras.addBoard("127.0.0.6", 8008, "admin", "PASSWORD_PLACEHOLDER").board;
        SimulatedCameras.add("127.0.0.7", 8000, "admin", "YOUR_PASSWORD");
        Application app = RuntimeEnvironment.getApplication();
        HiBoardMgr mgr = HiBoardMgr.getInstances(app);

        SmartBoardInfo info = mgr.getSmartBoardInfo();
        assertEquals("V2.0.0", info.getAppVersion());
        assertEquals("V1.0.3", info.getCamVersion());
        assertEquals(1, mgr.getSmartBoardParam().getFaceMode());

        EventBus.getDefault().register(this);
        File pkg = File.createTempFile("board", ".pkg");
        Files.write(pkg.toPath(), new byte[]{4, 2});
        assertEquals(1, mgr.startUpgrade(pkg.getPath(), 0));
        waitFor(() -> board.reboots.get() > 0);
        Thread.sleep(2500);
        assertEquals(List.of(50, 100, 1010), upgradeEvents);
        assertArrayEquals(new byte[]{4, 2}, board.installed);
        assertEquals(1, board.reboots.get());
        upgradeEvents.clear();
        // the board refuses an empty package: one failure, one reboot
        File empty = File.createTempFile("empty", ".pkg");
        assertEquals(1, mgr.startUpgrade(empty.getPath(), 0));
        waitFor(() -> board.reboots.get() > 1);
        Thread.sleep(2500);
        assertEquals(List.of(1011), upgradeEvents);
        assertEquals(2, board.reboots.get());

        board.files.put(1, new byte[]{7, 7, 7});
        File saved = new File(pkg.getParent(), "board-list-1.bin");
        assertEquals(1, mgr.devDownloadFile(1, saved.getPath()));
        waitFor(saved::exists);
        assertArrayEquals(new byte[]{7, 7, 7}, Files.readAllBytes(saved.toPath()));

        FaceSdk sdk = FaceSdk.get();
        assertEquals(0, sdk.startPreview(new SurfaceView(app)));
        Thread.sleep(500);
        byte[] jpeg = sdk.hikPlayer.getPlayJpeg();
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        sdk.stopPreview();

        int ours = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.7", 8000, "admin", "YOUR_PASSWORD", null);
        ByteArrayOutputStream relayed = new ByteArrayOutputStream();
        new StreamTransfor().transforData(new OutputStream() {
            @Override
            public void write(int b) {
                relayed.write(b);
            }

            @Override
            public void write(byte[] data) throws IOException {
                relayed.write(data);
                if (relayed.size() > 2048) {
                    throw new IOException("enough");
                }
            }
        });
        assertTrue(relayed.size() > 2048);
        // the relay logged out of the camera: its session, the handle after ours, is gone
        Thread.sleep(500);
        assertFalse(HCNetSDK.getInstance().NET_DVR_Logout_V30(ours + 1));
    }
}
