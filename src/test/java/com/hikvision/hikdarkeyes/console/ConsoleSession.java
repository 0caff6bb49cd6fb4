package com.hikvision.hikdarkeyes.console;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * One run of the device console under Robolectric (DeviceConsole starts it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsoleSession {

    @Test
    public void run() throws Exception {
        Device device = new Device(System.out).boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !device.exited() && (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                if (!command(device, words)) {
                    break;
                }
            } catch (Exception e) {
                System.out.println("[device] " + e);
                e.printStackTrace(System.out);
            }
        }
    }

    private static boolean command(Device device, String[] w) throws Exception {
        switch (w[0]) {
            case "activate":
                device.activate(w[1]);
                break;
            case "tap":
                device.tap(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : -1);
                break;
            case "swipe": {
                String[] rest = w[2].split("\\s+");
                device.swipe(w[1], Integer.parseInt(rest[0]), Integer.parseInt(rest[1]));
                break;
            }
            case "longpress":
                device.longPress(w[1]);
                break;
            case "type":
                device.type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "key":
                device.keyBack();
                break;
            case "wait":
                device.waitSeconds(Double.parseDouble(w[1]));
                break;
            case "shot":
                device.shot(w[1]);
                break;
            case "isapi": {
                String[] rest = w.length > 2 ? w[2].split("\\s+", 2) : new String[]{""};
                device.isapi(w[1], rest[0], rest.length > 1 ? rest[1] : "");
                break;
            }
            case "camera": {
                String[] rest = w[2].split("\\s+");
                device.camera(w[1], Integer.parseInt(rest[0]), rest[1], rest[2]);
                break;
            }
            case "board": {
                String[] rest = w[2].split("\\s+");
                device.board(w[1], Integer.parseInt(rest[0]), rest[1], rest[2]);
                break;
            }
            case "face":
                device.face(w[1], w[2]);
                break;
            case "picture":
                device.picture(w[1]);
                break;
            case "net":
                device.net("on".equals(w[1]));
                break;
            case "card":
                device.card(w[1]);
                break;
            case "store":
                device.store(w[1], w[2]);
                break;
            case "screenlock":
                device.config.getTermConfigService().setEnableScreenLock("on".equals(w[1]) ? 1 : 0);
                System.out.println("[device] screen lock " + w[1]);
                break;
            case "quit":
                return false;
            default:
                System.out.println("[device] unknown command " + w[0]);
        }
        return true;
    }
}
