/*
 * Robolectric tests drive the app from its main screen into the new-house, resale, rental and
 * community detail screens, and check what they show against the test server held in the inherited
 * server field. Some tests first seed that server with otherUser, which logs in as a second
 * account and posts straight to the API, so expected counts are the server's starting data plus
 * the seeded items. One test stops the server and puts a restarted one back into the same field,
 * so later otherUser and call requests reach the running server. The page, pager and pagerTab
 * helpers reach each detail tab's views through the pager adapter's fragments, and waitForRows
 * waits for a list's adapter count before its rows are read.
 */
package com.eltenix.fff.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.CommunityDetailActivity;
import com.eltenix.fff.activity.FloorInfoActivity;
import com.eltenix.fff.activity.HousePicActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.NewHousePicActivity;
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.activity.SubmitCommentAndQaActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.RentHouseActivity;
import com.eltenix.fff.activity.house.XiaoQuHouseActivity;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.util.MD5Util;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house detail screens reached from the home screen and the lists, comments, collect, share, albums. */
public class HouseDetailTest extends AppTest {

    /**
     * Eleven comments are seeded here, yet the link reads 查看全部评论(13), so the server starts with
     * two comments on house 101; page one then holds 10 rows and the second page brings 3 more.
     */
    @Test
    public void newHouseDetailFromTheHomeRowShowsItsInfoAndFiveTabs() throws Exception {
        // other people commented before: 11 more comments make two pages
        for (int i = 1; i <= 11; i++) otherUser("extendComment.inc.php", "itemid", "101", "content", "第" + i + "条点评，环境不错");
        NewHouseDetailActivity detail = openNewHouse(launchToMain());
        List<String> info = texts(page(detail, 0));
        // containsAll ignores order and extra texts, and the list passed as the message prints
        // everything found if a label is missing.
        assertTrue(info.toString(), info.containsAll(Arrays.asList("海棠湾壹号", "海景房", "精装修", "28000元/㎡",
                "海棠区海棠北路1号", "海棠湾壹号样板间开放", "全部户型(3)", "查看全部评论(13)",
                "请问什么时候交房？", "查看全部问答(1)", "大东海花园", "三亚湾公寓", "1/2", "当前参考售价：28000元/㎡")));
        assertNull(findText(page(detail, 0), "本月均价"));
        // Index 2 of the first data set must be exactly 28000, since the delta is 0.
        assertEquals(28000f, ((LineChart) detail.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);

        // the news tab lists every piece of news
        click(findText(page(detail, 0), "查看更多动态"));
        // The 查看更多动态 link on tab 0 moves the pager to index 1 without a tab tap.
        assertEquals(1, pager(detail).getCurrentItem());
        RecyclerView news = waitForRows(page(detail, 1), 2);
        assertEquals("海棠湾壹号开盘在即", ((TextView) news.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // house types by room count: none with one room, two with three rooms
        click(findText(page(detail, 0), "全部户型"));
        assertEquals(2, pager(detail).getCurrentItem());
        // The room-count labels are awaited before the other counts are read, so the check sees
        // filled labels rather than the first layout.
        waitForText(detail, "三居(2)");
        assertTrue(texts(page(detail, 2)).containsAll(Arrays.asList("一居(0)", "二居(1)", "五居+(0)")));
        click(findText(page(detail, 2), "三居"));
        waitForRows(page(detail, 2), 2);
        assertTrue(texts(page(detail, 2)).containsAll(Arrays.asList("B户型", "C户型")));
        click(findText(page(detail, 2), "二居"));
        waitForRows(page(detail, 2), 1);
        assertTrue(texts(page(detail, 2)).contains("A户型"));
        // After switching to 二居, B户型 is gone, so the filter replaces the list rather than adding
        // to it.
        assertNull(findText(page(detail, 2), "B户型"));

        // comments: ten a page, newest first, the rest when the list comes to its end
        click(findText(page(detail, 0), "查看全部评论"));
        assertEquals(3, pager(detail).getCurrentItem());
        // The bottom content bar is hidden while the comments tab is current.
        assertEquals(View.GONE, detail.findViewById(R.id.flBottomContent).getVisibility());
        final RecyclerView comments = waitForRows(page(detail, 3), 10);
        // Newest first: the last seeded comment, 第11条, is row 0 and 第10条 is row 1.
        assertTrue(texts(comments.getChildAt(0)).contains("第11条点评，环境不错"));
        assertTrue(texts(comments.getChildAt(1)).contains("第10条点评，环境不错"));
        // 价格有点高 is one of the server's older comments, so it must not be on the first page of ten.
        assertNull(findText(comments, "价格有点高"));
        // Scrolling to position 9, the last row of page one, asks for the next page; the 3000 ms
        // idle lets the smooth scroll finish.
        comments.smoothScrollToPosition(9);
        idleFor(3000);
        waitForRows(page(detail, 3), 13);
        // A RecyclerView binds views only for rows near the screen, so the list is jumped to row
        // 12 before its texts are read.
        comments.scrollToPosition(12);
        idleFor(100);
        assertTrue(texts(comments).contains("价格有点高，但品质不错。"));

        // questions with their answers
        click(pagerTab(detail, 4));
        // The answer comes from the server, so the test waits for its text before checking the
        // asker label.
        waitForText(detail, "预计2027年底交房。");
        assertTrue(texts(page(detail, 4)).contains("提问人：王五"));
    }

    @Test
    public void commentAndQuestionAreCheckedAskForLoginAndThenShowInTheirLists() {
        MainActivity main = launchToMain();
        NewHouseDetailActivity detail = openNewHouse(main);
        click(findText(page(detail, 0), "查看全部评论"));
        // Two rows are the server's starting comments; the count of 3 further down adds the one
        // submitted here.
        waitForRows(page(detail, 3), 2);
        click(page(detail, 3).findViewById(R.id.tvComment));
        SubmitCommentAndQaActivity form = follow(SubmitCommentAndQaActivity.class);
        assertTrue(texts(form.getWindow().getDecorView()).containsAll(Arrays.asList("点评楼盘", "海棠湾壹号")));
        EditText et = (EditText) form.findViewById(R.id.et);
        // The hint and the toast asked for are different strings, and each is matched exactly.
        assertEquals("请填写5~500字的点评", et.getHint().toString());
        // With its spaces, " 很好 " is 4 characters, so it fails the 5-character minimum whether or
        // not it is trimmed.
        et.setText(" 很好 ");
        click(form.findViewById(R.id.tvSubmit));
        assertEquals("请填写5~500的点评", lastToast());
        // The surrogate pair is rejected as soon as it is set, with no submit click, and the field
        // is emptied.
        et.setText("海景好\ud83d\ude00");
        assertEquals("不支持的输入类型", lastToast());
        assertEquals("", et.getText().toString());

        // the server wants a user: the login screen comes first, then the comment goes in
        et.setText("海景很好，配套还在完善。");
        // Before logging in, submitting shows the login toast; after logIn the same form is
        // submitted again and then finishes.
        click(form.findViewById(R.id.tvSubmit));
        waitForToast("请登录后再进行操作");
        logIn("zhangsan", "123456");
        click(form.findViewById(R.id.tvSubmit));
        waitUntil(finished(form));
        assertEquals("点评成功", lastToast());
        RecyclerView comments = waitForRows(page(detail, 3), 3);
        // The new row's texts are exactly the name, the date in yyyy-MM-dd, and the content, in
        // that order.
        assertEquals(Arrays.asList("张三", todayText(), "海景很好，配套还在完善。"), texts(comments.getChildAt(0)));

        // a question: an empty one is refused, the cap is 50 characters
        click(pagerTab(detail, 4));
        waitForRows(page(detail, 4), 1);
        click(page(detail, 4).findViewById(R.id.tvQa));
        form = follow(SubmitCommentAndQaActivity.class);
        assertNotNull(findText(form.getWindow().getDecorView(), "我要提问"));
        et = (EditText) form.findViewById(R.id.et);
        // Text of spaces only counts as empty.
        et.setText("   ");
        click(form.findViewById(R.id.tvSubmit));
        assertEquals("请输入你的问题", lastToast());
        // A new char[60] is all '\0', so replace gives 60 copies of 问; only 50 stay, which shows a
        // length cap on the field.
        et.setText(new String(new char[60]).replace('\0', '问'));
        assertEquals(50, et.getText().length());
        et.setText("可以落户吗？物业费多少？");
        click(form.findViewById(R.id.tvSubmit));
        waitUntil(finished(form));
        assertEquals("提交问题成功", lastToast());
        // Two rows: the server's one question plus the new one.
        RecyclerView questions = waitForRows(page(detail, 4), 2);
        assertTrue(texts(questions.getChildAt(0)).containsAll(Arrays.asList("可以落户吗？物业费多少？", "提问人：张三")));

        // the detail opened again counts them
        NewHouseDetailActivity again = openNewHouse(main);
        assertTrue(texts(page(again, 0)).containsAll(Arrays.asList("查看全部评论(3)", "查看全部问答(2)")));
    }

    @Test
    public void collectAsksForLoginFollowsTheServerOnEveryDetailAndShareOpensTheBoard() throws Exception {
        // someone else collected the new house and the resale already
        otherUser("collect.inc.php", "itemid", "101", "action", "follownew");
        otherUser("collect.inc.php", "itemid", "302", "action", "followsale");
        MainActivity main = launchToMain();
        NewHouseDetailActivity house = openNewHouse(main);
        TextView collect = (TextView) house.findViewById(R.id.tvCollect);
        assertEquals("关注(1)", collect.getText().toString());
        // The first tap is made before login; after logIn, assertCollect taps again, and the count
        // goes from 1 to 2.
        click(collect);
        logIn("zhangsan", "123456");
        assertCollect(collect, true, "关注(2)");
        // A second toggle removes this user's collect, so the count drops back to the seeded 1.
        assertCollect(collect, false, "关注(1)");
        click(shareIcon(house));
        // The share board is the latest dialog, and its items must be exactly these two, in this
        // order.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("微信", "微信朋友圈"), Arrays.asList(shadowOf(board).getItems()));

        // a resale: collected here, shown as collected when it is opened again
        tapRow(waitForText(main, "二手房"));
        ErShouHouseActivity sales = follow(ErShouHouseActivity.class);
        tapRow(waitForText(sales, "榆亚小区 海景两房"));
        ShHouseDetailActivity sale = follow(ShHouseDetailActivity.class);
        waitForText(sale, "210万");
        assertCollect((TextView) sale.findViewById(R.id.tvCollect), true, "关注(2)");
        // The resale list is still open, so the same row opens a second detail; its selected state
        // and count of 2 come from the server's record.
        tapRow(waitForText(sales, "榆亚小区 海景两房"));
        sale = follow(ShHouseDetailActivity.class);
        waitForText(sale, "210万");
        assertTrue(sale.findViewById(R.id.tvCollect).isSelected());
        assertEquals("关注(2)", ((TextView) sale.findViewById(R.id.tvCollect)).getText().toString());

        // its community, and a rental
        click(findText(sale.getWindow().getDecorView(), "小区详情"));
        CommunityDetailActivity community = follow(CommunityDetailActivity.class);
        waitForText(community, "同小区在售");
        assertCollect((TextView) community.findViewById(R.id.tvCollect), true, "关注(1)");
        click(shareIcon(community));
        assertEquals(Arrays.asList("微信", "微信朋友圈"), Arrays.asList(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems()));
        // The main screen is reached again by reference, behind the screens opened above.
        tapRow(waitForText(main, "租房"));
        RentHouseActivity rents = follow(RentHouseActivity.class);
        tapRow(waitForText(rents, "榆亚小区 整租两房"));
        RentHouseDetailActivity rent = follow(RentHouseDetailActivity.class);
        waitForText(rent, "3500元/月");
        assertCollect((TextView) rent.findViewById(R.id.tvCollect), true, "关注(1)");
    }

    @Test
    public void resaleDetailFromTheListShowsTheHouseItsCommunityAndTheSameCommunityHouses() {
        MainActivity main = launchToMain();
        tapRow(waitForText(main, "二手房"));
        ErShouHouseActivity list = follow(ErShouHouseActivity.class);
        tapRow(waitForText(list, "榆亚小区 精装三房"));
        ShHouseDetailActivity detail = follow(ShHouseDetailActivity.class);
        waitForText(detail, "320万");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("3室2厅2卫", "120㎡", "朝向：南", "楼层：8/18层",
                "装修：精装修", "小区：榆亚小区", "李四", "13900139000", "南北通透，采光好", "诚心出售",
                "参考均价：25686元/㎡", "榆亚小区 海景两房", "凤凰水城 一室公寓", "鹿回头山庄 大四房")));
        // Resale prices show 22000 at index 2 of the chart's first data set.
        assertEquals(22000f, ((LineChart) detail.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);
        // 展开全部 becomes 收起 once the text is expanded.
        click(findText(detail.getWindow().getDecorView(), "展开全部"));
        waitForText(detail, "收起");
        click(findText(detail.getWindow().getDecorView(), "进入店铺"));
        assertEquals("暂未开放", lastToast());
        click(detail.findViewById(R.id.tvAskPhone));
        // The call button sends a tel: URI built from the phone number shown above.
        assertEquals("tel:13900139000", nextActivity().getDataString());

        // the same community's houses: all of them in the list, one opens its own detail
        click(findText(detail.getWindow().getDecorView(), "查看全部"));
        // The full list is opened with the extra key houseid, which carries 201, the same value
        // later sent as communityId.
        Intent all = waitForActivity(ErShouHouseActivity.class);
        assertEquals("201", all.getStringExtra("houseid"));
        // A same-community row opens its own detail and finishes this one instead of stacking it.
        tapRow(findText(detail.getWindow().getDecorView(), "榆亚小区 海景两房"));
        ShHouseDetailActivity other = follow(ShHouseDetailActivity.class);
        assertTrue(detail.isFinishing());
        waitForText(other, "210万");

        // and the community link opens the community
        click(findText(other.getWindow().getDecorView(), "小区详情"));
        assertEquals("201", waitForActivity(CommunityDetailActivity.class).getStringExtra("communityId"));

        // a tap on the banner opens its pictures in the album
        click(((ViewGroup) other.findViewById(R.id.banner)).getChildAt(0));
        HousePicActivity album = follow(HousePicActivity.class);
        // The album pager has two pictures, and the counter is 1-based: item 1 shows 2/2.
        assertEquals(2, ((ViewPager) album.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("1/2", ((TextView) album.findViewById(R.id.tvCurrentPager)).getText().toString());
        ((ViewPager) album.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("2/2", ((TextView) album.findViewById(R.id.tvCurrentPager)).getText().toString());
    }

    @Test
    public void rentalDetailFromTheListShowsTheRentalAndOpensItsCommunity() {
        MainActivity main = launchToMain();
        tapRow(waitForText(main, "租房"));
        RentHouseActivity list = follow(RentHouseActivity.class);
        // The list is awaited on its row summary text before a row is tapped.
        waitForText(list, "1室1卫  | 20㎡ | 北");
        tapRow(waitForText(list, "凤凰水城 合租单间"));
        RentHouseDetailActivity detail = follow(RentHouseDetailActivity.class);
        waitForText(detail, "1200元/月");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("凤凰水城 合租单间", "合租", "1室0厅1卫", "20㎡",
                "朝向：北", "小区：凤凰水城", "榆亚小区 整租两房", "鹿回头山庄 整租三房")));
        // As with resale, a row from the same list replaces the current rental detail.
        tapRow(findText(detail.getWindow().getDecorView(), "榆亚小区 整租两房"));
        RentHouseDetailActivity other = follow(RentHouseDetailActivity.class);
        assertTrue(detail.isFinishing());
        waitForText(other, "3500元/月");
        click(other.findViewById(R.id.tvShowCommunityDetail));
        assertEquals("201", waitForActivity(CommunityDetailActivity.class).getStringExtra("communityId"));
    }

    @Test
    public void communityDetailFromTheListShowsItsHousesMapAndNeighbours() {
        MainActivity main = launchToMain();
        tapRow(waitForText(main, "小区"));
        XiaoQuHouseActivity list = follow(XiaoQuHouseActivity.class);
        tapRow(waitForText(list, "榆亚小区"));
        CommunityDetailActivity detail = follow(CommunityDetailActivity.class);
        // 同小区在售2套 matches the two resale rows checked just below.
        waitForText(detail, "同小区在售2套");
        View root = detail.getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("榆亚小区", "25686元/㎡", "榆亚小区 精装三房",
                "榆亚小区 海景两房", "凤凰水城", "鹿回头山庄")));
        // the map shows the community's surroundings
        LatLng target = ((TextureMapView) detail.findViewById(R.id.mapView)).getMap().getMapStatus().target;
        assertEquals(18.223, target.latitude, 0.02);
        assertEquals(109.527, target.longitude, 0.05);
        // the rent tab holds the community's rental
        click(detail.findViewById(R.id.tvRentHouse));
        // After the tap, a 500 ms idle lets the rent tab take its selected state before the check.
        idleFor(500);
        assertTrue(detail.findViewById(R.id.tvRentHouse).isSelected());
        waitForText(detail, "同小区在租1套");
        assertTrue(texts(root).contains("榆亚小区 整租两房"));
        click(findText(root, "同小区在租"));
        // The rental list is opened with houseid set to the community id, 201.
        assertEquals("201", waitForActivity(RentHouseActivity.class).getStringExtra("houseid"));

        // a neighbouring community opens in place of this one
        tapRow(findText(root, "凤凰水城"));
        CommunityDetailActivity other = follow(CommunityDetailActivity.class);
        assertTrue(detail.isFinishing());
        waitForText(other, "同小区在售1套");
        waitForText(other, "凤凰水城 一室公寓");
    }

    @Test
    public void floorInfoFromMoreAndThePhotoAlbums() {
        NewHouseDetailActivity detail = openNewHouse(launchToMain());
        click(detail.findViewById(R.id.tvShowMore));
        FloorInfoActivity info = follow(FloorInfoActivity.class);
        waitForText(info, "价格记录");
        // the sections take their values when they are drawn
        for (int id : new int[]{R.id.svLBasicInto, R.id.svLSalesInfo, R.id.svLOtherInfo}) {
            // A Canvas made without a bitmap is enough to run each section's draw path.
            info.findViewById(id).draw(new android.graphics.Canvas());
        }
        List<String> shown = texts(info.getWindow().getDecorView());
        // The list checks both 28000元/㎡ and 27400元/m², with different unit signs, as two separate
        // texts.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("楼盘信息", "海棠湾壹号", "高层", "70年", "在售",
                "三亚置业有限公司", "3.5元/平米*月", "40％", "1200个", "8路、15路", "28000元/㎡", "27400元/m²")));

        // a tap on the banner opens the house's album by picture type
        click(((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0));
        NewHousePicActivity pics = follow(NewHousePicActivity.class);
        // The album is opened with houseId 101, the house opened by openNewHouse.
        assertEquals("101", pics.getIntent().getStringExtra("houseId"));
        waitForText(pics, "1/2");
        assertEquals("效果图", ((TextView) pics.findViewById(R.id.tvHousePicType)).getText().toString());
        click(pics.findViewById(R.id.tvHouseTypePic));
        assertEquals("户型图", ((TextView) pics.findViewById(R.id.tvHousePicType)).getText().toString());
        // The traffic type has no pictures: a toast is shown and the house-type tab stays
        // selected.
        click(pics.findViewById(R.id.tvTrafficPic));
        assertEquals("暂无相关图片", lastToast());
        assertTrue(pics.findViewById(R.id.tvHouseTypePic).isSelected());
    }

    @Test
    public void detailsWithoutTheirDataShowWhyShareWaitsAndTheNewHouseRetriesOnItsTab() throws Exception {
        MainActivity main = launchToMain();
        tapRow(waitForText(main, "二手房"));
        ErShouHouseActivity sales = follow(ErShouHouseActivity.class);
        TextView row = waitForText(sales, "榆亚小区 海景两房");
        // the owner takes it off sale while the list is shown
        otherUser("saleUnsale.inc.php", "itemid", "302");
        tapRow(row);
        ShHouseDetailActivity sale = follow(ShHouseDetailActivity.class);
        waitForToast("房源不存在");
        assertNull(findText(sale.getWindow().getDecorView(), "210万"));
        // With no data loaded, the share icon shows a toast instead of the board.
        click(shareIcon(sale));
        assertEquals("需请求到数据才能分享", lastToast());

        // the server is away when the new house opens: it asks again when its tab is shown again
        server.stop();
        tapRow(findText(main.getWindow().getDecorView(), "海棠湾壹号"));
        NewHouseDetailActivity house = follow(NewHouseDetailActivity.class);
        waitForToast("服务器异常");
        click(shareIcon(house));
        assertEquals("需请求到数据才能分享", lastToast());
        // The comment button on tab 3 refuses while the house data is missing.
        click(page(house, 3).findViewById(R.id.tvComment));
        assertEquals("获取数据失败，请重新进入楼盘详情界面", lastToast());
        // The new server is stored back into the field, so requests made after this point reach
        // it.
        server = restartServer();
        // Moving to tab 1 and back to tab 0 makes the detail request its data again.
        click(pagerTab(house, 1));
        click(pagerTab(house, 0));
        waitForText(house, "28000元/㎡");
        click(shareIcon(house));
        assertEquals(Arrays.asList("微信", "微信朋友圈"), Arrays.asList(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems()));
    }

    @Test
    public void questionsPageAndAPullReplacesThemWithTheNewestFirstPage() throws Exception {
        // 11 seeded plus the server's one question gives 12, so the second page holds 2.
        for (int i = 1; i <= 11; i++) otherUser("extendWenfang.inc.php", "itemid", "101", "content", "第" + i + "个问题：车位多少钱？");
        NewHouseDetailActivity detail = openNewHouse(launchToMain());
        assertTrue(texts(page(detail, 0)).contains("查看全部问答(12)"));
        click(pagerTab(detail, 4));
        RecyclerView questions = waitForRows(page(detail, 4), 10);
        questions.smoothScrollToPosition(9);
        idleFor(3000);
        waitForRows(page(detail, 4), 12);
        // at the end nothing more is asked for
        questions.smoothScrollToPosition(11);
        idleFor(3000);
        assertEquals(12, questions.getAdapter().getItemCount());

        // someone asks again; a pull at the top brings the first page back, with it on top
        otherUser("extendWenfang.inc.php", "itemid", "101", "content", "新问题：学区是哪里？");
        // Up to 3 attempts; each one scrolls to the top, pulls, then checks up to 100 times, with
        // a 20 ms sleep and a 20 ms idle each time.
        for (int attempt = 0; attempt < 3 && findText(page(detail, 4), "新问题：学区是哪里？") == null; attempt++) {
            // back at the top, pulled down (again if the list was still settling)
            questions.scrollToPosition(0);
            idleFor(100);
            pull(questions);
            for (int i = 0; i < 100 && findText(page(detail, 4), "新问题：学区是哪里？") == null; i++) {
                Thread.sleep(20);
                idleFor(20);
            }
        }
        waitForText(detail, "新问题：学区是哪里？");
        // After the pull the list holds 10 rows again, so the refresh replaces the 12 rows; the
        // next page then brings the total to 13.
        waitForRows(page(detail, 4), 10);
        questions.smoothScrollToPosition(9);
        idleFor(3000);
        waitForRows(page(detail, 4), 13);
    }

    @Test
    public void aRecommendedNewHouseReplacesTheScreenAndKeepsItsDataWhenTheOldOneIsDestroyed() {
        NewHouseDetailActivity first = openNewHouse(launchToMain());
        // A recommended house on tab 0 opens a new detail for house 102.
        tapRow(findText(page(first, 0), "大东海花园"));
        NewHouseDetailActivity second = follow(NewHouseDetailActivity.class);
        waitForText(second, "18000元/㎡");
        assertTrue(first.isFinishing());
        // the host destroys the finished screen after the new one has its data
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(first);
        host.callActivityOnStop(first);
        host.callActivityOnDestroy(first);
        click(page(second, 3).findViewById(R.id.tvComment));
        // The comment form is started with the second house's id, 102, not the destroyed one's.
        assertEquals("102", nextActivity().getStringExtra("houseId"));
        click(shareIcon(second));
        assertEquals(Arrays.asList("微信", "微信朋友圈"), Arrays.asList(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems()));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens 海棠湾壹号 from the home screen's hot new houses. */
    private NewHouseDetailActivity openNewHouse(MainActivity main) {
        // The method waits for the price so that callers get a loaded screen.
        tapRow(waitForText(main, "海棠湾壹号"));
        NewHouseDetailActivity detail = follow(NewHouseDetailActivity.class);
        waitForText(detail, "28000元/㎡");
        return detail;
    }

    /** Taps the collect button and waits for the server's answer to show, with its toast. */
    private static void assertCollect(final TextView collect, final boolean collected, String text) {
        click(collect);
        // The condition is met once the button's selected state equals the state wanted.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collect.isSelected() == collected;
            }
        });
        assertEquals(text, collect.getText().toString());
        // Selecting shows 已收藏 and clearing shows 已取消收藏, both read after the wait above.
        assertEquals(collected ? "已收藏" : "已取消收藏", lastToast());
    }

    /**
     * The condition matches lastToast against the exact text, so a partial match never counts.
     */
    private static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    /**
     * The returned condition is true once the activity is finishing, as it is after a successful
     * submit.
     */
    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    private static String todayText() {
        // The date uses the test machine's default time zone and must match the date the app
        // prints on the new comment.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
    private static ViewPager pager(Activity detail) {
        return (ViewPager) detail.findViewById(R.id.viewPager);
    }

    /**
     * findViewWithTag compares with equals, so each tab view must carry an Integer tag equal to
     * its index.
     */
    private static View pagerTab(Activity detail, int index) {
        return detail.findViewById(R.id.viewpagerIndicator).findViewWithTag(index);
    }

    /** The root view of the detail's tab. */
    private static View page(Activity detail, int index) {
        // The tab's root view is reached through the adapter's getItem, cast to BaseFragment.
        return ((BaseFragment) ((FragmentPagerAdapter) pager(detail).getAdapter()).getItem(index)).getRootView();
    }

    /** Waits until the tab's list holds that many rows and has laid them out. */
    private static RecyclerView waitForRows(View page, final int count) {
        // Every tab must name its list R.id.recyclerView, as this lookup is made inside the given
        // page.
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must be equal, so a list that has gone past the count never matches.
                return list.getAdapter().getItemCount() == count;
            }
        });
        // The 100 ms idle after the count matches lets the new rows be laid out before callers
        // read their child views.
        idleFor(100);
        return list;
    }

    /** The share icon of a detail screen's title. */
    private static View shareIcon(Activity detail) {
        ViewGroup title = (ViewGroup) detail.findViewById(R.id.titleView);
        View icon = null;
        for (int i = 0; i < title.getChildCount(); i++) {
            View child = title.getChildAt(i);
            // The last visible ImageView child with a click listener is taken; the method returns
            // null if the title has none.
            if (child instanceof ImageView && child.getVisibility() == View.VISIBLE && child.hasOnClickListeners()) icon = child;
        }
        return icon;
    }

    /** Another user (agent, on another phone) logs in and sends a call with these keys and values. */
    private void otherUser(String endpoint, String... keyValues) throws Exception {
        JsonObject login = new JsonObject();
        // The agent account logs in with the MD5 of its password, and an empty session value is
        // sent for the login call itself.
        login.addProperty("username", "agent");
        login.addProperty("password", MD5Util.encryptionMD5("123456"));
        String token = call("memberLogin.inc.php", login, "").getAsJsonObject("data").get("token").getAsString();
        JsonObject params = new JsonObject();
        // keyValues are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < keyValues.length; i += 2) params.addProperty(keyValues[i], keyValues[i + 1]);
        // Status "1" must come back, so a rejected setup call fails the test at once.
        assertEquals("1", call(endpoint, params, token).get("status").getAsString());
    }

    private JsonObject call(String endpoint, JsonObject params, String token) throws Exception {
        // The token goes in the sessid header, and the parameters go as a JSON body to baseUrl
        // plus mobile/api/ and the endpoint name.
        Request request = new Request.Builder().url(server.baseUrl() + "mobile/api/" + endpoint).header("sessid", token)
                .post(RequestBody.create(MediaType.parse("application/json"), params.toString())).build();
        // The call runs synchronously, and the whole body is read as a string and parsed as a JSON
        // object.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
