package com.hikvision.dmb;

/**
 * Stand-in: an app the device platform keeps alive (its protection list).
 */
public class PackageInfo {
    private final String packageName;
    private final String processName;
    private final boolean app;
    private final String className;
    private final String actionName;

    public PackageInfo(String packageName, String processName, boolean app, String className, String actionName) {
        this.packageName = packageName;
        this.processName = processName;
        this.app = app;
        this.className = className;
        this.actionName = actionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProcessName() {
        return processName;
    }

    public boolean isApp() {
        return app;
    }

    public String getClassName() {
        return className;
    }

    public String getActionName() {
        return actionName;
    }
}
