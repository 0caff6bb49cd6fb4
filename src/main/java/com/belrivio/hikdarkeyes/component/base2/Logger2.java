package com.belrivio.hikdarkeyes.component.base2;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's logger. Every static call takes its parts as given: with two or more parts the first
 * is the tag, otherwise the configured tag is used; a Throwable part is written with its stack
 * trace. Lines at or above the log level go to logcat and, with file output on, to files named
 * prefix_yyyyMMdd_HHmmss.log in the log directory. A file that reaches the size limit (in MB) is
 * closed and a new one started; beyond the file count the oldest files are deleted. Mode 1 writes
 * the files on a background thread, any other mode on the caller's thread.
 */
public class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    private String tag = "Logger2";
    private boolean consoleOutput = true;
    private boolean fileOutput = false;
    private boolean saveToFile = false;
    private String logDir;
    private long maxFileSize = 10L;
    private int maxFileCount = 3;
    private String prefix = "LOG";
    private int logLevel = Log.VERBOSE;
    private int mode = 0;
    private File currentFile;
    private ExecutorService writer;

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public Logger2 setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public Logger2 setConsoleOutput(boolean consoleOutput) {
        this.consoleOutput = consoleOutput;
        return this;
    }

    public Logger2 setFileOutput(boolean fileOutput) {
        this.fileOutput = fileOutput;
        return this;
    }

    public Logger2 setSaveToFile(boolean saveToFile) {
        this.saveToFile = saveToFile;
        return this;
    }

    public synchronized Logger2 setLogDir(String logDir) {
        this.logDir = logDir;
        currentFile = null;
        return this;
    }

    public Logger2 setMaxFileSize(long maxFileSizeMb) {
        this.maxFileSize = maxFileSizeMb;
        return this;
    }

    public Logger2 setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
        return this;
    }

    public Logger2 setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public Logger2 setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public synchronized Logger2 setMode(int mode) {
        this.mode = mode;
        if (mode == 1 && writer == null) {
            writer = Executors.newSingleThreadExecutor();
        }
        return this;
    }

    public static void verbose(Object... parts) {
        INSTANCE.log(Log.VERBOSE, parts);
    }

    public static void debug(Object... parts) {
        INSTANCE.log(Log.DEBUG, parts);
    }

    public static void d(Object... parts) {
        INSTANCE.log(Log.DEBUG, parts);
    }

    public static void log(Object... parts) {
        INSTANCE.log(Log.DEBUG, parts);
    }

    public static void info(Object... parts) {
        INSTANCE.log(Log.INFO, parts);
    }

    public static void i(Object... parts) {
        INSTANCE.log(Log.INFO, parts);
    }

    public static void notice(Object... parts) {
        INSTANCE.log(Log.INFO, parts);
    }

    public static void warn(Object... parts) {
        INSTANCE.log(Log.WARN, parts);
    }

    public static void error(Object... parts) {
        INSTANCE.log(Log.ERROR, parts);
    }

    public static void e(Object... parts) {
        INSTANCE.log(Log.ERROR, parts);
    }

    private void log(int level, Object[] parts) {
        if (level < logLevel || parts == null || parts.length == 0) {
            return;
        }
        String lineTag = tag;
        Object[] body = parts;
        if (parts.length > 1 && parts[0] instanceof String) {
            lineTag = (String) parts[0];
            body = Arrays.copyOfRange(parts, 1, parts.length);
        }
        StringBuilder msg = new StringBuilder();
        for (Object part : body) {
            if (msg.length() > 0) {
                msg.append(' ');
            }
            if (part instanceof Throwable) {
                StringWriter trace = new StringWriter();
                ((Throwable) part).printStackTrace(new PrintWriter(trace));
                msg.append(trace);
            } else {
                msg.append(part);
            }
        }
        if (consoleOutput) {
            Log.println(level, lineTag, msg.toString());
        }
        if (fileOutput && saveToFile && logDir != null) {
            String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + "VVDIWEA".charAt(Math.min(level, 7) - 1) + "/" + lineTag + ": " + msg + "\n";
            ExecutorService background = writer;
            if (mode == 1 && background != null) {
                background.execute(() -> writeLine(line));
            } else {
                writeLine(line);
            }
        }
    }

    private synchronized void writeLine(String line) {
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        if (currentFile == null || currentFile.length() >= maxFileSize * 1024L * 1024L) {
            String name = prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".log";
            currentFile = new File(dir, name);
            deleteOldFiles(dir);
        }
        try (FileWriter out = new FileWriter(currentFile, true)) {
            out.write(line);
        } catch (IOException e) {
            Log.e(tag, "log file write failed: " + e);
        }
    }

    /** Keeps the newest maxFileCount files, counting the one about to be written. */
    private void deleteOldFiles(File dir) {
        File[] files = dir.listFiles((d, name) -> name.startsWith(prefix + "_") && name.endsWith(".log"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        int keep = Math.max(maxFileCount - 1, 0);
        for (int i = 0; i < files.length - keep; i++) {
            files[i].delete();
        }
    }
}
