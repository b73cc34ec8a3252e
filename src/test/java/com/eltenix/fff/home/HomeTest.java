/*
 * Exercises the home feed and the screens it leads to, on a tall screen so whole sections lay out.
 * Each test launches to the main screen, finds the HomeFragment's view, taps texts, and checks
 * either what is shown or the intent of the next started activity. Tests that depend on location
 * set the fff.location system properties before starting CoreService from the intent the app
 * queued, and clear them in finally so later tests do not see them. serve swaps the running server
 * for one whose seed data has one text replaced and points ApiInterFace.BASE_URL at it, so a
 * refreshed text proves a new request reached the server.
 */
package com.eltenix.fff.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.CalculationActivity;
import com.eltenix.fff.activity.FenXiaoActivity;
import com.eltenix.fff.activity.HomeSearchActivity;
import com.eltenix.fff.activity.LoginActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.SelectCityActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.activity.WebActivity;
import com.eltenix.fff.activity.ZiXunActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.MapViewActivity;
import com.eltenix.fff.activity.house.NewHouseActivity;
import com.eltenix.fff.activity.house.RentHouseActivity;
import com.eltenix.fff.activity.house.XiaoQuHouseActivity;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.frag.HomeFragment;
import com.eltenix.fff.service.CoreService;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed, the home search, the city picker and the news centre. */
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTest extends AppTest {

    /** Text is measured as a device measures it: the label chips fit the height the list gives a row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+xxhdpi")
    public void recommendedRowsShowTheirLabelChipsWhole() {
        TextView chip = waitForText(launchToMain(), "满五");
        idleFor(100);
        int height = chip.getHeight();
        // Measuring without limits gives the height the text wants; if it equals the laid-out
        // height, the row did not clip the chip.
        chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(chip.getMeasuredHeight(), height);
    }

    @Test
    public void homeFeedShowsItsSectionsOpensTheirScreensAndRefreshes() throws Exception {
        MainActivity main = launchToMain();
        View home = home(main);
        waitForText(main, "[海棠区]海棠湾壹号");
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("房贷计算器", "头条", "三亚楼市年末成交回暖",
                "[大东海]大东海花园", "18000元/㎡", "榆亚小区 精装三房", "鹿回头山庄 大四房", "3室2厅2卫 | 120m² | 南",
                "320万/套", "满五", "海南出台购房新政", "2026-12-16")));
        // The feed is limited to the current city.
        assertFalse(shown.contains("滨江花园 三房")); // a 海口 house
        // The rent tab swaps the recommended rows for rentals, with their rent and terms.
        click(home.findViewById(R.id.tvRentHouse));
        assertTrue(texts(home).containsAll(Arrays.asList("鹿回头山庄 整租三房", "3500元/月", "整租", "押一付三")));

        // Each kind of row passes its id in its own extra (rentHouseId, shHouseId, houseId), while
        // articles pass their page address as webUrl.
        tapRow(findText(home, "榆亚小区 整租两房"));
        assertEquals("401", opened(RentHouseDetailActivity.class).getStringExtra("rentHouseId"));
        click(home.findViewById(R.id.tvShHouse));
        tapRow(findText(home, "凤凰水城 一室公寓"));
        assertEquals("303", opened(ShHouseDetailActivity.class).getStringExtra("shHouseId"));
        tapRow(findText(home, "[大东海]大东海花园"));
        assertEquals("102", opened(NewHouseDetailActivity.class).getStringExtra("houseId"));
        tapRow(findText(home, "海南出台购房新政"));
        assertEquals(server.baseUrl() + "news/a502.html", opened(WebActivity.class).getStringExtra("webUrl"));
        // The rotating headline opens its article page just as a news row does.
        tapRow(findText(home.findViewById(R.id.rotateMsgView), "三亚楼市年末成交回暖"));
        assertEquals(server.baseUrl() + "news/a501.html", opened(WebActivity.class).getStringExtra("webUrl"));

        // Ten tiles and the screen each one starts: two tiles share FenXiaoActivity, and the sell
        // tile lands on LoginActivity here.
        Object[][] grid = {{"新房", NewHouseActivity.class}, {"二手房", ErShouHouseActivity.class},
                {"租房", RentHouseActivity.class}, {"小区", XiaoQuHouseActivity.class}, {"地图找房", MapViewActivity.class},
                {"我要卖房", LoginActivity.class}, {"推荐赚钱", FenXiaoActivity.class}, {"资讯", ZiXunActivity.class},
                {"看房团", FenXiaoActivity.class}, {"房贷计算器", CalculationActivity.class}};
        for (Object[] entry : grid) {
            tapRow(findText(home.findViewById(R.id.flFuncContent), (String) entry[0]));
            // The label is the assertion message, so a failure names the tile.
            assertEquals(entry[0].toString(), ((Class<?>) entry[1]).getName(), nextActivity().getComponent().getClassName());
        }

        // a pull asks the server again
        serve("海棠湾壹号", "海棠湾贰号");
        // Dragging down 600 px pulls the list; the renamed project can appear only from a new
        // request to the replaced server.
        drag(home.findViewById(R.id.recyclerView), 600);
        waitForText(main, "[海棠区]海棠湾贰号");

        // a located city the server has no data for offers 三亚, and 是 switches to it
        System.setProperty("fff.location.city", "广州");
        System.setProperty("fff.location.lat", "23.1291");
        System.setProperty("fff.location.lng", "113.2644");
        try {
            // Robolectric only records a started service, so the test starts CoreService itself
            // from the recorded intent.
            startService(CoreService.class, shadowOf(app).getNextStartedService());
            Dialog dialog = waitForDialog("该地区暂时没有相关数据，是否切换到三亚市？");
            // Until the offer is answered, the city label shows the located 广州.
            assertEquals("广州", ((TextView) home.findViewById(R.id.tvCity)).getText().toString());
            tapRow(button(dialog.getWindow().getDecorView(), "是"));
            assertFalse(dialog.isShowing());
            assertEquals("三亚", ((TextView) home.findViewById(R.id.tvCity)).getText().toString());
            // After the switch, a list opened from home carries 三亚 and its area id.
            tapRow(findText(home.findViewById(R.id.flFuncContent), "新房"));
            Intent list = opened(NewHouseActivity.class);
            assertEquals("267", list.getStringExtra("areaid"));
            assertEquals("三亚", list.getStringExtra("areaname"));
        } finally {
            System.clearProperty("fff.location.city");
            System.clearProperty("fff.location.lat");
            System.clearProperty("fff.location.lng");
        }
    }

    @Test
    public void moreHotNewHousesOpenTheWholeListWhileTheLocatedCityHasNoArea() {
        System.setProperty("fff.location.city", "广州");
        System.setProperty("fff.location.lat", "23.1291");
        System.setProperty("fff.location.lng", "113.2644");
        try {
            MainActivity main = launchToMain();
            waitForText(main, "[海棠区]海棠湾壹号");
            startService(CoreService.class, shadowOf(app).getNextStartedService());
            // the user dismisses the offer to switch to 三亚
            waitForDialog("该地区暂时没有相关数据，是否切换到三亚市？").cancel();
            click(home(main).findViewById(R.id.tvShowMore));
            Intent list = opened(NewHouseActivity.class);
            // With the offer declined, the more link passes an empty areaid.
            assertEquals("", list.getStringExtra("areaid"));
        } finally {
            System.clearProperty("fff.location.city");
            System.clearProperty("fff.location.lat");
            System.clearProperty("fff.location.lng");
        }
    }

    @Test
    public void searchGivesHotWordsAndCountsAndACountOpensItsListFilteredByTheKeyword() {
        MainActivity main = launchToMain();
        click(home(main).findViewById(R.id.llSearch));
        HomeSearchActivity search = follow(HomeSearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.etInput);
        input.setText("榆亚");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sending from the keyboard and tapping the search icon both run a search; each wait is on
        // a count the new keyword changes.
        waitUntilText(search, R.id.tvShHouseNum, "2");
        input.setText("三亚");
        click(search.findViewById(R.id.ivSearch));
        waitUntilText(search, R.id.tvNewsNum, "2");
        assertEquals("1", text(search, R.id.tvNewHouseNum));
        assertEquals("0", text(search, R.id.tvShHouseNum));
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.flowLSearchHot);
        // After these two searches the hot words are 榆亚, then 三亚.
        assertEquals(Arrays.asList("榆亚", "三亚"), texts(hot));

        // A zero count opens nothing and only shows a toast.
        click(search.findViewById(R.id.llShHouseNum));
        assertEquals("暂无相关数据", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Tapping a hot word fills the box and searches for it again.
        tapRow(findText(hot, "榆亚"));
        assertEquals("榆亚", input.getText().toString());
        waitUntilText(search, R.id.tvShHouseNum, "2");
        assertEquals("1", text(search, R.id.tvCommunityNum));
        assertEquals("1", text(search, R.id.tvRentHouseNum));
        assertEquals("0", text(search, R.id.tvNewHouseNum));
        click(search.findViewById(R.id.llShHouseNum));
        ErShouHouseActivity list = follow(ErShouHouseActivity.class);
        waitForText(list, "榆亚小区 海景两房");
        // The second-hand list opened from a count is filtered by the keyword: 榆亚 rows are shown
        // and 凤凰水城 is not.
        assertTrue(texts(list.getWindow().getDecorView()).contains("榆亚小区 精装三房"));
        assertNull(findText(list.getWindow().getDecorView(), "凤凰水城"));

        input.setText("");
        // An empty box hides the result counts at once, with no wait.
        assertEquals(View.GONE, search.findViewById(R.id.llSearchContent).getVisibility());
    }

    @Test
    public void selectCityGroupsTheServersCitiesUnderTheLocatedOneAndAPickReloadsHome() {
        System.setProperty("fff.location.city", "海口");
        System.setProperty("fff.location.lat", "20.03");
        System.setProperty("fff.location.lng", "110.33");
        try {
            MainActivity main = launchToMain();
            waitForText(main, "海棠湾壹号");
            startService(CoreService.class, shadowOf(app).getNextStartedService());
            waitForText(main, "海口滨江城");
            View home = home(main);
            click(home.findViewById(R.id.tvCity));
            SelectCityActivity select = follow(SelectCityActivity.class);
            RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerView);
            waitForRows(list, 5);
            // The located 海口 is listed under its own heading, above the letter groups of the
            // server's cities.
            assertEquals(Arrays.asList("当前城市", "海口", "H", "海口", "S", "三亚"), texts(list));
            ViewGroup letters = (ViewGroup) select.findViewById(R.id.letterLayout);
            assertEquals(27, letters.getChildCount());

            EditText input = (EditText) select.findViewById(R.id.etSearch);
            input.setText("北京");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // A keyword that matches no city empties the list and hides the letter index.
            assertEquals(0, rows(list));
            assertEquals(View.GONE, letters.getVisibility());
            input.setText("三");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            idleFor(100);
            // A partial name matches: 三 leaves only 三亚, and the index stays hidden.
            assertEquals(Arrays.asList("三亚"), texts(list));
            assertEquals(View.GONE, letters.getVisibility());

            tapRow(findText(list, "三亚"));
            // Picking a city finishes the picker, and home reloads for 三亚, dropping the 海口
            // project.
            assertTrue(select.isFinishing());
            waitForText(main, "[海棠区]海棠湾壹号");
            assertEquals("三亚", ((TextView) home.findViewById(R.id.tvCity)).getText().toString());
            assertNull(findText(home, "海口滨江城"));
        } finally {
            System.clearProperty("fff.location.city");
            System.clearProperty("fff.location.lat");
            System.clearProperty("fff.location.lng");
        }
    }

    @Test
    public void newsCentreListsArticlesPageByPageAndARowOpensItsPage() {
        MainActivity main = launchToMain();
        tapRow(findText(home(main).findViewById(R.id.flFuncContent), "资讯"));
        ZiXunActivity news = follow(ZiXunActivity.class);
        ViewPager pager = (ViewPager) news.findViewById(R.id.viewpager);
        RecyclerView first = list(news, 0);
        waitForRows(first, 10);
        // An upward drag of 400 px takes the first tab from 10 to 12 rows.
        drag(first, -400);
        waitForRows(first, 12);
        assertTrue(texts(first).containsAll(Arrays.asList("三亚楼市年末成交回暖", "楼市周报第四期", "示例置业", "2026-12-16")));

        tapRow(findText(news.findViewById(R.id.viewpagerIndicator), "政策"));
        // Tapping the tab label moves the pager to page 2, and 1000 ms lets the page change
        // settle.
        idleFor(1000);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView policy = list(news, 2);
        waitForRows(policy, 2);
        // Each article row shows its title, source and date, in that order.
        assertEquals(Arrays.asList("海南出台购房新政", "示例置业", "2026-12-15", "公积金贷款额度调整", "示例置业", "2026-12-09"),
                texts(policy));
        tapRow(findText(policy, "公积金贷款额度调整"));
        WebActivity web = follow(WebActivity.class);
        // The web screen loads the article's address and shows its title in the title bar.
        assertEquals(server.baseUrl() + "news/a508.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(texts(web.findViewById(R.id.titleView)).contains("公积金贷款额度调整"));
    }

    // ------------------------------------------------------------------ helpers

    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    /** The news list of a tab of the news centre. */
    /** The news list of a tab of the news centre (the page FragmentPagerAdapter keeps under its tag). */
    private static RecyclerView list(ZiXunActivity news, int tab) {
        Fragment page = news.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
    }

    private static int rows(RecyclerView list) {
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
    /** The shown view whose whole text is the given one. */
    private static TextView button(View root, String text) {
        // getTouchables returns only views that take touches, so a plain label with the same text
        // is skipped.
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        }
        throw new AssertionError("no button " + text);
    }

    private Intent opened(Class<?> type) {
        Intent intent = nextActivity();
        // Fails unless the next started activity is of the expected class, then returns its intent
        // for the extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger drawn down (dy > 0) or up the list. */
    private static void drag(View list, int dy) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 800 + dy * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 800 + dy, 0));
        idleFor(300);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitUntilText(final android.app.Activity activity, final int id, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    private static Dialog waitForDialog(final String message) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The latest dialog must be showing and contain the message, so an older or
                // dismissed dialog does not end the wait.
                return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(message);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** A server whose data has one text changed. */
    private void serve(String from, String to) throws Exception {
        // The \A delimiter makes next() return the whole resource as one token.
        Scanner seed = new Scanner(BackendServer.class.getResourceAsStream("data.json"), "UTF-8").useDelimiter("\\A");
        File data = File.createTempFile("fff-seed", ".json");
        Files.write(data.toPath(), seed.next().replace(from, to).getBytes("UTF-8"));
        server.stop();
        // The old server is stopped before its replacement starts, and BASE_URL is updated so the
        // app's next requests go to the new one.
        server = new BackendServer(0, data, Files.createTempDirectory("fff-uploads").toFile()).start();
        ApiInterFace.BASE_URL = server.baseUrl();
    }
}
