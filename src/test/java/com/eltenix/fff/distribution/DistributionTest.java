/*
 * Drives the distribution screens against the test server: each test opens the project list from
 * the home tile, then follows each started activity into the project detail, the recommendation
 * form and the project picker, and checks the text they show. The screens fill in later than the
 * taps that open them. So the helpers below poll with waitUntil and let time pass with idleFor
 * before reading rows or toasts. openList pauses frame callbacks first, so a test that needs the
 * countdown to move must set a frame delay and let time pass itself.
 */
package com.eltenix.fff.distribution;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.DistributionDetailActivity;
import com.eltenix.fff.activity.FenXiaoActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.RecommendHouseActivity;
import com.eltenix.fff.activity.SelectFloorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Distribution projects, their detail, and recommending a buyer. */
public class DistributionTest extends AppTest {

    @Test
    public void projectsOpenTheirDetailAndRecommendedBuyersAreCounted() {
        FenXiaoActivity list = openList();
        List<String> first = texts(row(list, 0));
        // Rows 0 and 1 are checked for contrasting content: a fixed reward and market price on
        // one, an undecided price and an open-ended term on the other.
        assertTrue(first.toString(), first.contains("赚佣金：成交奖励1万元") && first.contains("市场价：28000元/㎡"));
        List<String> second = texts(row(list, 1));
        assertTrue(second.toString(), second.contains("市场价： 待定") && second.contains("长期有效"));

        click(row(list, 0));
        DistributionDetailActivity detail = next(DistributionDetailActivity.class);
        waitShown(detail, "一线海景，精装交付");
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The count of 12 shown here is the baseline that the later recommendation through row 0
        // raises to 13.
        assertTrue(shown.toString(), shown.contains("剩余时间：29") && shown.contains("已推荐：12套")
                && shown.contains("物业类型：住宅  海景房") && shown.contains("楼盘简介：海棠湾壹号分销项目介绍。"));
        click(titleIcon(detail, R.id.titleView));
        // The right title icon opens a share dialog whose first text is its heading; it is
        // dismissed before the test moves on to the form.
        assertEquals("分享到", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        ShadowDialog.getLatestDialog().dismiss();

        // the buyer for this project, then another project picked by searching
        tap(detail.findViewById(R.id.tvRecommendBuyHouse));
        RecommendHouseActivity recommend = next(RecommendHouseActivity.class);
        // Opened from a detail, the form arrives with that detail's project already picked.
        assertEquals("海棠湾壹号", ((TextView) recommend.findViewById(R.id.tvFloor)).getText().toString());
        tap(recommend.findViewById(R.id.llSelectFloor));
        SelectFloorActivity select = next(SelectFloorActivity.class);
        waitShown(select, "大东海花园");
        // Searching narrows the picker; tapping row 0 finishes the picker and replaces the form's
        // picked project.
        search(select, "大东海");
        tap(row(select, 0).findViewById(R.id.root));
        assertTrue(select.isFinishing());
        assertEquals("大东海花园", ((TextView) recommend.findViewById(R.id.tvFloor)).getText().toString());
        type(recommend, R.id.etName, "李四");
        // Ten digits are refused with the wrong-number toast and the form stays open; the
        // eleven-digit number below passes.
        type(recommend, R.id.etPhone, "1390000111");
        tap(recommend.findViewById(R.id.tvRecommend));
        assertEquals("请输入正确的手机号码", lastToast());
        type(recommend, R.id.etPhone, "13900001111");
        tap(recommend.findViewById(R.id.tvRecommend));
        // Success finishes the form, which happens only after the request returns, hence the wait
        // before reading the toast.
        waitForFinish(recommend);
        assertEquals("推荐成功", lastToast());
        // the list reloads: the picked project counts one more recommendation
        assertEquals("5", count(list, 1));

        // The row's own recommend button opens the form for that row's project, so nothing is
        // picked here, and the optional note is filled as well.
        click(row(list, 0).findViewById(R.id.tuijian_goufang));
        RecommendHouseActivity again = next(RecommendHouseActivity.class);
        type(again, R.id.etName, "王五");
        type(again, R.id.etPhone, "13700001111");
        type(again, R.id.etOther, "周末看房");
        tap(again.findViewById(R.id.tvRecommend));
        waitForFinish(again);
        // The 12 shown on the detail plus this recommendation gives 13 on row 0.
        assertEquals("13", count(list, 0));

        // a project of another city shows its detail as well
        click(row(list, 4));
        waitShown(next(DistributionDetailActivity.class), "江景大盘，地铁沿线");
    }

    @Test
    public void countdownShowsLongTermEndedAndRunsOutToEnded() {
        FenXiaoActivity list = openList();
        // Row 1 has no end and row 2 has already ended, and each detail's countdown shows that
        // state instead of a number.
        click(row(list, 1));
        waitShown(next(DistributionDetailActivity.class), "剩余时间：活动长期有效");
        click(row(list, 2));
        waitShown(next(DistributionDetailActivity.class), "剩余时间：活动结束");

        // a project that ends in a minute and a half: its countdown runs out while it is shown
        click(row(list, 3));
        DistributionDetailActivity ending = next(DistributionDetailActivity.class);
        waitShown(ending, "最后一分钟的分销项目。");
        // While frames are paused, the countdown still shows its starting value of 0.
        assertEquals("剩余时间：0", ((TextView) ending.findViewById(R.id.tvActData)).getText().toString());
        // Frames now run every 500 ms; idling 100000 ms, more than the 90 s left, carries the
        // countdown past its end, after which the ended text replaces it and the minutes view is
        // hidden.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(500));
        idleFor(100000);
        assertEquals("剩余时间：活动结束", ((TextView) ending.findViewById(R.id.tvActData)).getText().toString());
        assertEquals(View.GONE, ending.findViewById(R.id.tvMinute).getVisibility());
    }

    @Test
    public void withoutItsDetailNothingIsSharedAndTheBuyerNeedsNameMobileAndProjectInOrder() {
        FenXiaoActivity list = openList();
        // The server is stopped only after the list loaded, so only the detail request fails.
        server.stop();
        click(row(list, 0));
        DistributionDetailActivity detail = next(DistributionDetailActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !lastToast().isEmpty(); // the failure
            }
        });
        // With no detail loaded, the share icon gives a toast instead of the share dialog.
        click(titleIcon(detail, R.id.titleView));
        assertEquals("需请求到数据才能分享", lastToast());
        // no project came with the detail: the form starts empty
        tap(detail.findViewById(R.id.tvRecommendBuyHouse));
        RecommendHouseActivity recommend = next(RecommendHouseActivity.class);
        // Each step fills name and phone and taps recommend, and the toast names the first rule
        // broken, in the order name, phone present, eleven-digit phone, project picked; a single
        // space counts as no phone.
        String[][] steps = {{"", "", "请输入朋友姓名"}, {"李四", " ", "请输入手机号码"}, {"李四", "1390000111", "请输入正确的手机号码"},
                {"李四", "13900001111", "请选择意向楼盘"}};
        for (String[] step : steps) {
            type(recommend, R.id.etName, step[0]);
            type(recommend, R.id.etPhone, step[1]);
            tap(recommend.findViewById(R.id.tvRecommend));
            assertEquals(step[2], lastToast());
        }
        // None of the four steps passes every check, so the form is still open.
        assertFalse(recommend.isFinishing());
    }

    @Test
    public void projectListAndPickerLoadTheNextPageAtTheEndAndThePickerSearches() throws Exception {
        FenXiaoActivity list = openList();
        // The first page holds 10 projects.
        assertEquals(10, adapterCount(list));
        // the network is down at the end of the list; back again, the end brings the next page
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        networkDown();
        rows.smoothScrollToPosition(9);
        idleFor(2000);
        waitForFailure();
        networkBack();
        // Scrolling back to the top first means the next fling reaches the last row anew.
        rows.smoothScrollToPosition(0);
        idleFor(2000);
        // 11 rows: the next page adds one project to the 10.
        scrollToEnd(list, 11);

        click(row(list, 0).findViewById(R.id.tuijian_goufang));
        RecommendHouseActivity recommend = next(RecommendHouseActivity.class);
        tap(recommend.findViewById(R.id.llSelectFloor));
        SelectFloorActivity select = next(SelectFloorActivity.class);
        waitShown(select, "海棠湾壹号");
        // The picker pages the same way, from 10 rows to 11 at its end.
        assertEquals(10, adapterCount(select));
        scrollToEnd(select, 11);
        // Searching 三亚 replaces the rows with the two matching projects, in this order.
        search(select, "三亚");
        assertEquals("三亚湾公寓", ((TextView) row(select, 0).findViewById(R.id.tvCommunityName)).getText().toString());
        assertEquals("三亚湾花园", ((TextView) row(select, 1).findViewById(R.id.tvCommunityName)).getText().toString());
        // Clearing the box brings back the first page of 10, not the 11 loaded before.
        type(select, R.id.etSearch, "");
        waitCount(select, 10);
    }

    private FenXiaoActivity openList() {
        MainActivity main = launchToMain();
        // the detail's countdown animates for days: frames run only as the test lets time pass
        ShadowChoreographer.setPaused(true);
        // The home tile is the parent of its label, so the click goes to the parent.
        click((View) waitForText(main, "推荐赚钱").getParent());
        FenXiaoActivity list = next(FenXiaoActivity.class);
        waitShown(list, "海棠湾壹号");
        return list;
    }

    /** Follows the screen the app asked for and lets its first frame pass. */
    private <T extends Activity> T next(Class<T> type) {
        T activity = follow(type);
        idleFor(100);
        return activity;
    }

    /** A tap on a view bound with @OnClick, which takes the next tap only after a frame. */
    private static void tap(View view) {
        click(view);
        idleFor(50);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the search box, types the key and sends it; waits for the first result. */
    private static void search(final Activity select, String key) {
        tap(select.findViewById(R.id.view));
        EditText box = (EditText) select.findViewById(R.id.etSearch);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The count is taken after sending, and the wait ends at the first change from it; the
        // idleFor inside the poll lets the result be delivered.
        final int before = adapterCount(select);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(20);
                return adapterCount(select) != before;
            }
        });
        // The extra 100 ms lets the new rows lay out before callers read them.
        idleFor(100);
    }

    private static int adapterCount(Activity activity) {
        // This counts adapter items rather than child views, so rows that are not laid out still
        // count.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static void waitCount(final Activity activity, final int count) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(20);
                return adapterCount(activity) == count;
            }
        });
    }

    /** Flings the list to its last row, as a user does to see more, until the next page is in (again if it didn't catch). */
    private static void scrollToEnd(final Activity activity, final int count) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // At most three flings; each targets the current last index (for instance 9 of 10 rows),
        // idles 2000 ms for the scroll, then polls up to 100 times, sleeping 20 ms of real time
        // and idling 20 ms so the page request can finish. The loop stops as soon as the count is
        // reached, and waitCount afterwards waits once more for it.
        for (int attempt = 0; attempt < 3 && adapterCount(activity) != count; attempt++) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            idleFor(2000);
            for (int i = 0; i < 100 && adapterCount(activity) != count; i++) {
                Thread.sleep(20);
                idleFor(20);
            }
        }
        waitCount(activity, count);
    }

    /** The recommended count the list shows for that row, once the list reloaded. */
    private static String count(final Activity list, final int position) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(20);
                // The read waits until the list again holds at least a first page of 10, so the
                // row at that position exists.
                return adapterCount(list) >= 10;
            }
        });
        return ((TextView) row(list, position).findViewById(R.id.tj_renshu)).getText().toString();
    }

    private static void waitForFinish(final Activity activity) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(20);
                // Success finishes the form, so isFinishing marks that the request came back.
                return activity.isFinishing();
            }
        });
    }

    /** The title bar's right icon. */
    private static View titleIcon(Activity activity, int titleId) {
        return ((ViewGroup) activity.findViewById(titleId)).getChildAt(3);
    }
    /** Lets time pass until the screen shows the text. */
    private static TextView waitShown(final Activity activity, final String text) {
        // A one-slot array lets the anonymous Callable hand out the view it found, since the
        // locals it captures must be final.
        final TextView[] found = new TextView[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(20);
                found[0] = findText(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        return found[0];
    }
}
