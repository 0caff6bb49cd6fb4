package com.belrivio.hikdarkeyes.component.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rotatesAtTheSizeLimitAndKeepsTheNewestFiles() throws Exception {
        File dir = folder.newFolder("log");
        Logger2.getInstance().setLogDir(dir.getPath()).setPrefix("LOG").setFileOutput(true)
                .setSaveToFile(true).setMaxFileSize(1L).setMaxFileCount(2).setLogLevel(Log.INFO)
                .setConsoleOutput(false).setMode(0);
        char[] block = new char[10 * 1024];
        Arrays.fill(block, 'x');
        String text = new String(block);
        for (int i = 0; i < 260; i++) {
            Logger2.info("Tag", text + i);
        }
        Logger2.debug("below the level");
        Logger2.error("Tag", "last", new IllegalStateException("boom"));

        File[] files = dir.listFiles();
        Arrays.sort(files);
        assertEquals(2, files.length);
        assertTrue(files[0].length() >= 1024 * 1024);
        String newest = new String(Files.readAllBytes(files[1].toPath()), StandardCharsets.UTF_8);
        assertTrue(newest.contains("E/Tag: last java.lang.IllegalStateException: boom"));
        assertTrue(!newest.contains("below the level"));
    }
}
