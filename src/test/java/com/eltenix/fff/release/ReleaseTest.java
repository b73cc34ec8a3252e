/*
 * Tests the add-house tab under Robolectric and the helpers the two test classes share. The picker
 * options come from the server and are cached, and resale and rental listings are published only
 * once each validation message has shown in order. A second listing must not carry the first one's
 * video, the photo count and camera permission set limits, videos over the size limit are refused,
 * and the community list pages and searches. fillForm runs a table of steps against a form; pick,
 * chooseCommunity, choosePhotos and tick act as the user does in dialogs and pickers. writePhotos
 * and writeFile put files on external storage, and DeviceMedia stands in as the media store once
 * registered under the "media" authority. Its static video list is shared, so each test clears it
 * first.
 */
package com.eltenix.fff.release;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.ChooseVideoActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.ReleaseShHouseActivity;
import com.eltenix.fff.activity.SelectCommunityActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.RentHouseActivity;
import com.eltenix.fff.activity.houseManage.BaseHouseManageActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.bean.CommunityListBean;
import com.eltenix.fff.evnet.ReleaseHouseInitEvent;
import com.eltenix.fff.frag.HomeFragment;
import com.eltenix.fff.frag.ReleaseFragment;
import com.eltenix.fff.frag.ReleaseRentHouseFragment;
import com.eltenix.fff.frag.ReleaseShHouseFragment;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;

import me.nereo.image.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-house tab, publishing a resale and a rental listing; then the rules they rest on. */
public class ReleaseTest extends AppTest {

    /**
     * Bytes that writePhotos writes as every photo file, decoded once when the class loads.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The resale form as the user fills it: before each step, the message submit shows. */
    private static final String[][] SALE = {
            {"请输入小区名称", "community", "llCommunity", "凤凰"},
            {"请选择户型", "pick", "llHouseType", "3室", "2厅", "1卫"},
            {"请输入总价", "text", "etHousePrice", "98.765"},
            {"总价价格最多两位数", "text", "etHousePrice", "98.5"},
            {"请选择满几", "pick", "llHouseInfoTag", "满二"},
            {"请输入面积", "text", "etHouseSize", "0"},
            {"请输入正确的面积大小", "text", "etHouseSize", "76.5"},
            {"请输入核心卖点", "text", "etHouseSalePoint", "海景，南北通透"},
            {"请输入业主心态", "text", "etHouseOwnerMentality", "换房急售"},
            {"请输入小区配套", "text", "etCommunityOther", "泳池、会所"},
            {"请输入服务介绍", "text", "etServiceIntro", "随时看房"},
            {"请选择上传的照片", "photos", "ivAdd", "2"},
            {"请输入标题", "text", "etTitle", "凤凰水城 海景三房"},
            {"请选择物业", "pick", "llPropertyCompanyType", "公寓"},
            {"请选择朝向", "pick", "llHouseFaceTo", "南北"},
            {"请选择房龄", "pick", "llHouseAge", "2017年"},
            {"请输入所在楼层", "text", "etHouseFloorNum", "20"},
            {"请输入总楼层", "text", "etHouseFloorCount", "18"},
            {"所在楼层数不能大于总楼层", "text", "etHouseFloorCount", "26"},
            {"请输入联系人", "text", "etContactUserName", "张三"},
            {"请输入联系方式", "text", "etContactUserPhone", "1380013800"},
            {"请输入正确的联系手机号", "text", "etContactUserPhone", "13800138000"}};

    /**
     * The add-house options are fetched once and saved, and they still fill the pickers after a
     * restart with the server unreachable.
     */
    @Test
    public void addHouseTabLoadsThePickerOptionsFromTheServerAndCachesThem() {
        MainActivity main = loggedInAddHouseTab("zhangsan");
        // The saved "releaseHouseData" value holding a known option shows the server's options
        // were stored.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpUtil.getPropertyWithDeadline(SpHelper.getSaveData(), "releaseHouseData").contains("满五");
            }
        });
        View sale = form(main, ReleaseShHouseFragment.class);
        click(sale.findViewById(R.id.llHouseType));
        // Picker columns come in view order: room first, then hall.
        List<NumberPicker> columns = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals(Arrays.asList("1室", "2室", "3室", "4室", "5室", "5室以上"), Arrays.asList(columns.get(0).getDisplayedValues()));
        assertEquals(Arrays.asList("0厅", "1厅", "2厅", "3厅"), Arrays.asList(columns.get(1).getDisplayedValues()));
        // Dismissing keeps this dialog from being taken as the latest by later steps.
        ShadowDialog.getLatestDialog().dismiss();

        // started again later, in a new process, while the server cannot be reached: the options come from the cache
        server.stop();
        // Clearing the in-memory init data makes the next launch rely on the saved copy alone, as
        // a new process would.
        ReleaseHouseInitEvent.getInstance().setInitBean(null);
        MainActivity again = launchToMain();
        click(again.findViewById(R.id.tvAddHouse));
        View rent = form(again, ReleaseRentHouseFragment.class);
        // pick asserts that the label exists in the column, so this fails if the cached options
        // were not used.
        pick(rent.findViewById(R.id.llHouseAge), "2017年");
        assertEquals("2017年", ((TextView) rent.findViewById(R.id.tvHouseAge)).getText().toString());
    }

    /**
     * Resale publish: every validation message in SALE order, a chosen video with its system
     * thumbnail, then the stored listing seen on the public list and on the edit screen.
     */
    @Test
    public void publishResaleListingWithPhotosAndVideoAfterEveryCheckInOrder() throws Exception {
        // Three device photos, of which SALE ticks two; the 2048-byte video is listed by
        // DeviceMedia.
        writePhotos("a", "b", "c");
        DeviceMedia.videos.clear();
        DeviceMedia.videos.add(writeFile("tour.mp4", 2048));
        // DeviceMedia returns this file's path for the thumbnail query of video 1.
        File thumbnail = writePhotos(".thumbnails/tour").get(0);
        // Registers DeviceMedia under the media store authority, so MediaStore queries in the app
        // reach it.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        MainActivity main = loggedInAddHouseTab("zhangsan");
        View sale = form(main, ReleaseShHouseFragment.class);
        fillForm(main, sale, SALE, true);
        assertEquals("凤凰水城", text(sale, R.id.tvCommunity));
        assertEquals("3室2厅1卫", text(sale, R.id.tvHouseType));

        click(sale.findViewById(R.id.ivAddVideo));
        ChooseVideoActivity chooser = follow(ChooseVideoActivity.class);
        View tile = firstRow((RecyclerView) chooser.findViewById(R.id.recyclerView));
        assertEquals("tour.mp4", text(tile, R.id.tvFileName));
        click(tile);
        assertEquals(View.VISIBLE, sale.findViewById(R.id.tvChangeVideo).getVisibility());
        // Each ImageView's tag under image_tag_key holds the path it was asked to show; exactly
        // one, the system thumbnail, is expected.
        List<String> shown = new ArrayList<>(); // the pictures the player is told to show
        for (ImageView image : views(sale.findViewById(R.id.videoPlayer), ImageView.class)) {
            if (image.getTag(R.id.image_tag_key) != null) shown.add(image.getTag(R.id.image_tag_key).toString());
        }
        assertEquals(Arrays.asList(thumbnail.getAbsolutePath()), shown);

        click(sale.findViewById(R.id.tvSubmit));
        waitForToast("提交成功");
        // A successful submit empties the form, so the community label reads empty.
        assertEquals("", text(sale, R.id.tvCommunity)); // the tab is cleared for the next listing

        click(main.findViewById(R.id.tvHome));
        tap(form(main, HomeFragment.class), "二手房");
        waitForText(follow(ErShouHouseActivity.class), "凤凰水城 海景三房");
        click(main.findViewById(R.id.tvUser));
        click(main.findViewById(R.id.tvShManage));
        BaseHouseManageActivity manage = follow(BaseHouseManageActivity.class);
        waitForText(manage, "已发布(1)");
        waitForText(manage, "凤凰水城 海景三房");
        // The row summary joins house type, area and facing from the submitted form.
        waitForText(manage, "3室2厅1卫  | 76.5㎡ | 南北");
        // what was stored: the two uploaded photos and the video
        ManageListingsTest.choose(firstRow(ManageListingsTest.list(manage, 3)), "修 改");
        ReleaseShHouseActivity edit = follow(ReleaseShHouseActivity.class);
        waitForText(edit, "凤凰水城 海景三房");
        // Two image views for the two photos ticked in SALE, plus a visible player for the video.
        assertEquals(2, views(edit.findViewById(R.id.imageViewLayout), ImageView.class).size());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.videoPlayer).getVisibility());
    }

    /**
     * Rental publish through the same ordered checks, including the rent type, then the listing on
     * the public rental list and the manage screen.
     */
    @Test
    public void publishRentalListingAfterEveryCheckInOrder() {
        writePhotos("p", "q", "r");
        MainActivity main = loggedInAddHouseTab("zhangsan");
        // The rental form lives in ReleaseFragment and is shown after tapping its tab.
        tap(form(main, ReleaseFragment.class), "租房");
        View rent = form(main, ReleaseRentHouseFragment.class);
        fillForm(main, rent, new String[][]{
                {"请选择小区名称", "community", "llCommunity", "榆亚"},
                {"请选择出租方式", "tap", "tvSharedRent"},
                {"请选择户型", "pick", "llHouseType", "1室", "1厅", "1卫"},
                {"请输入总价", "text", "etHouseRentPrice", "1800.555"},
                {"总价价格最多两位数", "text", "etHouseRentPrice", "1800"},
                {"请输入面积", "text", "etHouseSize", "0.0"},
                {"请输入正确的面积大小", "text", "etHouseSize", "25"},
                {"请输入小区配套", "text", "etCommunityOther", "近海边"},
                {"请输入服务介绍", "text", "etServiceIntro", "拎包入住"},
                {"请选择上传的照片", "photos", "ivAdd", "3"},
                {"请输入标题", "text", "etTitle", "榆亚小区 合租主卧"},
                {"请选择物业", "pick", "llPropertyCompanyType", "普通住宅"},
                {"请选择朝向", "pick", "llHouseFaceTo", "东南"},
                {"请选择房龄", "pick", "llHouseAge", "2011年"},
                {"请输入所在楼层", "text", "etHouseFloorNum", "7"},
                {"请输入总楼层", "text", "etHouseFloorCount", "6"},
                {"所在楼层数不能大于总楼层", "text", "etHouseFloorCount", "7"},
                {"请输入联系人", "text", "etContactUserName", "张三"},
                {"请输入联系方式", "text", "etContactUserPhone", "1380013"},
                {"请输入正确的联系手机号", "text", "etContactUserPhone", "13800138000"}}, true);
        click(rent.findViewById(R.id.tvSubmit));
        waitForToast("提交成功");
        // After submit, the rent type selection is cleared with the rest of the form.
        assertFalse(rent.findViewById(R.id.tvSharedRent).isSelected());

        click(main.findViewById(R.id.tvHome));
        tap(form(main, HomeFragment.class), "租房");
        RentHouseActivity list = follow(RentHouseActivity.class);
        TextView title = waitForText(list, "榆亚小区 合租主卧");
        // The title's grandparent is taken as the row; its texts must include the rent type and
        // the price.
        List<String> row = texts((View) title.getParent().getParent());
        assertTrue(row.toString(), row.contains("合租") && row.contains("1800"));
        click(main.findViewById(R.id.tvUser));
        click(main.findViewById(R.id.tvRentManage));
        BaseHouseManageActivity manage = follow(BaseHouseManageActivity.class);
        waitForText(manage, "已发布(1)");
        waitForText(manage, "榆亚小区 合租主卧");
    }

    /**
     * Two resale listings in a row from the same tab: the first with a video, the second without,
     * and the second must not come back with one.
     */
    @Test
    public void aSecondListingFromTheTabDoesNotTakeTheVideoOfTheFirst() throws Exception {
        writePhotos("a", "b");
        DeviceMedia.videos.clear();
        DeviceMedia.videos.add(writeFile("tour.mp4", 2048));
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        MainActivity main = loggedInAddHouseTab("zhangsan");
        View sale = form(main, ReleaseShHouseFragment.class);
        // check false skips the submit-and-read step, since the messages were tested elsewhere.
        fillForm(main, sale, SALE, false);
        click(sale.findViewById(R.id.ivAddVideo));
        click(firstRow((RecyclerView) follow(ChooseVideoActivity.class).findViewById(R.id.recyclerView)));
        click(sale.findViewById(R.id.tvSubmit));
        waitForToast("提交成功");
        // The first submit emptied the form, so the same steps fill it again and tick photos a and
        // b again.
        fillForm(main, sale, SALE, false);
        ((EditText) sale.findViewById(R.id.etTitle)).setText("凤凰水城 无视频");
        click(sale.findViewById(R.id.tvSubmit));
        final TextView community = (TextView) sale.findViewById(R.id.tvCommunity);
        // Both submits show the same toast, so the emptied community label is what shows the
        // second submit finished.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return community.getText().length() == 0;
            }
        });

        click(main.findViewById(R.id.tvUser));
        click(main.findViewById(R.id.tvShManage));
        BaseHouseManageActivity manage = follow(BaseHouseManageActivity.class);
        waitForText(manage, "已发布(2)");
        RecyclerView published = ManageListingsTest.list(manage, 3);
        firstRow(published);
        View second = findText(published, "凤凰水城 无视频");
        while (second.getParent() != published) second = (View) second.getParent();
        ManageListingsTest.choose(second, "修 改");
        ReleaseShHouseActivity edit = follow(ReleaseShHouseActivity.class);
        waitForText(edit, "凤凰水城 无视频");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ivAddVideo).getVisibility());
        // An add-video button and a hidden player mean no video was stored with the second
        // listing.
        assertEquals(View.GONE, edit.findViewById(R.id.videoPlayer).getVisibility());
    }

    /**
     * Refusing camera permission opens no picker; photos stop at fifteen; a video one byte over
     * the limit is refused.
     */
    @Test
    public void photosStopAtFifteenAndCameraRefusalOrAVideoOverTenMegabytesAreRefused() throws Exception {
        writePhotos("p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9", "p10", "p11", "p12", "p13", "p14", "p15", "p16");
        DeviceMedia.videos.clear();
        // 10 * 1024 * 1024 + 1 = 10485761 bytes, one byte past ten mebibytes.
        DeviceMedia.videos.add(writeFile("long.mp4", 10 * 1024 * 1024 + 1));
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        // Logs in without granting camera first, unlike loggedInAddHouseTab, so the first photo
        // tap asks for it.
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvAddHouse));
        logIn("zhangsan", "123456");
        click(main.findViewById(R.id.tvAddHouse));
        View sale = form(main, ReleaseShHouseFragment.class);

        click(sale.findViewById(R.id.ivAdd));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Delivers a refusal to the permission request the activity made.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("打开本地图库需要相机权限", lastToast());
        // Drains every started intent; one with a component would mean the picker was opened.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertNull(next.getComponent()); // only the system's permission screen
        }

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Ticks sixteen photos, but the form keeps fifteen.
        choosePhotos(main, sale.findViewById(R.id.ivAdd), 16);
        ViewGroup grid = (ViewGroup) sale.findViewById(R.id.imageViewLayout);
        assertEquals(15, views(grid, ImageView.class).size()); // the 16th was not taken
        assertNull(findText(grid, "+"));
        click(sale.findViewById(R.id.ivAdd));
        // With fifteen photos the add tile is gone, and tapping the button starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        click(sale.findViewById(R.id.ivAddVideo));
        click(firstRow((RecyclerView) follow(ChooseVideoActivity.class).findViewById(R.id.recyclerView)));
        assertEquals("文件大小不能超过10M", lastToast());
        assertEquals(View.VISIBLE, sale.findViewById(R.id.ivAddVideo).getVisibility());
        // After the refusal, the form still offers to add a video and shows no player.
        assertEquals(View.GONE, sale.findViewById(R.id.videoPlayer).getVisibility());
    }

    /**
     * The community list loads 10 at a time, loads more at its end after a failed attempt, drops
     * nothing twice, searches, and clearing the search restores the first page.
     */
    @Test
    public void communityListPagesOnAndSearchesAndAnEmptySearchStartsOver() throws Exception {
        MainActivity main = loggedInAddHouseTab("zhangsan");
        View sale = form(main, ReleaseShHouseFragment.class);
        click(sale.findViewById(R.id.llCommunity));
        SelectCommunityActivity select = follow(SelectCommunityActivity.class);
        final RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerView);
        firstRow(list);
        assertEquals(10, data(list).size());
        // the network is down at the end of the list; back again, the end brings the next page
        networkDown();
        // Scrolling to the last of the ten triggers loading more, which fails while offline.
        list.smoothScrollToPosition(9);
        idleFor(2000);
        waitForFailure();
        networkBack();
        // Scrolls away and back so the end is reached again and the load is retried.
        list.smoothScrollToPosition(0);
        idleFor(2000);
        list.smoothScrollToPosition(9);
        idleFor(2000);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data(list).size() > 10;
            }
        });
        List<String> titles = new ArrayList<>();
        for (Object community : data(list)) titles.add(((CommunityListBean.ListBean) community).getTitle());
        // No title appears twice, so the second page was not appended more than once.
        assertEquals(titles.size(), new java.util.HashSet<>(titles).size());
        assertTrue(titles.containsAll(Arrays.asList("榆亚小区", "凤凰水城", "鹿回头山庄", "滨江花园")));

        EditText search = (EditText) select.findViewById(R.id.etSearch);
        search.setText("鹿回头");
        // The send action on the keyboard starts the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data(list).size() == 1;
            }
        });
        // Clearing the text, without pressing send, reloads the first page of ten.
        search.setText("");
        assertEquals("请输入小区名称搜索", search.getHint().toString());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data(list).size() == 10;
            }
        });
        // Tapping a row fills the form's community label with that community's title.
        click(firstRow(list).findViewById(R.id.root));
        assertEquals(titles.get(0), text(sale, R.id.tvCommunity));
    }

    // ------------------------------------------------------------------ the user's steps

    /** Launches, opens the add-house tab, logs in on the screen it asks for and opens the tab again. */
    private MainActivity loggedInAddHouseTab(String account) {
        // Grants camera before launch, so the photo button opens the picker without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvAddHouse));
        logIn(account, "123456");
        click(main.findViewById(R.id.tvAddHouse));
        return main;
    }

    /** Before each step the user presses submit and reads the message; then the step mends the form. */
    private void fillForm(Activity host, View form, String[][] steps, boolean check) {
        // Each step is {message, kind, view id name, values...}. With check on, submit is pressed
        // first and the latest toast must equal the message, so each row's message is what the
        // form lacks before that row runs. Invalid values are entered on purpose: SALE enters
        // price 98.765, and the next row expects the price-format message before entering 98.5.
        // Floors 20 over 18 do the same for the floor check.
        for (String[] step : steps) {
            if (check) {
                click(form.findViewById(R.id.tvSubmit));
                assertEquals(step[0], lastToast());
            }
            // The id name is resolved by reflection on R.id, so an unknown name fails the test.
            View view = form.findViewById(id(step[2]));
            switch (step[1]) {
                case "text":
                    ((EditText) view).setText(step[3]);
                    break;
                case "pick":
                    // Values from index 3 on are the labels, one for each picker column.
                    pick(view, Arrays.copyOfRange(step, 3, step.length));
                    break;
                case "community":
                    chooseCommunity(view, step[3]);
                    break;
                case "photos":
                    choosePhotos(host, view, Integer.parseInt(step[3]));
                    break;
                // Any other kind, as "tap" for the rent type, is a plain click.
                default:
                    click(view);
            }
        }
    }

    /** Taps the row, turns each column of the picker to its label and confirms. */
    static void pick(View row, String... labels) {
        click(row);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> columns = views(dialog, NumberPicker.class);
        for (int i = 0; i < labels.length; i++) {
            // Finds the label's index in the column's displayed values; setValue then uses that
            // index as the value.
            int index = Arrays.asList(columns.get(i).getDisplayedValues()).indexOf(labels[i]);
            assertTrue(labels[i], index >= 0);
            columns.get(i).setValue(index);
        }
        // Confirming applies the picked values to the form.
        click(findText(dialog, "确定"));
    }

    /** Opens the community list, searches for the key and taps the one community found. */
    private void chooseCommunity(View row, String key) {
        click(row);
        SelectCommunityActivity select = follow(SelectCommunityActivity.class);
        final RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerView);
        // Waits for the first page first, so the check below sees the search result and not the
        // page still loading.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data(list).size() > 1;
            }
        });
        EditText search = (EditText) select.findViewById(R.id.etSearch);
        search.setText(key);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The key must match exactly one community.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data(list).size() == 1;
            }
        });
        click(firstRow(list).findViewById(R.id.root));
        // Choosing a community closes the list and returns to the form.
        assertTrue(select.isFinishing());
    }

    /** Opens the photo picker from the button and ticks the user's photos in it. */
    private void choosePhotos(Activity host, View button, int count) {
        click(button);
        // waitForActivity gives the intent the form started, which the result must answer.
        Intent request = waitForActivity(MultiImageSelectorActivity.class);
        tick(host, request, open(MultiImageSelectorActivity.class, request), count);
    }

    /** Ticks that many photos of the device (not the server pictures shown ticked), presses done and hands the result back. */
    static void tick(Activity host, Intent request, MultiImageSelectorActivity picker, int count) {
        // The picker's photos are in its first GridView.
        final GridView grid = views(picker.getWindow().getDecorView(), GridView.class).get(0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the device's photos follow the ticked server pictures once the scan is done
                int count = grid.getAdapter().getCount();
                // While the scan is still going the grid may end with http entries; a last entry
                // without that prefix means device photos have arrived.
                return count > 0 && !((String) grid.getAdapter().getItem(count - 1)).startsWith("http");
            }
        });
        // Stops after count ticks or at the end of the grid, skipping http entries so the
        // listing's own pictures are never toggled.
        for (int i = 0, ticked = 0; i < grid.getAdapter().getCount() && ticked < count; i++) {
            if (((String) grid.getAdapter().getItem(i)).startsWith("http")) continue;
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            ticked++;
        }
        click(findText(picker.getWindow().getDecorView(), "完成("));
        // The picker's result has to be handed to the host explicitly, with the same request
        // intent, for the form to receive it.
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the form apply the result before the caller reads it.
        idle();
    }

    // ------------------------------------------------------------------ reading the screens

    static View form(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns null when no fragment of that type is found, or its view.
        Fragment found = fragment(activity.getSupportFragmentManager(), type);
        return found == null ? null : found.getView();
    }

    /**
     * Depth-first search of the manager's fragments, recursing only into added fragments' child
     * managers.
     */
    private static Fragment fragment(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static List<?> data(RecyclerView list) {
        // Every list read here is expected to use BaseRecyclerAdapter; its data is what the rows
        // are bound from.
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getData();
    }

    /** The first row the list shows, once it has rows and has laid them out. */
    static View firstRow(final RecyclerView list) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data(list).size() > 0;
            }
        });
        // After the data arrives, a short idle lets the list lay out the rows before the first
        // child is read.
        idleFor(100);
        return list.getChildAt(0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view showing exactly this text (or its nearest ancestor that takes taps). */
    static void tap(View root, String text) {
        View view = null;
        // Takes the first shown TextView in tree order whose text matches exactly, so hidden
        // copies such as those on other tabs are passed over.
        for (TextView candidate : views(root, TextView.class)) {
            if (candidate.getText().toString().equals(text) && candidate.isShown()) view = candidate;
            if (view != null) break;
        }
        assertTrue(text, view != null);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /**
     * Pre-order walk: root first, then each child's subtree in child order, which sets the order
     * of picker columns and grids.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares with the text of the most recent toast only, so an earlier matching
                // toast doesn't count.
                return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (Exception e) {
            // Unknown or unreadable id names fail the test and report the name.
            throw new AssertionError(name);
        }
    }

    // ------------------------------------------------------------------ the user's files

    /** Small PNG photos on the device's external storage, as the user's own pictures. */
    static List<File> writePhotos(String... names) {
        List<File> files = new ArrayList<>();
        try {
            for (String name : names) {
                // A name can hold a folder, as in ".thumbnails/tour", hence the mkdirs; an
                // existing file is overwritten.
                File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                out.write(PNG);
                out.close();
                files.add(file);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return files;
    }

    /**
     * Writes eight leading bytes, then setLength pads the file with zeros to size; 2048 gives 2040
     * zero bytes after them.
     */
    static File writeFile(String name, long size) throws java.io.IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.setLength(size);
        out.close();
        return file;
    }

    /** The device's media store: it lists the videos the test put on the device. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Shared by all tests and by every provider instance; tests clear it before adding their
         * video.
         */
        static final List<File> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly the projection asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI)) {
                // the system's thumbnails of the videos, in its hidden folder
                File thumbnail = new File(Environment.getExternalStorageDirectory(), ".thumbnails/tour.png");
                // Only a selection ending in "=1", the id of the first video, gets the thumbnail
                // row; its values, path then 1, fill the projection's columns by position.
                if (thumbnail.exists() && selection.endsWith("=1")) cursor.addRow(new Object[]{thumbnail.getAbsolutePath(), 1});
                return cursor;
            }
            // Any other URI gets an empty cursor.
            if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) return cursor;
            for (int i = 0; i < videos.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // _ID gets the 1-based position, DATA the file path, and every other column
                    // 15000; so the first video has id 1, matching the thumbnail selection.
                    row[c] = MediaStore.Video.Media._ID.equals(projection[c]) ? (Object) (i + 1)
                            : MediaStore.Video.Media.DATA.equals(projection[c]) ? videos.get(i).getAbsolutePath() : (Object) 15000;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Only queries are served; getType, insert, delete and update return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
