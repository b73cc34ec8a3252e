/*
 * Drives the app under Robolectric as a signed-in agent on the screen that manages their own
 * listings, and checks what the server sends back. It covers the status tabs and their counts,
 * refreshing the date of ticked rows, taking a listing down, and editing a listing to save it
 * again. It also covers pulling to reload the list, including a failed pull while the network is
 * down. The tests use the AppTest helpers (launchToMain, logIn, follow, waitForText, the shared
 * server) and ReleaseTest's static readers. serveSeedWithRent replaces the running server and base
 * URL, so it has to run before launchToMain.
 */
package com.eltenix.fff.release;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.ReleaseRentHouseActivity;
import com.eltenix.fff.activity.ReleaseShHouseActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.houseManage.BaseHouseManageActivity;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.bean.ErShouHouseBean;
import com.eltenix.fff.frag.HomeFragment;
import com.eltenix.fff.frag.houseFrag.HouseManageFragment;
import com.eltenix.fff.util.UserHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import me.nereo.image.MultiImageSelectorActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.BackendServer;

import static com.eltenix.fff.release.ReleaseTest.firstRow;
import static com.eltenix.fff.release.ReleaseTest.form;
import static com.eltenix.fff.release.ReleaseTest.tap;
import static com.eltenix.fff.release.ReleaseTest.text;
import static com.eltenix.fff.release.ReleaseTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My listings (二手管理 / 出租管理) by state, date refresh, take-down and edit. */
public class ManageListingsTest extends AppTest {

    /**
     * Resale flow on the published tab: date refresh reorders rows, take-down moves a listing
     * between tabs and off the public list, and an edit from the taken-down tab is saved.
     */
    @Test
    public void myResaleListingsByStateRefreshTheirDateTakeOneDownAndEditIt() {
        MainActivity main = launchToMain();
        BaseHouseManageActivity manage = openManage(main, R.id.tvShManage);
        // Tab labels carry counts that arrive from the server asynchronously, so wait before
        // reading them; the agent owns five published resale listings in the seed.
        waitForText(manage, "已发布(5)");
        assertTrue(texts(manage.viewpagerIndicator).containsAll(Arrays.asList("审核中(0)", "已下架(0)")));
        // Status 3 is the HouseManageFragment behind the published tab; status is read from the
        // fragment's arguments by list().
        RecyclerView published = list(manage, 3);
        assertEquals(Arrays.asList("榆亚小区 精装三房", "榆亚小区 海景两房", "凤凰水城 一室公寓", "鹿回头山庄 大四房", "滨江花园 三房"), titles(published));

        // the two oldest get today's date and move to the top
        click(row(published, 3).findViewById(R.id.checkbox));
        click(row(published, 4).findViewById(R.id.checkbox));
        // Sends the date refresh for the two ticked rows (positions 3 and 4); the list reloads
        // asynchronously, hence the wait below.
        click(manage.findViewById(R.id.gengxingshijian));
        // An anonymous Callable can only capture a final or effectively final local.
        final RecyclerView list = published;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return titles(list).indexOf("鹿回头山庄 大四房") == 0;
            }
        });
        // The two refreshed rows lead in their old relative order, and the other three follow
        // unchanged.
        assertEquals(Arrays.asList("鹿回头山庄 大四房", "滨江花园 三房", "榆亚小区 精装三房", "榆亚小区 海景两房", "凤凰水城 一室公寓"), titles(published));

        // take one off sale: it moves to 已下架 and leaves the public list
        choose(row(published, 0), "下 架");
        // The take-down option opens a confirmation dialog, which is now the latest dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForText(manage, "已发布(4)");
        // Counts move from 5 published and 0 taken down to 4 and 1.
        waitForText(manage, "已下架(1)");
        click(main.findViewById(R.id.tvHome));
        tap(form(main, HomeFragment.class), "二手房");
        ErShouHouseActivity publicList = follow(ErShouHouseActivity.class);
        // Wait for a row that stays, so the list has loaded before checking that the taken-down
        // title is absent.
        waitForText(publicList, "滨江花园 三房");
        assertNull(findText(publicList.getWindow().getDecorView(), "鹿回头山庄 大四房"));

        // open it from 已下架 to edit, change it and save
        tap(manage.viewpagerIndicator, "已下架(1)");
        // Status 5 is the taken-down tab; its only row is the listing just taken down.
        choose(firstRow(list(manage, 5)), "修 改");
        ReleaseShHouseActivity edit = follow(ReleaseShHouseActivity.class);
        final EditText title = (EditText) edit.findViewById(R.id.etTitle);
        // The edit form is filled from the server after it opens, so poll the title field.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().toString().equals("鹿回头山庄 大四房");
            }
        });
        // The house type label is rebuilt from the stored room, hall and toilet counts.
        assertEquals("4室2厅3卫", text(edit.getWindow().getDecorView(), R.id.tvHouseType));
        title.setText("鹿回头山庄 大四房 降价");
        ((EditText) edit.findViewById(R.id.etHousePrice)).setText("560");
        click(edit.findViewById(R.id.tvSubmit));
        waitForToast("提交成功");
        // A successful save closes the edit screen, and the manage list below must show the new
        // title and price.
        assertTrue(edit.isFinishing());
        waitForText(manage, "鹿回头山庄 大四房 降价");
        waitForText(manage, "560");
    }

    /**
     * Rental flow: an under-review listing can't be opened and can be taken down; an edit keeps
     * the rent type, and a photo deleted from disk blocks submit until it is written back.
     */
    @Test
    public void rentalUnderReviewIsTakenDownAndAnEditKeepsRentTypeAndStopsAtAMissingPhoto() throws Exception {
        // Adds rental 405 with _status 2 to the seed; the manage screen shows it as the one item
        // under review.
        serveSeedWithRent("{\"itemid\":\"405\",\"title\":\"凤凰水城 合租次卧\",\"thumb\":\"@/img/house.png\","
                + "\"thumbs\":\"@/img/house.png\",\"housename\":\"凤凰水城\",\"price\":\"900\",\"room\":\"1\","
                + "\"hall\":\"1\",\"toilet\":\"1\",\"toward\":\"北\",\"houseearm\":\"15\",\"renttype\":\"合租\","
                + "\"houseid\":\"202\",\"_status\":\"2\",\"_user\":\"1002\",\"_time\":1797400060}");
        MainActivity main = launchToMain();
        BaseHouseManageActivity manage = openManage(main, R.id.tvRentManage);
        waitForText(manage, "审核中(1)");
        tap(manage.viewpagerIndicator, "审核中(1)");
        View underReview = firstRow(list(manage, 2));
        click(underReview);
        // Tapping a row under review opens nothing and only shows this toast.
        assertEquals("房源状态不对，不支持查看详情", lastToast());
        choose(underReview, "下 架");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForText(manage, "审核中(0)");
        waitForText(manage, "已下架(1)");

        // edit the shared rental 402: its rent type and photos come back; a photo gone from the device stops the upload
        tap(manage.viewpagerIndicator, "已发布(4)");
        RecyclerView published = list(manage, 3);
        // Waits for the published rows to load before row() scrolls to position 1.
        firstRow(published);
        // Position 1 is expected to be shared rental 402, whose title the form shows below.
        choose(row(published, 1), "修 改");
        ReleaseRentHouseActivity edit = follow(ReleaseRentHouseActivity.class);
        final View form = edit.getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.etTitle).equals("凤凰水城 合租单间");
            }
        });
        // The stored rent type reselects the shared-rent option and leaves entire-rent off.
        assertTrue(form.findViewById(R.id.tvSharedRent).isSelected());
        assertFalse(form.findViewById(R.id.tvEntireRent).isSelected());
        File photo = ReleaseTest.writePhotos("balcony").get(0);
        // Camera permission is granted first; without it the photo button only asks for
        // permission.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        click(form.findViewById(R.id.ivAdd));
        Intent request = waitForActivity(MultiImageSelectorActivity.class);
        // Ticks one device photo; tick skips the listing's own pictures, which the picker shows
        // with http paths.
        ReleaseTest.tick(edit, request, open(MultiImageSelectorActivity.class, request), 1);
        // The picked file is removed after selection, so the upload can't read it.
        assertTrue(photo.delete());
        ((EditText) form.findViewById(R.id.etHouseRentPrice)).setText("1500");
        click(form.findViewById(R.id.tvSubmit));
        // The toast names the third picture, the one added after the listing's existing ones, and
        // the form stays open.
        waitForToast("第3张图片获取有问题，请重新选择");
        assertFalse(edit.isFinishing());
        // Rewrites the same name, so the file is back at the path the form holds, and the second
        // submit succeeds.
        ReleaseTest.writePhotos("balcony");
        click(form.findViewById(R.id.tvSubmit));
        waitForToast("提交成功");
        waitForText(manage, "1500");
    }

    /**
     * Pull to refresh: a pull while offline fails, then each pull reloads counts and rows from the
     * server.
     */
    @Test
    public void everyPullReloadsTheListOfMyListings() throws Exception {
        MainActivity main = launchToMain();
        BaseHouseManageActivity manage = openManage(main, R.id.tvShManage);
        waitForText(manage, "已发布(5)");
        RecyclerView published = list(manage, 3);
        firstRow(published);
        // a pull while the network is down fails; the next one, with it back, reloads the list
        networkDown();
        pull(published);
        waitForFailure();
        networkBack();
        // Takes 301 down through the API directly, so the app learns of it only when it reloads.
        takeDownFromAnotherDevice("301");
        pull(published);
        // The count drops from 5 to 4 only if the pull reloaded from the server.
        waitForText(manage, "已发布(4)");
        takeDownFromAnotherDevice("302");
        pull(published);
        waitForText(manage, "已发布(3)");
        // titles() reads the adapter data, so this counts all loaded items, not only visible rows.
        assertEquals(3, titles(published).size());
    }

    // ------------------------------------------------------------------ steps

    /** Logs in as the agent, who owns the seed listings, and opens the manage screen from the me tab. */
    private BaseHouseManageActivity openManage(MainActivity main, int row) {
        // The first tap on the me tab leads to the login screen; after logIn a second tap shows
        // the me tab with its manage entries. The row parameter is the view id of the entry to
        // open.
        click(main.findViewById(R.id.tvUser));
        logIn("13900139000", "123456");
        click(main.findViewById(R.id.tvUser));
        click(main.findViewById(row));
        return follow(BaseHouseManageActivity.class);
    }

    /** Long-presses the row and taps the option of the bottom sheet. */
    static void choose(View row, String option) {
        // The long press must be handled, since it is what opens the bottom sheet.
        assertTrue(row.performLongClick());
        // Lets the sheet show before its option is searched for in the latest dialog.
        idle();
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
    }

    /**
     * Returns the recycler of the HouseManageFragment whose "status" argument matches, and fails
     * with an AssertionError when no such fragment is attached.
     */
    static RecyclerView list(BaseHouseManageActivity manage, int status) {
        for (android.support.v4.app.Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseManageFragment && f.getArguments().getInt("status") == status) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition only finds rows that are laid
        // out; the short idle lets layout run.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits for data, then reads the titles in adapter order.
     */
    private static List<String> titles(RecyclerView list) {
        firstRow(list);
        List<String> titles = new java.util.ArrayList<>();
        for (Object house : ReleaseTest.data(list)) titles.add(((ErShouHouseBean.DataBean.ListBean) house).getTitle());
        return titles;
    }

    /** The user drags the list down from its top and lets go. */
    private static void pull(RecyclerView list) {
        // Builds a drag in screen time from now: down at a quarter of the list height, then ten
        // moves 16 ms and 40 px apart, then up 400 px below the start at 200 ms. For a height of
        // 800, y goes 200, 240 … 600.
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 50, y + i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, y + 400, 0));
        idle();
    }

    /** The same user takes a listing down on another phone. */
    private void takeDownFromAnotherDevice(String itemid) throws Exception {
        // Same request body the app sends to take a listing down, with Unsale as the action.
        String body = "{\"moduleid\":\"5\",\"itemid\":\"" + itemid + "\",\"actionname\":\"Unsale\"}";
        // Uses the app's own session token, so the server treats the call as the same user on
        // another device.
        Request request = new Request.Builder().url(server.baseUrl() + "mobile/api/saleUnsale.inc.php")
                .header("sessid", UserHelper.getInstance().getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // The server's status field must be "1" for the take-down to count.
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"status\":\"1\""));
    }

    /** Serves the seed data with one more rental in it. */
    private void serveSeedWithRent(String rent) throws Exception {
        // Starts from the bundled seed data.json next to BackendServer.
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The extra rental goes at the end of the "rents" array.
        seed.getAsJsonArray("rents").add(new JsonParser().parse(rent));
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Stops the running server and starts one on the new seed with a fresh upload folder.
        // BASE_URL is then pointed at it so the app's API calls reach it.
        server.stop();
        server = new BackendServer(0, file, Files.createTempDirectory("fff-uploads").toFile()).start();
        ApiInterFace.BASE_URL = server.baseUrl();
    }
}
