/*
 * Drives the house lists end to end: each test launches to the home screen, lets the location
 * service take its first fix, then enters a list from a home grid entry, the home search or the
 * recommend tab, and checks totals, row names and the id extra of the detail screen each row
 * opens. Filters are chosen through pick, which waits until the filter's ListView holds the value
 * before clicking it. Results are read only after waitForText, waitUntil or answered has seen them
 * arrive. The static helpers pick, tapGrid, text and answered are also imported by the map tests.
 */
package com.eltenix.fff.house;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.CommunityDetailActivity;
import com.eltenix.fff.activity.HomeSearchActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.NewHouseActivity;
import com.eltenix.fff.activity.house.RentHouseActivity;
import com.eltenix.fff.activity.house.XiaoQuHouseActivity;
import com.eltenix.fff.bean.HouseCheckBean;
import com.eltenix.fff.frag.houseFrag.ErShouHouseFragment;
import com.eltenix.fff.frag.houseFrag.NewHouseFragment;
import com.eltenix.fff.service.CoreService;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The four filtered lists and the recommend tab. */
public class HouseListTest extends AppTest {

    /** A new process has no location client and no picked city yet (both are singletons). */
    @Test
    public void newHouseListFromTheHomeGridNarrowsByAreaPriceAndKeywordAndOpensTheRow() {
        tapGrid(mainInSanya(), "新房");
        NewHouseActivity list = follow(NewHouseActivity.class);
        // The unfiltered list totals 4, and the area tab starts out labelled with the located city
        // name.
        waitForText(list, "共找到4个楼盘");
        assertEquals("三亚", text(list, R.id.radio_0));
        // the area tab: a district loads its sub-areas, a sub-area filters
        click(list.findViewById(R.id.radio_0));
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_radio_0).getVisibility());
        // pick waits for the sub-area list to be filled for the chosen district before it clicks,
        // so the district must be picked first.
        pick(list, R.id.list_address_parent, "吉阳区");
        pick(list, R.id.list_address_chart, "全部");
        waitForText(list, "共找到2个楼盘");
        assertEquals("全部", text(list, R.id.radio_0));
        assertEquals(Arrays.asList("大东海花园", "亚龙湾别墅"), names(list));
        // Picking the sub-area both relabels the tab and hides the two-level panel.
        assertEquals(View.GONE, list.findViewById(R.id.layout_radio_0).getVisibility());
        // 特色, 类型 and 价格 each keep 大东海花园 only under its own key
        click(list.findViewById(R.id.radio_2));
        pick(list, R.id.listView_radio_2, "地铁沿线");
        waitForText(list, "共找到1个楼盘");
        click(list.findViewById(R.id.radio_3));
        pick(list, R.id.listView_radio_3, "住宅");
        // The total already reads 1, so waiting for that text could pass before the request ends;
        // answered waits for the call to finish, and only then does an unchanged 1 prove the 类型
        // key kept 大东海花园.
        answered();
        assertEquals("共找到1个楼盘", text(list, R.id.total));
        click(list.findViewById(R.id.radio_1));
        pick(list, R.id.listView_radio_1, "1-2万");
        answered();
        assertEquals("共找到1个楼盘", text(list, R.id.total));
        // Each tab keeps its own label, so the four filters stand side by side rather than
        // replacing one another.
        assertEquals(Arrays.asList("全部", "1-2万", "地铁沿线", "住宅"), Arrays.asList(text(list, R.id.radio_0),
                text(list, R.id.radio_1), text(list, R.id.radio_2), text(list, R.id.radio_3)));
        // a keyword that none of them holds, then the field cleared
        search(list, "别墅");
        waitForText(list, "共找到0个楼盘");
        assertEquals(new ArrayList<String>(), names(list));
        ((EditText) list.findViewById(R.id.ed_search)).setText("");
        waitForText(list, "共找到1个楼盘");
        assertEquals(Arrays.asList("大东海花园"), names(list));
        click(row(list, 0));
        assertEquals("102", waitForActivity(NewHouseDetailActivity.class).getStringExtra("houseId"));
    }

    @Test
    public void eachListSendsItsFiltersUnderItsOwnKeysAndPagesByLoadMore() {
        MainActivity main = mainInSanya();
        // resale from the home search: the keyword comes along and the 户型 list filters rooms
        click(main.findViewById(R.id.llSearch));
        HomeSearchActivity search = follow(HomeSearchActivity.class);
        ((EditText) search.findViewById(R.id.etInput)).setText("榆亚");
        click(search.findViewById(R.id.ivSearch));
        // The resale count on the search screen fills in after the search is sent, so textIs is
        // polled until it reads 2 before that row is tapped.
        waitUntil(textIs(search, R.id.tvShHouseNum, "2"));
        click(search.findViewById(R.id.llShHouseNum));
        ErShouHouseActivity sale = follow(ErShouHouseActivity.class);
        waitForText(sale, "共找到2个楼盘");
        // The keyword typed on the home search is carried into the list's own search field.
        assertEquals("榆亚", ((EditText) sale.findViewById(R.id.ed_search)).getText().toString());
        click(sale.findViewById(R.id.radio_2));
        pick(sale, R.id.listView_radio_2, "二室");
        waitForText(sale, "共找到1个楼盘");
        click(sale.findViewById(R.id.radio_3));
        pick(sale, R.id.listView_radio_3, "60-90㎡");
        // As before, the total stays at 1, so answered waits for the request instead of waiting
        // for text.
        answered();
        assertEquals(Arrays.asList("榆亚小区"), names(sale));
        click(row(sale, 0));
        assertEquals("302", waitForActivity(ShHouseDetailActivity.class).getStringExtra("shHouseId"));

        // rentals by rent, in the city of the home grid
        tapGrid(main, "租房");
        RentHouseActivity rent = follow(RentHouseActivity.class);
        waitForText(rent, "共找到3个楼盘");
        click(rent.findViewById(R.id.radio_1));
        pick(rent, R.id.listView_radio_1, "5000元以上");
        waitForText(rent, "共找到1个楼盘");
        assertEquals(Arrays.asList("鹿回头山庄"), names(rent));
        click(row(rent, 0));
        assertEquals("403", waitForActivity(RentHouseDetailActivity.class).getStringExtra("rentHouseId"));

        // communities: 11 in 三亚, ten a page, the eleventh comes with load-more
        tapGrid(main, "小区");
        XiaoQuHouseActivity community = follow(XiaoQuHouseActivity.class);
        waitForText(community, "共找到11个小区");
        final RecyclerView rows = (RecyclerView) community.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 11 rows; scrolling to the last one and idling 3000 ms
        // gives load-more time to fetch the eleventh.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.smoothScrollToPosition(9);
        idleFor(3000);
        // The item count changes asynchronously, so it is polled until it reaches exactly 11.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 11;
            }
        });
        click(community.findViewById(R.id.radio_1));
        pick(community, R.id.listView_radio_1, "别墅区");
        waitForText(community, "共找到1个小区");
        assertEquals(Arrays.asList("鹿回头山庄"), names(community));
        click(row(community, 0));
        assertEquals("203", waitForActivity(CommunityDetailActivity.class).getStringExtra("communityId"));
    }

    @Test
    public void recommendTabShowsTheHousesOfTheCurrentCityAndFollowsItWhenTheLocationMoves() throws Exception {
        MainActivity main = mainInSanya();
        click(main.findViewById(R.id.tvRecommend));
        // This RecyclerView is kept and checked again after the city moves, so later assertions
        // read the same list.
        final RecyclerView newRows = rowsOf(main, NewHouseFragment.class);
        waitUntil(shows(newRows, "海棠湾壹号"));
        assertEquals(Arrays.asList("海棠湾壹号", "大东海花园"), names(newRows).subList(0, 2));
        assertEquals(4, newRows.getAdapter().getItemCount()); // not 海口's
        click(findText(main.findViewById(R.id.viewpagerIndicator), "二手房"));
        // Tapping the indicator's 二手房 title moves the pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView saleRows = rowsOf(main, ErShouHouseFragment.class);
        assertEquals(Arrays.asList("榆亚小区", "榆亚小区"), names(saleRows).subList(0, 2));
        assertEquals(4, saleRows.getAdapter().getItemCount());
        // a pull while the network is down fails; the next one, with it back, brings the houses again
        networkDown();
        pull(saleRows);
        waitForFailure();
        networkBack();
        pull(saleRows);
        waitUntil(shows(saleRows, "榆亚小区"));
        assertEquals(4, saleRows.getAdapter().getItemCount());
        // Child 1 is the second 榆亚小区 row, which opens listing 302.
        click(saleRows.getChildAt(1));
        assertEquals("302", waitForActivity(ShHouseDetailActivity.class).getStringExtra("shHouseId"));

        // the next fix is in 海口: the tab follows, and a pull on the list keeps 海口
        System.setProperty("fff.location.city", "海口");
        System.setProperty("fff.location.lat", "20.03");
        System.setProperty("fff.location.lng", "110.33");
        try {
            // 5000 ms of idling gives the location service time to take the next fix and the tab
            // time to reload.
            idleFor(5000);
            waitUntil(shows(newRows, "海口滨江城"));
            assertEquals(Arrays.asList("海口滨江城"), names(newRows));
            // A pull followed by answered must still show only 海口's row, so a refresh asks for the
            // new city and not the first one.
            pull(newRows);
            answered();
            assertEquals(Arrays.asList("海口滨江城"), names(newRows));
        } finally {
            System.clearProperty("fff.location.city");
            System.clearProperty("fff.location.lat");
            System.clearProperty("fff.location.lng");
        }
    }

    /**
     * Searches each top-level fragment's child fragments and returns the RecyclerView of the first
     * page of the given type; if none matches, the test fails with an AssertionError.
     */
    private static RecyclerView rowsOf(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) { // the recommend tab's pages
                if (type.isInstance(page)) return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * The row names are read again on every poll, and each read idles 100 ms first.
     */
    private static Callable<Boolean> shows(final RecyclerView rows, final String name) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(rows).contains(name);
            }
        };
    }

    /** Pulls the list down from its top and lets go. */
    private static void pull(RecyclerView rows) {
        // One gesture: DOWN at y 50, eight MOVEs at y 100, 150 … 450 timed y ms after the start,
        // then UP at y 450 after 500 ms, all at x 100, so the list is dragged 400 px down.
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 450; y += 50) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        idle();
    }

    /** Launches the app and lets it take its first location fix (三亚), as its own service does. */
    private MainActivity mainInSanya() {
        MainActivity main = launchToMain();
        // Robolectric records started services without running them, so the intent the app queued
        // is taken and CoreService is started by hand.
        startService(CoreService.class, shadowOf(app).getNextStartedService());
        // the home screen adopts the located city's id from the server's answer
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stored userLocation string is polled until it holds this areaid, which shows
                // the server's answer has been saved.
                return SpUtil.getProperty(SpHelper.getSaveData(), "userLocation", "").contains("\"areaid\":\"267\"");
            }
        });
        answered();
        // A known first row of the recommend list shows the home screen has drawn the located
        // city's houses.
        waitForText(main, "海棠湾壹号");
        return main;
    }

    /** Lets every request in flight get its answer to the screen. */
    static void answered() {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test is done waiting only when OkHttp's dispatcher has no running call left;
                // idle then runs the callbacks that were posted to the main looper, so their
                // results reach the views.
                return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            }
        });
        idle();
    }

    /** Taps the home grid entry with that name. */
    static void tapGrid(Activity main, String name) {
        // The whole window is searched, so an entry can be found wherever it sits in the home
        // layout.
        View entry = gridEntry(main.getWindow().getDecorView(), name);
        assertNotNull(name, entry);
        click(entry);
    }

    private static View gridEntry(View view, String name) {
        // Depth-first in child order: a TextView with exactly this text counts only when its
        // parent has a click listener, and the parent is what gets returned; a matching label
        // without such a parent is skipped and the search goes on, and null means no match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(name)
                && ((View) view.getParent()).hasOnClickListeners()) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = gridEntry(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of a filter list that shows the value. */
    static void pick(Activity activity, int listId, String value) {
        // The short idle after the wait lets the list finish laying out before it is read.
        waitUntil(listHas(activity, listId, value));
        idleFor(100);
        ListView list = (ListView) activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (value.equals(((HouseCheckBean) list.getAdapter().getItem(i)).getValue())) {
                // The row view comes from the adapter's getView with no recycled view, so it does
                // not need to be on screen; position i is passed as the id too.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(value + " not in the list");
    }

    private static Callable<Boolean> listHas(final Activity activity, final int listId, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) activity.findViewById(listId);
                // While the list is still loading, a null adapter or a null item makes this return
                // false instead of throwing, so polling can go on.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    if (list.getAdapter().getItem(i) != null && value.equals(((HouseCheckBean) list.getAdapter().getItem(i)).getValue())) return true;
                }
                return false;
            }
        };
    }

    private static Callable<Boolean> textIs(final Activity activity, final int id, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(text(activity, id));
            }
        };
    }

    static String text(Activity activity, int id) {
        // An id that is missing from the layout ends in a NullPointerException, which fails the
        // test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the keyword and presses the keyboard's search key. */
    static void search(Activity activity, String keyword) {
        EditText field = (EditText) activity.findViewById(R.id.ed_search);
        field.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor action listener,
        // as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The names the list's rows show, after a layout pass. */
    static List<String> names(Activity activity) {
        return names((RecyclerView) activity.findViewById(R.id.recyclerView));
    }

    /**
     * Only rows attached to the RecyclerView are read, so rows scrolled out of view are not in the
     * result; rows without a houseName view are skipped.
     */
    static List<String> names(RecyclerView list) {
        idleFor(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.houseName);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }
}
