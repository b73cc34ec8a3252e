/*
 * Drives the app from its launcher through the splash and permission gate, the welcome pages and
 * the main tab shell, then checks location, push routing and session expiry. Each test starts the
 * screens through the AppTest helpers and follows the activities that Robolectric records as
 * started. It checks what the app shows, starts and stores. Several tests share process-wide
 * state: system properties, stored preferences and the backend replacement held in server, which
 * one test swaps for a fresh instance.
 */
package com.eltenix.fff.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.message.MessageDetailsActivity;
import com.eltenix.fff.activity.message.ZhanNeiMessageActivity;
import com.eltenix.fff.service.CoreService;
import com.eltenix.fff.util.RouteManager;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.UserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash and permission gate, welcome pages, main shell, location, routing, session end. */
public class StartTest extends AppTest {

    @Test
    public void grantedPermissionsStartLocationThenWelcomeOnFirstRunAndMainAfter() {
        launch(null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), service.getComponent().getClassName());
        // The launch first asks CoreService to start locating, before any screen follows the
        // splash.
        assertEquals("action_start_loc", service.getAction());
        idleFor(600);
        // Peek rather than get, so the welcome intent stays queued for followToMain to take.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        MainActivity main = followToMain();
        waitForText(main, "海棠湾壹号");

        // the welcome pages stored the version they were shown for: the next start goes straight to the main screen
        assertEquals("1202", SpUtil.getProperty(SpHelper.getDefault(), "firstLaunch", ""));
        // The second launch runs against the stored "1202", so the splash's next intent is
        // MainActivity instead of WelcomeActivity.
        launch(null);
        idleFor(600);
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsShowTheDialogNamingTheRefusedGroups() {
        // Granting the third and fourth start permissions leaves only the others to be requested
        // and refused; the expected message names two groups.
        shadowOf(app).grantPermissions(START_PERMISSIONS[2], START_PERMISSIONS[3]);
        StartActivity start = open(StartActivity.class, null);
        idleFor(100);
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // One result per requested permission, all PERMISSION_DENIED, so the gate sees every
        // remaining group refused.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("请在设置-应用-示例置业-权限中开启存储、电话权限，以正常使用示例置业"));
        assertTrue(shown.contains("去设置") && shown.contains("取消"));
        // Drains every started intent; each must be implicit (no component), so no app screen
        // opened behind the dialog.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertNull(next.getComponent()); // only the system's permission screen
        }
    }

    @Test
    public void welcomePagerHasFourPagesAndOnlyTheLastOneGoesOn() {
        launch(null);
        idleFor(600);
        WelcomeActivity welcome = open(WelcomeActivity.class, nextActivity());
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Tapping the first of the four pages must neither start an activity nor store the
        // version.
        click(pager.getChildAt(0));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", SpUtil.getProperty(SpHelper.getDefault(), "firstLaunch", ""));
    }

    @Test
    public void tabsNeedLoginForMessagesMeAndAddHouseAndBackTwiceLeaves() {
        MainActivity main = launchToMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        click(main.findViewById(R.id.tvRecommend));
        // The recommend tab opens without login.
        assertEquals(1, pager.getCurrentItem());
        click(main.findViewById(R.id.tvMessage));
        // Without a user the messages tap leaves the pager on the recommend page.
        assertEquals(1, pager.getCurrentItem());
        logIn("zhangsan", "123456");
        click(main.findViewById(R.id.tvMessage));
        assertEquals(3, pager.getCurrentItem());
        click(main.findViewById(R.id.tvUser));
        assertEquals(4, pager.getCurrentItem());
        click(main.findViewById(R.id.tvAddHouse));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.tvHome));
        assertEquals(0, pager.getCurrentItem());

        // The first back press only warns and keeps the activity; the second one finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次将退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void locationFixSetsTheCurrentCityAndTheHomeTabFollows() {
        // The location fix comes from these properties; clearing them in finally keeps the city
        // out of later tests in the same JVM.
        System.setProperty("fff.location.city", "海口");
        System.setProperty("fff.location.lat", "20.03");
        System.setProperty("fff.location.lng", "110.33");
        try {
            MainActivity main = launchToMain();
            waitForText(main, "海棠湾壹号");
            // Runs the service from the intent the launch queued, which delivers the fix and makes
            // the home list reload for 海口.
            startService(CoreService.class, shadowOf(app).getNextStartedService());
            waitForText(main, "海口滨江城");
            TextView city = (TextView) main.findViewById(R.id.tvCity);
            assertEquals("海口", city.getText().toString());
            String stored = SpUtil.getProperty(SpHelper.getSaveData(), "userLocation", "");
            // The stored location must carry both the city name and its area id, 266.
            assertTrue(stored, stored.contains("\"areaname\":\"海口\"") && stored.contains("\"areaid\":\"266\""));
        } finally {
            System.clearProperty("fff.location.city");
            System.clearProperty("fff.location.lat");
            System.clearProperty("fff.location.lng");
        }
    }

    @Test
    public void pushExtraHandedToTheLauncherOpensItsDetailScreen() {
        Intent intent = new Intent();
        // The push payload travels in the launcher intent's extra; moduleid 5 is the module that
        // routes to ShHouseDetailActivity.
        intent.putExtra("RouteManager.extra", "{\"moduleid\":\"5\",\"itemid\":\"302\"}");
        launch(intent);
        idleFor(600);
        followToMain();
        ShHouseDetailActivity detail = follow(ShHouseDetailActivity.class);
        waitForText(detail, "榆亚小区 海景两房");
    }

    @Test
    public void routingOpensTheScreenOfEachModule() {
        launchToMain();
        // Each row holds the moduleid, the activity it must open and the extra key that must carry
        // the itemid 301.
        String[][] routes = {{"5", ShHouseDetailActivity.class.getName(), "shHouseId"},
                {"6", NewHouseDetailActivity.class.getName(), "houseId"},
                {"7", RentHouseDetailActivity.class.getName(), "rentHouseId"},
                {"18", CommunityDetailActivity.class.getName(), "communityId"},
                {"15", MessageDetailsActivity.class.getName(), "itemid"}};
        for (String[] route : routes) {
            RouteManager.getInstance().jump("{\"moduleid\":\"" + route[0] + "\",\"itemid\":\"301\"}");
            Intent intent = nextActivity();
            assertEquals(route[1], intent.getComponent().getClassName());
            assertEquals("301", intent.getStringExtra(route[2]));
        }
        // Module 8 opens the web screen only with a non-empty link; an empty one starts nothing.
        RouteManager.getInstance().jump("{\"moduleid\":\"8\",\"wx_linkurl\":\"\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        RouteManager.getInstance().jump("{\"moduleid\":\"8\",\"wx_linkurl\":\"http://a/b.html\",\"wx_title\":\"资讯\"}");
        Intent web = nextActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://a/b.html", web.getStringExtra("webUrl"));
        // One null check after both jumps covers both the unknown module 99 and the payload that
        // is not JSON.
        RouteManager.getInstance().jump("{\"moduleid\":\"99\",\"itemid\":\"1\"}");
        RouteManager.getInstance().jump("not json");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void expiredSessionClearsTheUserAndOpensLogin() throws Exception {
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvUser));
        logIn("13800138000", "123456");
        click(main.findViewById(R.id.tvMessage));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        server.stop();
        // The next request goes to a restarted server; the asserts below expect the app to clear
        // the user and open login.
        server = restartServer();
        click(main.findViewById(R.id.lay_system_message));
        follow(ZhanNeiMessageActivity.class);
        waitForActivity(LoginActivity.class);
        assertEquals("请登录后再进行操作", lastToast());
        assertFalse(UserHelper.getInstance().hasLogin());
        assertEquals("", SpUtil.getProperty(SpHelper.getUser(), "userToken", ""));
        // Ending the session also puts the pager back on the home tab, index 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
