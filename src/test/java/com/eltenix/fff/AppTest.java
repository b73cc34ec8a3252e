package com.eltenix.fff;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltenix.fff.activity.LoginActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.StartActivity;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.evnet.HouseDetailBeanEvent;
import com.eltenix.fff.evnet.ReleaseHouseInitEvent;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.evnet.UserLocationEvent;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UserLocationHelper;
import com.eltenix.fff.util.UserHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host does: Robolectric starts the activities and services the app asks
 * for, the user's answers and taps are given to the app's own views, and the backend replacement
 * answers the calls on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = DeviceToast.class)
public abstract class AppTest {

    public static final String[] START_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    protected BackendServer server;
    protected Application app;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File uploads = Files.createTempDirectory("fff-uploads").toFile();
        server = new BackendServer(0, null, uploads).start();
        ApiInterFace.BASE_URL = server.baseUrl();
        // a new process for each test: the app's singletons start empty
        UserHelper.getInstance().reset();
        resetStatic(ToastUtil.class, "toast", null);
        resetStatic(ToastUtil.class, "lastToast", "");
        for (Object singleton : new Object[]{UserLocationHelper.getInstance(), SelectCityEvent.getInstance(),
                UserLocationEvent.getInstance(), HouseDetailBeanEvent.getInstance(), ReleaseHouseInitEvent.getInstance()}) {
            clearFields(singleton);
        }
    }

    private static void clearFields(Object singleton) throws Exception {
        for (java.lang.reflect.Field f : singleton.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
            f.setAccessible(true);
            f.set(singleton, null);
        }
    }

    private static void resetStatic(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The text of the last toast the app showed. */
    protected static String lastToast() {
        idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** A new server process: it keeps none of the old one's sessions. */
    protected BackendServer restartServer() throws java.io.IOException {
        BackendServer fresh = new BackendServer(0, null, Files.createTempDirectory("fff-uploads").toFile()).start();
        ApiInterFace.BASE_URL = fresh.baseUrl();
        return fresh;
    }

    @After
    public void stopAll() {
        // answers still on their way reach the screens while these are alive
        server.stop();
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        for (int i = 0; i < 200 && calls.runningCallsCount() > 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        idle();
        for (int i = activities.size() - 1; i >= 0; i--) {
            try {
                activities.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
    }

    /** Starts the launcher activity as the host does and answers its permission request with "allow". */
    protected StartActivity launch(Intent intent) {
        shadowOf(app).grantPermissions(START_PERMISSIONS);
        if (intent != null) intent.setClass(app, StartActivity.class);
        StartActivity start = open(StartActivity.class, intent);
        // the first frame lays the splash image out, which starts the permission request
        idleFor(100);
        return start;
    }

    /** Launches the app and follows it through its own screens to MainActivity. */
    protected MainActivity launchToMain() {
        launch(null);
        idleFor(600);
        return followToMain();
    }

    /** Follows the app from the splash screen's next screen (welcome pages on a first run) to MainActivity. */
    protected MainActivity followToMain() {
        Intent next = nextActivity();
        if (next.getComponent().getClassName().endsWith("WelcomeActivity")) {
            open(com.eltenix.fff.activity.WelcomeActivity.class, next);
            View page = waitForView(com.eltenix.fff.R.id.viewPager);
            ((android.support.v4.view.ViewPager) page).setCurrentItem(3, false);
            idleFor(100);
            ViewGroup pager = (ViewGroup) page;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // only the last page takes a tap
                if (pager.getChildAt(i).hasOnClickListeners()) click(pager.getChildAt(i));
            }
            next = nextActivity();
        }
        return open(MainActivity.class, next);
    }

    /** The host starting an activity the app asked for. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent != null) assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        idle();
        return controller.get();
    }

    /** The host starting the service the app asked for. */
    protected <T extends Service> T startService(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(controller);
        idle();
        return controller.get();
    }

    /** The next activity the app asked to start. */
    protected Intent nextActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Follows the next started activity, which must be of the given type. */
    protected <T extends Activity> T follow(Class<T> type) {
        return open(type, waitForActivity(type));
    }

    /** Waits until the app has asked to start an activity of the given type and returns its intent. */
    protected Intent waitForActivity(final Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = shadowOf(app).getNextStartedActivity();
                while (intent != null && !type.getName().equals(intent.getComponent() == null
                        ? null : intent.getComponent().getClassName())) {
                    intent = shadowOf(app).getNextStartedActivity();
                }
                found[0] = intent;
                return intent != null;
            }
        });
        return found[0];
    }

    /** Logs in on the login screen the app opened, as a user types and taps. */
    protected void logIn(String account, String password) {
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) waitForView(R.id.etUserAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        click(login.findViewById(R.id.tvLogin));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserHelper.getInstance().hasLogin();
            }
        });
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Lets the main thread and the network run until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (holds(condition)) return;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                break;
            }
        }
        idle();
        try {
            if (condition.call()) return;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** A condition that can't be read yet (a list in the middle of reloading) does not hold yet. */
    private static boolean holds(Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            return false;
        }
    }

    /** Waits until a view with that id is shown in the current activity's window. */
    protected View waitForView(final int id) {
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Activity current = com.eltenix.fff.util.AppManager.getAppManager().currentActivity();
                found[0] = current == null ? null : current.findViewById(id);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Waits until some visible view of the activity shows the text. */
    public static TextView waitForText(final Activity activity, final String text) {
        final TextView[] found = new TextView[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = findText(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The first shown TextView whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All shown texts under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Taps the row or button that holds the view, as a finger on it does. */
    public static void tapRow(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /** The row the activity's list shows at that position, scrolled into view. */
    public static View row(Activity activity, int position) {
        android.support.v7.widget.RecyclerView list =
                (android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        idleFor(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger pulls the list down from its top and lets go. */
    public static void pull(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 660; y += 50) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 100, 660, 0));
        idle();
    }

    /** The network goes down: calls fail to connect until networkBack(), and the server keeps its sessions. */
    protected static void networkDown() throws java.io.IOException {
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        closed.close();
        ApiInterFace.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
    }

    protected void networkBack() {
        ApiInterFace.BASE_URL = server.baseUrl();
    }

    /** Waits until the app has told the user that a call failed. */
    protected static void waitForFailure() {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(20); // frames go on: a scroll that asks for more comes to rest
                return "服务器异常".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }
}
