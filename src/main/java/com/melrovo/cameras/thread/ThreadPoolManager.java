package com.melrovo.cameras.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app's threads. Faces, cards and camera set-up each run in order on a thread of their own;
 * other work shares one pool; the main executor posts to the main looper.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ExecutorService faceExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService cardExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
    private final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = mainHandler::post;

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ExecutorService getCommonExecutor() {
        return executor;
    }

    public ExecutorService getBackgroundExecutor() {
        return executor;
    }

    public ExecutorService getWorkExecutor() {
        return executor;
    }

    public ExecutorService getUploadExecutor() {
        return executor;
    }

    public ExecutorService getStorageExecutor() {
        return executor;
    }

    public ExecutorService getDisplayExecutor() {
        return executor;
    }

    public ExecutorService getFaceExecutor() {
        return faceExecutor;
    }

    public ExecutorService getCardExecutor() {
        return cardExecutor;
    }

    public ExecutorService getCameraExecutor() {
        return cameraExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }
}
