/*
 * Checks the viewing-group screens against the server's three groups: the button state of each
 * list row, the detail page, and enrolments that count people up until the group is full. Each
 * test reaches the list from the home tile, opens details through a row's buttons, and enrols by
 * filling three fields and tapping the same button whose label and enabled state assertButton
 * reads. Counts and button states change only after requests return, so waitForValue and waitUntil
 * poll while letting time pass. waitForValue looks in row 0 of a list screen or across a whole
 * detail screen, depending on which activity it gets.
 */
package com.eltenix.fff.distribution;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.FenXiaoActivity;
import com.eltenix.fff.activity.KanFangTuanActivity;
import com.eltenix.fff.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Viewing groups, their detail and enrolment. */
public class ViewingGroupTest extends AppTest {

    @Test
    public void groupsShowTheirStateAndEnrolmentsFillAGroup() {
        FenXiaoActivity list = openList();
        // Row 0 is open, row 1 has 0 places left and row 2 has unlimited places, yet rows 1 and 2
        // both show the disabled ended button.
        assertButton(row(list, 0), "立即报名", true);
        assertEquals("0", text(row(list, 1), R.id.shengyu));
        assertButton(row(list, 1), "活动结束", false);
        assertEquals("不限制", text(row(list, 2), R.id.shengyu));
        assertButton(row(list, 2), "活动结束", false);

        click(row(list, 0).findViewById(R.id.liji_baoming));
        KanFangTuanActivity detail = follow(KanFangTuanActivity.class);
        waitForText(detail, "周末海棠湾看房团");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("海棠湾壹号") && shown.contains("28000元/㎡")
                && shown.contains("咨询电话: 0898-88888888") && shown.contains("周六上午九点集合，免费接送。")
                && shown.containsAll(Arrays.asList("楼盘特点： 海景房、精装修", "开盘时间： 2026-10-01", "建筑类型： 高层",
                "楼盘地址： 海棠区海棠北路1号售楼处")));
        // 8 people were enrolled before; the two valid enrolments below raise the count to 9 and
        // then 10, which ends the group.
        assertEquals("8", text(detail, R.id.renshu));

        // A missing name is reported before a missing phone, and neither attempt adds to the
        // count, which reaches only 9 after the first valid one.
        enrol(detail, "", "13600001111", "");
        assertEquals("请输入姓名", lastToast());
        enrol(detail, "赵六", "", "");
        assertEquals("请输入手机号", lastToast());
        enrol(detail, "赵六", "13600001111", "带父母");
        waitForValue(detail, R.id.renshu, "9");
        assertEquals("报名成功", lastToast());
        // After a success the name field is cleared for the next enrolment.
        assertEquals("", ((EditText) detail.findViewById(R.id.name)).getText().toString());
        enrol(detail, "钱七", "13600002222", "");
        waitForValue(detail, R.id.renshu, "10");
        // the last place is taken: the group shows as ended, here and in the list
        assertButton(detail.getWindow().getDecorView(), "活动结束", false);
        // List row 0 reaches the same count of 10 and the same disabled button.
        waitForValue(list, R.id.day, "10");
        assertButton(row(list, 0), "活动结束", false);
    }

    @Test
    public void aGroupThatFilledMeanwhileIsRefusedAndEndedGroupsCannotBeJoined() {
        FenXiaoActivity list = openList();
        click(row(list, 0).findViewById(R.id.chakan_qiangqing));
        // This page is opened before the other page fills the group, and its enrol button is
        // tapped only afterwards.
        KanFangTuanActivity stale = follow(KanFangTuanActivity.class);
        waitForText(stale, "周末海棠湾看房团");
        click(row(list, 0).findViewById(R.id.liji_baoming));
        KanFangTuanActivity other = follow(KanFangTuanActivity.class);
        waitForText(other, "周末海棠湾看房团");
        enrol(other, "赵六", "13600001111", "");
        enrol(other, "钱七", "13600002222", "");
        waitForText(other, "活动结束");
        enrol(stale, "孙八", "13600003333", "");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "名额已满".equals(lastToast());
            }
        });
        // The refusal keeps the typed name in the form, unlike a success, which clears it.
        assertEquals("孙八", ((EditText) stale.findViewById(R.id.name)).getText().toString());

        click(row(list, 1).findViewById(R.id.chakan_qiangqing));
        KanFangTuanActivity full = follow(KanFangTuanActivity.class);
        // The group with 0 places left has no detail text and shows the ended button; the overdue
        // group below shows it as well.
        waitForText(full, "暂无详情");
        assertButton(full.getWindow().getDecorView(), "活动结束", false);
        click(row(list, 2).findViewById(R.id.chakan_qiangqing));
        KanFangTuanActivity overDue = follow(KanFangTuanActivity.class);
        waitForText(overDue, "已结束的活动。");
        assertButton(overDue.getWindow().getDecorView(), "活动结束", false);
    }

    private FenXiaoActivity openList() {
        MainActivity main = launchToMain();
        click((View) waitForText(main, "看房团").getParent());
        FenXiaoActivity list = follow(FenXiaoActivity.class);
        waitForText(list, "当前城市共有3个进行中的看房活动");
        return list;
    }

    private static void enrol(Activity detail, String name, String mobile, String note) {
        ((EditText) detail.findViewById(R.id.name)).setText(name);
        ((EditText) detail.findViewById(R.id.phone)).setText(mobile);
        ((EditText) detail.findViewById(R.id.liuyan)).setText(note);
        click(detail.findViewById(R.id.liji_baoming));
    }

    /** Waits until the first view with that id shows the value. */
    private static void waitForValue(final Activity activity, final int id, final String value) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(20);
                // On a list screen the value is looked up in row 0, otherwise across the whole
                // window; a missing row or view keeps the poll going.
                View root = activity.findViewById(R.id.recyclerView) == null ? activity.getWindow().getDecorView() : row(activity, 0);
                View view = root == null ? null : root.findViewById(id);
                return view != null && value.equals(((TextView) view).getText().toString());
            }
        });
    }

    private static void assertButton(View root, String label, boolean enabled) {
        TextView button = (TextView) root.findViewById(R.id.liji_baoming);
        assertEquals(label, button.getText().toString());
        assertEquals(enabled, button.isEnabled());
    }

    private static String text(Object root, int id) {
        // Accepts an Activity or a View, so the same helper reads a detail screen and a list row.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
