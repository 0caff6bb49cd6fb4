package com.melrolor.avplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StreamRecordTest {

    @Test
    public void recordingWritesTheStreamHeaderThenOnlyTheStreamDataWhileItRuns() throws Exception {
        AVPlaySdkUtil player = new AVPlaySdkUtil();
        File dir = Files.createTempDirectory("record").toFile();
        assertFalse(player.startRecord(dir.getPath(), "clip.mp4"));

        player.processRealData(1, new byte[]{'I', 'M', 'K', 'H'}, 4);
        assertTrue(player.startRecord(dir.getPath(), "clip.mp4"));
        player.processRealData(4, new byte[]{1, 2, 3}, 3);
        player.processRealData(2, new byte[]{9, 9}, 2);
        player.stopRecord();
        player.processRealData(4, new byte[]{7}, 1);

        assertArrayEquals(new byte[]{'I', 'M', 'K', 'H', 1, 2, 3}, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
    }
}
