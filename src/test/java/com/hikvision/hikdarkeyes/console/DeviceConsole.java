package com.hikvision.hikdarkeyes.console;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The device console: starts the app on the simulated device and reads commands from standard
 * input, one a line (README lists them).
 */
public class DeviceConsole {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ConsoleSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[device] console failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
