package com.hikvision.hikdarkeyes.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hikvision.dmb.DevicePlatform;
import com.hikvision.netsdk.SimulatedCameras;
import com.hikvision.smarteyes.service.SmartFaceService;
import com.melrovo.communicate.aidl.CommunicateService;
import com.melrovo.communicate.aidl.ICommunicateInterface;
import com.melrovo.communicate.aidl.UpgradeApi;
import com.melrovo.communicate.aidl.UpgradeService;
import com.melrovo.devsetting.DevService;
import com.melrovo.devsetting.IDevSetService;
import com.melrovo.fileserver.CloudPictureStore;
import com.melrovo.storage.SettingsProvider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The device the app runs on, played by the host: it registers the stand-in services, creates the
 * Application and the launcher activity, and then does Android's part: it creates, binds and shows
 * the activities and services the app starts or binds, lets another app's screen cover the app
 * until it is left, and carries out what a user does (taps, typing, keys, waiting, screenshots).
 */
public class Device {
    /** Thrown when the app ends its process. */
    public static class AppExit extends Error {
        AppExit() {
            super("the app exited");
        }
    }

    public final CommunicateService communicate = new CommunicateService();
    public final UpgradeService upgrade = new UpgradeService();
    public final DevService config = new DevService();
    public final PrintStream out;
    public Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private Intent cover;
    private boolean exited;

    public Device(PrintStream out) {
        this.out = out;
    }

    /** The device starts: stand-in services, the Application, the launcher activity. */
    public Device boot() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    if (frame.getClassName().startsWith("com.melrovo.")) {
                        throw new AppExit();
                    }
                }
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        ShadowLog.stream = out;
        // An 8 GB card, half of it free.
        ShadowStatFs.registerStats("/", 2 * 1024 * 1024, 1024 * 1024, 1024 * 1024);
        DevicePlatform.reset();
        startCloud();
        ShadowServiceManager.addBinderService("COMMUNICATE_SERVICE", ICommunicateInterface.class, communicate);
        ShadowServiceManager.addBinderService("UPGRADE_SERVICE", UpgradeApi.class, upgrade);
        ShadowServiceManager.addBinderService("DEV_SERVICE", IDevSetService.class, config);
        // the device marks where its config service runs
        ShadowSystemProperties.override("com.melrovo.devsetting", "1");
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SettingsProvider.class, SettingsProvider.AUTHORITY);
        if ("1".equals(DevicePlatform.get().capability("isSupportAndroidFace"))) {
            builtInCamera();
        }
        if (faceService == null && "1".equals(DevicePlatform.get().capability("isSupportHisiFace"))) {
            faceService();
        }
        PackageInfo info = packageInfo();
        for (ServiceInfo service : info.services) {
            ComponentName component = new ComponentName(app, service.name);
            shadowOf(app).setComponentNameAndServiceForBindService(component, new LazyBinder(component));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo resolve = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, resolve.activityInfo.name);
        startActivity(launcher);
        settle();
        return this;
    }

    /**
     * The device's own camera (front facing) and the face service app that works on its frames; a
     * device with a smart board has the face service too.
     */
    private void builtInCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        faceService();
    }

    private void faceService() {
        faceService = Robolectric.buildService(SmartFaceService.class).create().get();
        ComponentName component = new ComponentName("com.hikvision.smarteyes", SmartFaceService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(component),
                component, faceService.onBind(new Intent()));
    }

    public SmartFaceService faceService;

    /** A started device: booted, activated, and the app on its preview with its service running. */
    public static Device activated(PrintStream out) {
        Device device = new Device(out).boot();
        device.activate("Admin12345");
        device.waitSeconds(3);
        return device;
    }

    private PackageInfo packageInfo() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_SERVICES | android.content.pm.PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A service is created when the app first uses the binder it bound. */
    private class LazyBinder extends Binder {
        private final ComponentName component;
        private IBinder binder;

        LazyBinder(ComponentName component) {
            this.component = component;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            if (binder == null) {
                Intent intent = new Intent().setComponent(component);
                binder = service(intent).get().onBind(intent);
                out.println("[device] service bound: " + component.getShortClassName());
            }
            return binder.queryLocalInterface(descriptor);
        }
    }

    /** The running instance of the service, created on first use. */
    private ServiceController<? extends Service> service(Intent intent) {
        ComponentName component = intent.getComponent();
        ServiceController<? extends Service> controller = services.get(component);
        if (controller == null) {
            controller = Robolectric.buildService(Device.<Service>componentClass(component), intent).create();
            services.put(component, controller);
        }
        return controller;
    }

    /** The app's class that a component names (an activity or a service). */
    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> componentClass(ComponentName component) {
        try {
            return (Class<? extends T>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean exited() {
        return exited;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The screen on top is made anew, as Android does when the device is turned. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Runs the main looper and starts what the app asked for, until nothing is left to do. */
    public void settle() {
        if (exited) {
            return;
        }
        try {
            for (int round = 0; round < 50; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                boolean changed = false;
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> controller = stack.get(i);
                    if (controller.get().isFinishing()) {
                        stack.remove(i);
                        controller.pause().stop().destroy();
                        out.println("[device] activity finished: " + controller.get().getLocalClassName());
                        changed = true;
                        if (i == stack.size() && cover == null && !stack.isEmpty()) {
                            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                            (translucent(controller.get()) ? below : below.restart()).resume();
                        }
                    }
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                        next = shadowOf(controller.get()).getNextStartedActivity();
                        if (next != null) {
                            break;
                        }
                    }
                }
                if (next != null) {
                    startActivity(next);
                    changed = true;
                }
                Intent service = shadowOf(app).getNextStartedService();
                if (service != null && service.getComponent() != null
                        && app.getPackageName().equals(service.getComponent().getPackageName())) {
                    service(service).withIntent(service).startCommand(0, 1);
                    out.println("[device] service started: " + service.getComponent().getShortClassName());
                    changed = true;
                }
                if (!changed) {
                    break;
                }
            }
            updateSurfaces();
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                out.println("[screen] toast: " + ShadowToast.getTextOfLatestToast());
            }
        } catch (AppExit e) {
            exit();
        }
    }

    private Toast lastToast;
    private final Set<SurfaceView> liveSurfaces = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * As on the device, the surfaces of the screen on top, and of those a see-through screen
     * leaves shown, are created (and sized) while shown, and destroyed when another screen covers
     * them.
     */
    private void updateSurfaces() {
        Set<SurfaceView> shown = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = stack.size() - 1; cover == null && i >= 0; i--) {
            Activity visible = stack.get(i).get();
            if (!visible.isFinishing()) {
                collectSurfaces(visible.getWindow().getDecorView(), shown);
            }
            if (!translucent(visible)) {
                break;
            }
        }
        for (SurfaceView view : new ArrayList<>(liveSurfaces)) {
            if (!shown.contains(view)) {
                liveSurfaces.remove(view);
                for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                    callback.surfaceDestroyed(view.getHolder());
                }
            }
        }
        for (SurfaceView view : shown) {
            if (liveSurfaces.add(view)) {
                for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                    callback.surfaceCreated(view.getHolder());
                    callback.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen with a see-through window leaves the one below it shown: paused, not stopped. */
    private static boolean translucent(Activity activity) {
        TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return attributes.getBoolean(0, false);
        } finally {
            attributes.recycle();
        }
    }

    private static void collectSurfaces(View view, Set<SurfaceView> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof SurfaceView) {
            into.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSurfaces(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private void exit() {
        exited = true;
        out.println("[device] the app exited");
    }

    private void startActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            StringBuilder text = new StringBuilder("[device] another app's screen opens: ")
                    .append(component == null ? intent.getAction() : component.flattenToShortString());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    text.append(' ').append(key).append('=').append(extras.get(key));
                }
            }
            out.println(text);
            cover = intent;
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            return;
        }
        for (ActivityController<? extends Activity> existing : stack) {
            ActivityInfo info = activityInfo(component);
            if (existing.get().getComponentName().equals(component) && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
                stack.remove(existing);
                stack.add(existing);
                existing.newIntent(intent);
                out.println("[device] activity brought to front: " + existing.get().getLocalClassName());
                return;
            }
        }
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Device.<Activity>componentClass(component), intent);
        stack.add(controller);
        controller.setup();
        out.println("[device] activity shown: " + controller.get().getLocalClassName());
        if (previous != null && !previous.get().isFinishing() && !translucent(controller.get())) {
            previous.stop();
        }
    }

    private ActivityInfo activityInfo(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen of another app is left (back there, or it finished its work). */
    private void uncover() {
        out.println("[device] the other app's screen closes");
        cover = null;
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).resume();
        }
    }

    /** The platform's activation screen sets the admin password and closes. */
    public void activate(String password) {
        DevicePlatform.get().activate(password);
        if (cover != null) {
            try {
                uncover();
            } catch (AppExit e) {
                exit();
            }
        }
        settle();
    }

    public void keyBack() {
        try {
            if (cover != null) {
                uncover();
            } else if (dialog() != null) {
                dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (top() != null) {
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } catch (AppExit e) {
            exit();
        }
        settle();
    }

    /** Lets the main looper and the app's threads run for the given time. */
    public void waitSeconds(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps && !exited; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (AppExit e) {
                exit();
            }
            settle();
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view with this id name on the top window (a dialog over the activity first). */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + idName);
        }
        View found = null;
        if (dialog() != null) {
            found = dialog().getWindow().getDecorView().findViewById(id);
        }
        if (found == null && top() != null) {
            found = top().getWindow().getDecorView().findViewById(id);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return found;
    }

    public void tap(String idName) {
        tap(idName, -1);
    }

    /** A tap on the view, or on the row at that position of a list. */
    public void tap(String idName, int row) {
        try {
            View view = view(idName);
            if (row >= 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                view = clickable(((android.view.ViewGroup) view).getChildAt(row));
            }
            view.performClick();
        } catch (AppExit e) {
            exit();
        }
        settle();
    }

    /** A swipe on that row of a list opens its menu, and a tap on the menu's button ITEM. */
    public void swipe(String idName, int row, int item) {
        try {
            View list = view(idName);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            SwipeMenuLayout rowView = (SwipeMenuLayout) ((ViewGroup) list).getChildAt(row);
            rowView.smoothOpenRightMenu();
            for (int i = 0; i < 40 && !rowView.isMenuOpen(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                rowView.computeScroll();
            }
            List<SwipeMenuView> menus = new ArrayList<>();
            collectMenus(rowView, menus);
            for (SwipeMenuView menu : menus) {
                if (menu.getChildCount() > item) {
                    menu.getChildAt(item).performClick();
                }
            }
        } catch (AppExit e) {
            exit();
        }
        settle();
    }

    private static void collectMenus(View view, List<SwipeMenuView> into) {
        if (view instanceof SwipeMenuView) {
            into.add((SwipeMenuView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectMenus(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The row itself, or the first view in it that reacts to a tap. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = clickable(((ViewGroup) view).getChildAt(i));
            if (inner.hasOnClickListeners()) {
                return inner;
            }
        }
        return view;
    }

    public void longPress(String idName) {
        try {
            view(idName).performLongClick();
        } catch (AppExit e) {
            exit();
        }
        settle();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle();
    }

    /** A smart board appears (the device finds it at the system property smartboard.ip). */
    public void board(String ip, int port, String user, String password) {
        SimulatedCameras.addBoard(ip, port, user, password);
        out.println("[device] smart board " + ip + ":" + port + " on the network");
    }

    /** A network camera appears. */
    public void camera(String ip, int port, String user, String password) {
        SimulatedCameras.add(ip, port, user, password);
        out.println("[device] camera " + ip + ":" + port + " on the network");
    }

    /** A person stands before a camera: an employee number, or "stranger". */
    public void face(String camera, String person) {
        if (camera.equals("builtin")) {
            String faceUuid = person.equals("stranger") ? "" : person;
            ShadowFrontCamera.personBefore(faceUuid);
            faceService.personArrives(faceUuid);
        } else if (!SimulatedCameras.face(camera, person)) {
            out.println("[device] camera " + camera + " raised no alarm (unknown or not armed)");
        }
        settle();
    }

    /** The platform's cloud picture store, on the port the system property cloud.port names, else a free one. */
    private void startCloud() {
        CloudPictureStore.stop();
        try {
            cloudPort = CloudPictureStore.start(Integer.getInteger("cloud.port", 0));
            out.println("[device] cloud picture store on 127.0.0.1:" + cloudPort);
        } catch (IOException e) {
            out.println("[device] no cloud picture store: " + e);
        }
    }

    public int cloudPort;

    /** The platform puts a picture of a face into its cloud store at that path. */
    public void picture(String path) {
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xFFA1887F);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        CloudPictureStore.put(path, jpeg.toByteArray());
        out.println("[device] cloud picture " + path);
    }

    /** The platform points the app at its cloud picture store (the PictureServer request). */
    public String useCloudStore() throws Exception {
        return isapi("PUT", "/ISAPI/System/PictureServer?format=json",
                "{\"PictureServerInformation\":{\"pictureServerType\":\"cloudStorage\",\"addressingFormatType\":"
                        + "\"ipaddress\",\"ipv4Address\":\"127.0.0.1\",\"portNo\":" + cloudPort
                        + ",\"cloudStorage\":{\"cloudPoolId\":1,\"clouldAccessKey\":\"ak\",\"clouldSecretKey\":\"sk\"}}}");
    }

    /** The platform enrols a person with a face: the person, the picture in its store, the face record. */
    public String enrol(String employeeNo, String name) throws Exception {
        isapi("POST", "/ISAPI/AccessControl/UserInfo/Record?format=json",
                "{\"UserInfo\":{\"employeeNo\":\"" + employeeNo + "\",\"name\":\"" + name + "\",\"Valid\":{\"enable\":true,"
                        + "\"beginTime\":\"2020-01-01T00:00:00\",\"endTime\":\"2030-01-01T00:00:00\",\"timeType\":\"local\"}}}");
        picture("/pic/" + employeeNo + ".jpg");
        return isapi("POST", "/ISAPI/Intelligent/FDLib/FaceDataRecord?format=json",
                "{\"faceLibType\":\"blackFD\",\"FDID\":\"1234567890\",\"FPID\":\"" + employeeNo + "\",\"name\":\""
                        + name + "\",\"faceURL\":\"/pic/" + employeeNo + ".jpg\"}");
    }

    /** The device's network comes up or goes down, with the broadcast Android sends. */
    public void net(boolean on) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, on,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(on ? info : null);
        communicate.online = on;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        out.println("[device] network " + (on ? "on" : "off"));
        settle();
    }

    /** A card is held to the reader. */
    public void card(String number) {
        DevicePlatform.get().swipeCard(number);
        settle();
    }

    /** The platform sends an ISAPI request; the app's reply, or null when it did not answer. */
    public String isapi(String method, String uri, String json) throws Exception {
        String reply = communicate.request(method, uri, json);
        out.println("[platform] reply: " + reply);
        settle();
        return reply;
    }

    /**
     * Another app of the device writes a setting, typed by the key's middle part (int, boolean,
     * float, string, structure), as DataAccess stores them.
     */
    public void store(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("PRIMARY_KEY", key);
        String type = key.split("/").length > 2 ? key.split("/")[1] : "string";
        switch (type) {
            case "int":
                values.put("Integer", Integer.parseInt(value));
                break;
            case "boolean":
                values.put("Boolean", Boolean.parseBoolean(value));
                break;
            case "float":
                values.put("Float", Float.parseFloat(value));
                break;
            case "structure":
                values.put("Object", value);
                break;
            default:
                values.put("String", value);
        }
        values.put("IsRestore", false);
        app.getContentResolver().insert(Uri.parse("content://" + SettingsProvider.AUTHORITY + "/" + key), values);
        out.println("[device] setting stored: " + key);
        settle();
    }

    /** A picture of the top window as a PNG file. */
    public void shot(String file) throws Exception {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("[device] screenshot " + file + " (" + width + "x" + height + ")");
    }
}
