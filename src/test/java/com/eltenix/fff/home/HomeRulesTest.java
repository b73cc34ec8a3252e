/*
 * Checks what the home screens still show when the server is stopped or a screen is rebuilt: the
 * home feed from earlier data, which banner slides open a page, the city list kept after one load,
 * and the news list retrying a failed page and keeping its tab across recreation. Each test loads
 * data while the server runs, then stops it and checks what remains. The tall screen qualifier
 * lets RecyclerViews lay out more rows at once, so texts and findText reach them without
 * scrolling.
 */
package com.eltenix.fff.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.SelectCityActivity;
import com.eltenix.fff.activity.WebActivity;
import com.eltenix.fff.activity.ZiXunActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.frag.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the home jobs rest on: the cached feed, links, the city cache and the news pages. */
@Config(qualifiers = "w360dp-h3000dp")
public class HomeRulesTest extends AppTest {

    @Test
    public void cachedFeedShowsWhenTheServerFailsAndOnlyLinkedSlidesOpenAPage() throws Exception {
        MainActivity main = launchToMain();
        waitForText(main, "[海棠区]海棠湾壹号");
        // The banner's first child is the pager of slides.
        ViewPager slides = (ViewPager) ((ViewGroup) home(main).findViewById(R.id.banner)).getChildAt(0);
        // Slide 0 links to an article, so a click starts WebActivity with that address as webUrl.
        current(slides).performClick();
        assertEquals(server.baseUrl() + "news/a501.html", nextActivity().getStringExtra("webUrl"));
        slides.setCurrentItem(2, false);
        idleFor(100);
        current(slides).performClick();
        assertNull(shadowOf(app).getNextStartedActivity()); // the second slide has no link

        server.stop();
        // With the server stopped the app is launched again, and the activity it starts next is
        // opened as a second main screen.
        launch(null);
        idleFor(600);
        MainActivity again = open(MainActivity.class, nextActivity());
        // The feed texts are shown before the failure toast and remain after it, so the failed
        // request does not clear them.
        assertTrue(texts(home(again)).containsAll(Arrays.asList("[海棠区]海棠湾壹号", "榆亚小区 精装三房", "海南出台购房新政")));
        waitForToast("服务器异常");
        assertTrue(texts(home(again)).contains("[海棠区]海棠湾壹号"));
    }

    @Test
    public void cityListIsKeptAfterTheFirstLoad() {
        SelectCityActivity first = open(SelectCityActivity.class, new Intent(app, SelectCityActivity.class));
        waitForRows((RecyclerView) first.findViewById(R.id.recyclerView), 4);
        first.finish();
        server.stop();
        // The second picker opens with the server stopped, so its four texts, two letter headers
        // and two cities, can only come from the first load.
        SelectCityActivity second = open(SelectCityActivity.class, new Intent(app, SelectCityActivity.class));
        RecyclerView list = (RecyclerView) second.findViewById(R.id.recyclerView);
        waitForRows(list, 4);
        idleFor(100);
        assertEquals(Arrays.asList("H", "海口", "S", "三亚"), texts(list));
    }

    @Test
    public void aFailedNewsPageIsAskedAgainAndATabKeepsItsCategoryWhenRebuilt() throws Exception {
        ActivityController<ZiXunActivity> controller = Robolectric.buildActivity(ZiXunActivity.class).setup();
        try {
            ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewpager);
            RecyclerView recommended = list(controller.get(), 0);
            // The first page has 10 articles; an upward drag of 400 px asks for the next one.
            waitForRows(recommended, 10);
            server.stop();
            drag(recommended, -400);
            waitForToast("服务器异常");
            // The second drag, with a server running again, retries the same page, giving 10 + 2 =
            // 12 rows.
            server = restartServer();
            drag(recommended, -400);
            waitForRows(recommended, 12);
            assertTrue(texts(recommended).contains("楼市周报第四期"));

            pager.setCurrentItem(1, false);
            idleFor(100);
            waitForRows(list(controller.get(), 1), 6);
            // Tab 2 loads while tab 1 is shown, because a ViewPager keeps one page on each side by
            // default.
            waitForRows(list(controller.get(), 2), 2);
            controller.recreate();
            idleFor(100);
            // After recreate the activity is new, so the pager and lists are looked up again.
            pager = (ViewPager) controller.get().findViewById(R.id.viewpager);
            assertEquals(1, pager.getCurrentItem());
            final RecyclerView market = list(controller.get(), 1);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return rows(market) > 0;
                }
            });
            // The extra 500 ms gives any wrong rows time to arrive before the check that the
            // market tab holds exactly its own 6 rows.
            idleFor(500);
            assertEquals(6, rows(market));
            assertNull(findText(market, "海南出台购房新政")); // a 政策 article
        } finally {
            // The controller is torn down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    private static View current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge sits at the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    /** The news list of a tab of the news centre (the page FragmentPagerAdapter keeps under its tag). */
    private static RecyclerView list(ZiXunActivity news, int tab) {
        Fragment page = news.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount.
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getData().size();
    }

    private static void waitForRows(final RecyclerView list, final int count) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == count;
            }
        });
        idleFor(100);
    }

    private static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    private static void drag(View list, int dy) {
        long t = SystemClock.uptimeMillis();
        // Touch down at (100, 800), then five moves of dy/5 each, 20 ms apart, and an up at dy;
        // for dy = -400 the moves reach 720, 640, 560, 480 and 400, and the up comes at 400 after
        // 120 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 800 + dy * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 800 + dy, 0));
        idleFor(300);
    }
}
