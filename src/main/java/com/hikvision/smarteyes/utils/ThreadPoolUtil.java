package com.hikvision.smarteyes.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The face SDK's worker threads.
 */
public class ThreadPoolUtil {
    private static final ThreadPoolUtil INSTANCE = new ThreadPoolUtil();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolUtil getInstance() {
        return INSTANCE;
    }

    public void exe(Runnable runnable) {
        executor.execute(runnable);
    }
}
