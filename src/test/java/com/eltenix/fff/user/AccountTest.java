/*
 * Robolectric UI tests for the app's account features: password, register and third-party login,
 * finding a password, the me tab, profile editing, collections and messages. Each test starts from
 * the main screen and drives it by clicking views and typing into fields. It then checks toasts,
 * dialogs, stored preferences and UserHelper state against the test server's answers. The private
 * helpers at the end find fragments by class and views by exact text, and poll for toasts, rows
 * and finishing activities. The third-party login tests set System properties, and a finally block
 * clears them again.
 */
package com.eltenix.fff.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.CompanyAuthActivity;
import com.eltenix.fff.activity.FindPwdActivity;
import com.eltenix.fff.activity.LicenseAuthActivity;
import com.eltenix.fff.activity.LoginActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.ModifyUserDataActivity;
import com.eltenix.fff.activity.MyIntegralActivity;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.RealNameAuthActivity;
import com.eltenix.fff.activity.UserInfoManageActivity;
import com.eltenix.fff.activity.message.MessageDetailsActivity;
import com.eltenix.fff.activity.message.ZhanNeiMessageActivity;
import com.eltenix.fff.activity.myself.MyCollectActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.frag.UserLoginFragment;
import com.eltenix.fff.frag.UserRegisterFragment;
import com.eltenix.fff.frag.houseFrag.ErShouHouseFragment;
import com.eltenix.fff.frag.houseFrag.NewHouseFragment;
import com.eltenix.fff.frag.houseFrag.RentHouseFragment;
import com.eltenix.fff.frag.houseFrag.XiaoQuHouseFragment;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.UserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import me.nereo.image.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, register, find password, third-party login, the me tab, profile, collections, messages. */
public class AccountTest extends AppTest {

    /**
     * A blank account is refused before any request is made, so lastToast is read at once. The
     * wrong password needs the server, so waitToast polls for that answer. After the right login,
     * remember-me stores both account and password, and the push registration ID handed over must
     * be non-empty.
     */
    @Test
    public void passwordLoginFromTheMeTabRemembersTheUserAndShowsThem() {
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvUser));
        LoginActivity login = follow(LoginActivity.class);
        View form = page(login, UserLoginFragment.class);
        click(form.findViewById(R.id.tvLogin));
        assertEquals("请输入用户名或手机", lastToast());
        type(form, R.id.etUserAccount, "zhangsan");
        type(form, R.id.etPwd, "654321");
        click(form.findViewById(R.id.tvLogin));
        waitToast("密码错误");

        type(form, R.id.etPwd, "123456");
        ((CheckBox) form.findViewById(R.id.rememberUser)).setChecked(true);
        click(form.findViewById(R.id.tvLogin));
        waitFinishing(login);
        assertEquals("登录成功", lastToast());
        // The ID the login screen passed on must match the one the push library reports, and must
        // not be empty.
        assertEquals(JPushInterface.getRegistrationID(app), login.getjPushId());
        assertFalse(login.getjPushId().isEmpty());
        assertEquals("zhangsan", SpUtil.getProperty(SpHelper.getSaveData(), "userPhone", ""));
        assertEquals("123456", SpUtil.getProperty(SpHelper.getSaveData(), "userPWD", ""));

        // Once logged in, tvUser switches the main pager to page 4 instead of opening the login
        // screen.
        click(main.findViewById(R.id.tvUser));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("用户名：zhangsan", text(main, R.id.tvUserName));
        assertEquals("绑定微信", text(main, R.id.tvBindWX));

        // after a logout the login screen is filled from remember-me
        click(main.findViewById(R.id.tvLogout));
        // Confirming logout makes tvMessage open the login screen again. The remembered account,
        // password and checkbox must then be restored into the form.
        tapDialog("您确定要退出当前账号?", "退出");
        click(main.findViewById(R.id.tvMessage));
        LoginActivity second = follow(LoginActivity.class);
        View again = page(second, UserLoginFragment.class);
        assertEquals("zhangsan", text(again, R.id.etUserAccount));
        assertEquals("123456", text(again, R.id.etPwd));
        assertTrue(((CheckBox) again.findViewById(R.id.rememberUser)).isChecked());
        // logged in a second time, the me tab shows the name once
        click(again.findViewById(R.id.tvLogin));
        waitFinishing(second);
        click(main.findViewById(R.id.tvUser));
        assertEquals("用户名：zhangsan", text(main, R.id.tvUserName));
    }

    /**
     * The register tab rejects a 10-digit phone locally, then asks the server for a code for an
     * 11-digit phone. The code comes from server.lastCode. A 5-character password fails the length
     * rule. A valid one registers the user and returns the pager to the login tab with the phone
     * filled in and the user logged in.
     */
    @Test
    public void registerTabSendsACodeRegistersAndLogsInThroughTheLoginTab() {
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvMessage));
        LoginActivity login = follow(LoginActivity.class);
        ViewPager pager = (ViewPager) login.findViewById(R.id.viewPager);
        click(findText(login.findViewById(R.id.viewPagerIndicator), "用户注册"));
        assertEquals(1, pager.getCurrentItem());
        View form = page(login, UserRegisterFragment.class);
        type(form, R.id.etPhone, "1370013700");
        click(form.findViewById(R.id.tvAuthCode));
        assertEquals("请输入正确的手机号码", lastToast());
        type(form, R.id.etPhone, "13700137000");
        click(form.findViewById(R.id.tvAuthCode));
        waitToast("验证码发送成功");
        type(form, R.id.etAuthCode, server.lastCode("13700137000"));
        type(form, R.id.etPwd, "abc12");
        click(form.findViewById(R.id.tvRegister));
        assertEquals("密码的长度为6~16位", lastToast());
        type(form, R.id.etPwd, "abc123");
        click(form.findViewById(R.id.tvRegister));

        waitFinishing(login);
        // After registering, the pager is back on page 0 and the login tab holds the new phone,
        // which shows the login ran through that tab.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("13700137000", text(page(login, UserLoginFragment.class), R.id.etUserAccount));
        assertEquals("登录成功", lastToast());
        assertEquals("13700137000", UserHelper.getInstance().getUserPhone());
        // Logged in, tvMessage lands on pager page 3 instead of the login screen.
        click(main.findViewById(R.id.tvMessage));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * The find-password screen asks the server about an unregistered phone first, so waitToast
     * polls. A password with an underscore fails the character rule. After the change, the old
     * password is refused and the new one logs in as zhangsan.
     */
    @Test
    public void findPasswordSetsANewPasswordThatThenLogsIn() {
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvUser));
        LoginActivity login = follow(LoginActivity.class);
        View form = page(login, UserLoginFragment.class);
        click(form.findViewById(R.id.tvForgetPwd));
        FindPwdActivity find = follow(FindPwdActivity.class);
        View screen = find.getWindow().getDecorView();
        type(screen, R.id.etPhone, "13600136000");
        click(find.findViewById(R.id.tvAuthCode));
        waitToast("该手机号未注册");
        type(screen, R.id.etPhone, "13800138000");
        click(find.findViewById(R.id.tvAuthCode));
        waitToast("验证码发送成功");
        type(screen, R.id.etAuthCode, server.lastCode("13800138000"));
        type(screen, R.id.etPwd, "new_pw1");
        click(find.findViewById(R.id.tvConfirm));
        assertEquals("密码不能是数字或字母以外的字符", lastToast());
        type(screen, R.id.etPwd, "newpw123");
        click(find.findViewById(R.id.tvConfirm));
        waitFinishing(find);
        assertEquals("修改密码成功", lastToast());

        // The login form stays open under the finished find-password screen, so its fields can be
        // typed into directly.
        type(form, R.id.etUserAccount, "13800138000");
        type(form, R.id.etPwd, "123456");
        click(form.findViewById(R.id.tvLogin));
        waitToast("密码错误");
        type(form, R.id.etPwd, "newpw123");
        click(form.findViewById(R.id.tvLogin));
        waitFinishing(login);
        assertEquals("zhangsan", UserHelper.getInstance().getUserName());
        assertFalse(main.isFinishing());
    }

    /**
     * Without the fff.wx properties, the three third-party buttons each end in their failure
     * toast. With them set, the WX button logs in. The finally clears the properties even when the
     * wait fails, so later tests see no leftover identity.
     */
    @Test
    public void weChatLoginThroughTheSignInServiceAndAlipayThroughItsAuthTask() {
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvUser));
        LoginActivity login = follow(LoginActivity.class);
        click(login.findViewById(R.id.tvLoginWithQQ));
        waitToast("没有安装应用");
        click(login.findViewById(R.id.tvLoginWithWX));
        waitToast("授权取消");
        click(login.findViewById(R.id.tvLoginWithALI));
        waitToast("授权失败");

        System.setProperty("fff.wx.uid", "wx-open-77");
        System.setProperty("fff.wx.name", "海风");
        System.setProperty("fff.wx.iconurl", server.baseUrl() + "img/avatar.png");
        try {
            click(login.findViewById(R.id.tvLoginWithWX));
            waitFinishing(login);
        } finally {
            clearWeChat();
        }
        assertEquals("登录成功", lastToast());
        assertFalse(main.isFinishing());
        // loginType "0" is what the WX login leaves in the user preferences.
        assertEquals("0", SpUtil.getProperty(SpHelper.getUser(), "loginType", ""));
        assertTrue(UserHelper.getInstance().isHasBindWx());
        click(main.findViewById(R.id.tvUser));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // After a WX login, the bind button on the me tab is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvBindWX).getVisibility());
    }

    /**
     * The first bind attempt runs with no fff.wx properties, so it ends in the cancel toast and
     * the label does not change. With the properties set, binding succeeds: the label turns to
     * unbind and the shown name becomes the WX name. Unbinding restores both.
     */
    @Test
    public void bindAndUnbindWeChatFromTheMeTab() {
        MainActivity main = loggedIn();
        TextView bind = (TextView) main.findViewById(R.id.tvBindWX);
        click(bind);
        tapDialog("是否绑定微信?", "是");
        waitToast("授权取消");
        assertEquals("绑定微信", bind.getText().toString());

        System.setProperty("fff.wx.uid", "wx-open-88");
        System.setProperty("fff.wx.name", "海风");
        System.setProperty("fff.wx.iconurl", server.baseUrl() + "img/avatar.png");
        try {
            click(bind);
            tapDialog("是否绑定微信?", "是");
            waitToast("绑定成功");
        } finally {
            clearWeChat();
        }
        assertEquals("解除绑定", bind.getText().toString());
        assertEquals("用户名：海风", text(main, R.id.tvUserName));

        click(bind);
        tapDialog("是否解绑微信?", "是");
        waitToast("解除绑定成功");
        assertEquals("绑定微信", bind.getText().toString());
        assertEquals("用户名：zhangsan", text(main, R.id.tvUserName));
    }

    /**
     * Cancelling the logout dialog must leave the user logged in and the pager on the me page.
     * Confirming clears the stored userName and moves the pager to page 0. tvUser then opens the
     * login screen without moving the pager.
     */
    @Test
    public void meTabShowsTheUserAndLogoutClearsItAndReturnsHome() {
        MainActivity main = loggedIn();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        assertEquals("用户名：zhangsan", text(main, R.id.tvUserName));
        Object avatar = main.findViewById(R.id.ivUserIcon).getTag(R.id.image_tag_key);
        // The avatar tag is compared by prefix only, so extra text after the URL still passes.
        assertTrue(String.valueOf(avatar).startsWith(server.baseUrl() + "img/avatar.png"));
        click(main.findViewById(R.id.tvLogout));
        tapDialog("您确定要退出当前账号?", "取消");
        assertTrue(UserHelper.getInstance().hasLogin());
        assertEquals(4, pager.getCurrentItem());

        click(main.findViewById(R.id.tvLogout));
        tapDialog("您确定要退出当前账号?", "退出");
        assertFalse(UserHelper.getInstance().hasLogin());
        assertEquals("", SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        assertEquals(0, pager.getCurrentItem());
        click(main.findViewById(R.id.tvUser));
        waitForActivity(LoginActivity.class);
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * A photo is written under DCIM and the camera permission is granted before the editor opens,
     * so the picker has one image to list. The test picks it, hands the picker's result to the
     * editor, and changes the name, gender, area and email. An email without '@' is refused. After
     * saving, the uploaded icon URL must show on the me tab and in a reopened editor with every
     * edit kept.
     */
    @Test
    public void editProfileFieldsAreaGenderAndAvatarThenTheMeTabShowsTheNewAvatar() throws Exception {
        // The picker must list this file as its first grid item, so it is the only photo created
        // here.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/beach.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = loggedIn();
        click(main.findViewById(R.id.ivUserIcon));
        ModifyUserDataActivity edit = follow(ModifyUserDataActivity.class);
        waitForView(R.id.llContent);
        View form = edit.findViewById(R.id.recyclerView);
        assertEquals("zhangsan@example.com", text(form, R.id.etEmail));
        assertEquals("海南省\t三亚\t吉阳区", text(form, R.id.tvArea));
        assertTrue(form.findViewById(R.id.tvBoy).isSelected());

        click(form.findViewById(R.id.ivUserIcon));
        // The intent is taken before opening the picker, because receiveResult below needs the
        // same intent to route the picker's result back to the editor.
        Intent pick = waitForActivity(MultiImageSelectorActivity.class);
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, pick);
        final GridView grid = (GridView) first(picker.getWindow().getDecorView(), GridView.class);
        // The picker fills its grid asynchronously, so the test polls until an item exists.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals(photo.getAbsolutePath(), grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        // The picker's result is delivered by hand, and idle then lets the editor handle it before
        // the form is edited.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();

        type(form, R.id.etUserName, "张三丰");
        click(form.findViewById(R.id.tvGirl));
        click(form.findViewById(R.id.llArea));
        // The third NumberPicker holds the last level of the area. Setting it to 1 and confirming
        // changes only the last segment of tvArea.
        Dialog areas = ShadowDialog.getLatestDialog();
        ((NumberPicker) all(areas.getWindow().getDecorView(), NumberPicker.class).get(2)).setValue(1);
        click(exact(areas.getWindow().getDecorView(), "确定"));
        assertEquals("海南省\t三亚\t天涯区", text(form, R.id.tvArea));
        type(form, R.id.etEmail, "san.example.org");
        click(form.findViewById(R.id.tvSave));
        waitToast("请输入正确的邮箱");
        type(form, R.id.etEmail, "san@example.org");
        click(form.findViewById(R.id.tvSave));
        waitToast("保存成功");
        waitFinishing(edit);

        String icon = UserHelper.getInstance().getUserIcon();
        // The saved icon must be a URL under upload/ ending in .png; the icon itself is the
        // failure message.
        assertTrue(icon, icon.startsWith(server.baseUrl() + "upload/") && icon.endsWith(".png"));
        assertTrue(String.valueOf(main.findViewById(R.id.ivUserIcon).getTag(R.id.image_tag_key)).startsWith(icon));
        click(main.findViewById(R.id.ivUserIcon));
        ModifyUserDataActivity again = follow(ModifyUserDataActivity.class);
        waitForView(R.id.llContent);
        form = again.findViewById(R.id.recyclerView);
        assertEquals("san@example.org", text(form, R.id.etEmail));
        assertEquals("张三丰", text(form, R.id.etUserName));
        assertEquals("海南省\t三亚\t天涯区", text(form, R.id.tvArea));
        assertTrue(form.findViewById(R.id.tvGirl).isSelected());
        // The saved area ID is read from UserHelper after the reopen, so it reflects what the
        // server stored.
        assertEquals("2672", UserHelper.getInstance().getUserAreaId());
    }

    /**
     * Each row of the screens table holds a view ID, the Activity class it opens and that screen's
     * title. Each verification screen must show its title and the three step labels, with nothing
     * in flContent. The same menu also reaches the profile editor and the points screen, which
     * shows zero points and no rows.
     */
    @Test
    public void profileMenuOpensTheVerificationScreensAndMyPoints() {
        MainActivity main = loggedIn();
        click(main.findViewById(R.id.tvUserInfoManage));
        UserInfoManageActivity manage = follow(UserInfoManageActivity.class);
        waitForText(manage, "资料管理");
        Object[][] screens = {{R.id.tvRealNameAuth, RealNameAuthActivity.class, "实名认证"},
                {R.id.tvLicenseAuth, LicenseAuthActivity.class, "执业认证"},
                {R.id.tvCompanyAuth, CompanyAuthActivity.class, "企业认证"}};
        // The row is unpacked by casting, since one Object[][] holds IDs, classes and strings
        // together.
        for (Object[] screen : screens) {
            click(manage.findViewById((Integer) screen[0]));
            @SuppressWarnings("unchecked")
            Activity auth = follow((Class<? extends Activity>) screen[1]);
            List<String> shown = texts(auth.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList((String) screen[2], "提交资料", "等待审核", "审核通过")));
            assertEquals(0, ((ViewGroup) auth.findViewById(R.id.flContent)).getChildCount());
        }
        click(manage.findViewById(R.id.tvChangeUserData));
        waitForText(follow(ModifyUserDataActivity.class), "个人资料");

        click(main.findViewById(R.id.tvIntegralManage));
        MyIntegralActivity points = follow(MyIntegralActivity.class);
        waitForText(points, "我的积分");
        assertEquals("0", text(points, R.id.tvIntegralNum));
        assertEquals(0, rows((RecyclerView) points.findViewById(R.id.recyclerView)));
    }

    /**
     * Five collections are made on the server first: two of the first kind and one of each of the
     * other three. The tabs are then walked from last to first, so the new-house tab, which has
     * two rows, is handled last. Its remaining row leads to the detail screen.
     */
    @Test
    public void myCollectionsListTheFourKindsAndLongPressCancels() throws Exception {
        MainActivity main = loggedIn();
        String[][] marks = {{"follownew", "101"}, {"follownew", "102"}, {"followsale", "301"},
                {"followrent", "401"}, {"followcom", "201"}};
        // Posting directly to the server, rather than through the UI, gives the list screen data
        // to load when it opens.
        for (String[] mark : marks) collectOnServer(mark[0], mark[1]);
        click(main.findViewById(R.id.tvCollectManage));
        MyCollectActivity collect = follow(MyCollectActivity.class);
        ViewPager pager = (ViewPager) collect.findViewById(R.id.viewpager);
        Class<?>[] tabs = {NewHouseFragment.class, ErShouHouseFragment.class, RentHouseFragment.class, XiaoQuHouseFragment.class};
        String[] titles = {"大东海花园", "榆亚小区 精装三房", "榆亚小区 整租两房", "榆亚小区"};
        String[] tabNames = {"新房", "二手房", "租房", "小区"};
        // Index i also picks the tab class, row title and tab name, and the pager's current item
        // must equal i after the click.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(findText(collect.findViewById(R.id.viewpagerIndicator), tabNames[i]));
            assertEquals(i, pager.getCurrentItem());
            RecyclerView list = listOf(collect, tabs[i]);
            View row = waitForRow(list, titles[i]);
            // Only the new-house tab has two rows. There the test checks a failed refresh and a
            // cancelled delete before the common delete below.
            if (i == 0) {
                assertNotNull(waitForRow(list, "海棠湾壹号"));
                // a pull while the network is down fails; the next one, with it back, brings both again
                networkDown();
                pull(list);
                waitForFailure();
                networkBack();
                pull(list);
                // The row is looked up again because the refresh may have rebuilt the list's child
                // views.
                row = waitForRow(list, titles[i]);
                assertNotNull(waitForRow(list, "海棠湾壹号"));
                assertEquals(2, rows(list));
                row.performLongClick();
                tapDialog("是否确定要删除此条收藏?", "取消");
                assertEquals(2, rows(list));
            }
            row.performLongClick();
            tapDialog("是否确定要删除此条收藏?", "确定");
            waitGone(list, titles[i]);
        }
        // After the walk, one new-house collection is left, as the first kind had two marks and
        // one was deleted.
        RecyclerView news = listOf(collect, NewHouseFragment.class);
        assertEquals(1, rows(news));

        // the detail screen of the one left shows it collected, and its cancel empties the list
        click(waitForRow(news, "海棠湾壹号"));
        NewHouseDetailActivity detail = follow(NewHouseDetailActivity.class);
        final TextView count = (TextView) detail.findViewById(R.id.tvCollect);
        // The detail screen marks the collect button selected and its count ends in "(1)".
        // Clicking it cancels the collect, which leaves "(0)" and unselects the button. Finishing
        // the detail screen must then drop the row from the list.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.isSelected();
            }
        });
        assertTrue(count.getText().toString(), count.getText().toString().endsWith("(1)"));
        click(count);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.getText().toString().endsWith("(0)");
            }
        });
        assertFalse(count.isSelected());
        detail.finish();
        waitGone(news, "海棠湾壹号");
        assertEquals(0, rows(news));
    }

    /**
     * The message tab's headline shows the newest message and its date. The list screen shows 3
     * messages and survives a failed refresh. One row opens a detail screen with the label, text
     * and date. Deleting the headline message moves the headline to the next message, and clearing
     * all empties both the list and the headline.
     */
    @Test
    public void messagesTabHeadlineListDetailDeleteOneAndDeleteAll() throws Exception {
        MainActivity main = loggedIn();
        click(main.findViewById(R.id.tvMessage));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // The headline view is kept so the later poll can wait for its text to become empty after
        // clearing.
        TextView headline = waitForText(main, "房源审核通过");
        assertEquals("2026-12-15", text(main, R.id.time));

        click(main.findViewById(R.id.lay_system_message));
        ZhanNeiMessageActivity messages = follow(ZhanNeiMessageActivity.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recyclerView);
        waitForRow(list, "收藏房源降价");
        // a pull while the network is down fails; the next one, with it back, brings the messages again
        networkDown();
        pull(list);
        waitForFailure();
        networkBack();
        pull(list);
        View row = waitForRow(list, "收藏房源降价");
        assertEquals(3, rows(list));
        assertNotNull(findText(row, "您收藏的房源价格有调整。"));
        assertNotNull(findText(row, "2026-12-14"));
        click(row.findViewById(R.id.enter));
        MessageDetailsActivity detail = follow(MessageDetailsActivity.class);
        waitForText(detail, "信息日期：2026-12-14");
        assertEquals("收藏房源降价", text(detail, R.id.label));
        assertEquals("您收藏的房源价格有调整。", text(detail, R.id.message));

        // The deleted row is the one the main tab showed as headline, so the main tab must switch
        // to the next message and its date.
        waitForRow(list, "房源审核通过").performLongClick();
        tapDialog("是否确定要删除此条信息?", "确定");
        waitGone(list, "房源审核通过");
        assertEquals(2, rows(list));
        waitForText(main, "收藏房源降价");
        assertEquals("2026-12-14", text(main, R.id.time));

        click(exact(messages.getWindow().getDecorView(), "全部清空"));
        tapDialog("是否确定要删除全部信息吗?", "确定");
        waitGone(list, "收藏房源降价");
        assertEquals(0, rows(list));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return headline.getText().length() == 0;
            }
        });
        // A second clear on an empty list shows a toast instead of a dialog, so tapDialog is not
        // called here.
        click(exact(messages.getWindow().getDecorView(), "全部清空"));
        assertEquals("消息列表已为空", lastToast());
    }

    /**
     * Registering with a registered phone, or with no code, is refused. A code differing from the
     * server's last code is refused, and no login happens. The find-password loop below shows the
     * order of its local checks.
     */
    @Test
    public void registerAndFindPasswordCheckTheirInputInOrderAndShowTheServersRefusals() {
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvUser));
        LoginActivity login = follow(LoginActivity.class);
        click(findText(login.findViewById(R.id.viewPagerIndicator), "用户注册"));
        View form = page(login, UserRegisterFragment.class);
        type(form, R.id.etPhone, "13800138000");
        click(form.findViewById(R.id.tvAuthCode));
        waitToast("该手机号已注册");
        type(form, R.id.etPhone, "13700137001");
        click(form.findViewById(R.id.tvRegister));
        assertEquals("请输入验证码", lastToast());
        click(form.findViewById(R.id.tvAuthCode));
        waitToast("验证码发送成功");
        String code = server.lastCode("13700137001");
        // This picks a code that cannot match the one sent: 654321 if the server's code is 123456,
        // otherwise 123456.
        type(form, R.id.etAuthCode, code.equals("123456") ? "654321" : "123456");
        type(form, R.id.etPwd, "abc123");
        click(form.findViewById(R.id.tvRegister));
        waitToast("验证码错误");
        assertFalse(UserHelper.getInstance().hasLogin());

        click(page(login, UserLoginFragment.class).findViewById(R.id.tvForgetPwd));
        FindPwdActivity find = follow(FindPwdActivity.class);
        View screen = find.getWindow().getDecorView();
        // View IDs are stored as strings so that one String[][] holds ID, input and expected
        // toast; parseInt reverses this. Each step fixes one field and exposes the next check. A
        // blank phone gives the phone prompt, and a valid phone then gives the password prompt. A
        // 5-character password gives the code prompt, so the code is checked before the length. A
        // code then gives the length error.
        String[][] steps = {{R.id.etPhone + "", " ", "请输入手机号"}, {R.id.etPhone + "", "13800138000", "请输入密码"},
                {R.id.etPwd + "", "abc12", "请输入验证码"}, {R.id.etAuthCode + "", "111111", "密码的长度为6~16位"}};
        for (String[] step : steps) {
            type(screen, Integer.parseInt(step[0]), step[1]);
            click(find.findViewById(R.id.tvConfirm));
            assertEquals(step[2], lastToast());
        }
        // With every local check met, only the server can refuse, and its answer must leave the
        // screen open.
        type(screen, R.id.etPwd, "abc123");
        click(find.findViewById(R.id.tvConfirm));
        waitToast("验证码错误");
        assertFalse(find.isFinishing());
    }

    @Test
    public void profileChecksRunInOrderAndResetDropsTheEdits() {
        MainActivity main = loggedIn();
        click(main.findViewById(R.id.tvUserInfoManage));
        click(follow(UserInfoManageActivity.class).findViewById(R.id.tvChangeUserData));
        ModifyUserDataActivity edit = follow(ModifyUserDataActivity.class);
        waitForView(R.id.llContent);
        View form = edit.findViewById(R.id.recyclerView);
        // each step mends the last mistake and makes the next one
        int[][] fields = {{R.id.etEmail, R.id.etEmail}, {R.id.etEmail, R.id.etUserName},
                {R.id.etUserName, R.id.etPhone}, {R.id.etPhone, R.id.etPhone}};
        // Each steps row holds the text for the first field, the text for the second field and the
        // toast expected after save.
        String[][] steps = {{"", "", "请输入邮箱"}, {"a@b.cn", "", "请输入姓名"}, {"李雷", "", "请输入手机号"},
                {"", "1380013800", "请输入正确的手机号码"}};
        for (int i = 0; i < steps.length; i++) {
            type(form, fields[i][0], steps[i][0]);
            type(form, fields[i][1], steps[i][1]);
            click(form.findViewById(R.id.tvSave));
            assertEquals(steps[i][2], lastToast());
        }
        click(form.findViewById(R.id.tvGirl));
        click(form.findViewById(R.id.tvReset));
        assertEquals("zhangsan@example.com", text(form, R.id.etEmail));
        assertEquals("张三", text(form, R.id.etUserName));
        assertEquals("13800138000", text(form, R.id.etPhone));
        assertTrue(form.findViewById(R.id.tvBoy).isSelected());
        assertFalse(edit.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity loggedIn() {
        // After logIn, tvUser is clicked again so the returned main screen is already on the me
        // page.
        MainActivity main = launchToMain();
        click(main.findViewById(R.id.tvUser));
        logIn("zhangsan", "123456");
        click(main.findViewById(R.id.tvUser));
        return main;
    }

    /**
     * Clears the three properties that give the WX login an identity, so each test starts without
     * one.
     */
    private static void clearWeChat() {
        System.clearProperty("fff.wx.uid");
        System.clearProperty("fff.wx.name");
        System.clearProperty("fff.wx.iconurl");
    }

    /** The view of the login screen's page that shows the given fragment. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // The first fragment of the class wins. A missing one fails the test with the class name
        // instead of returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Assumes the ID names an EditText under root; otherwise the cast or the null view throws.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's text as a String; the ID must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window of the activity, so views on any pager page are found.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Polls until the latest toast has exactly this text. If waitUntil gives up with an
     * AssertionError, it is turned into an assertEquals failure that names both the expected and
     * the actual toast.
     */
    private static void waitToast(final String text) {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Polls until finish has been called on the activity, which is how the tests see that a screen
     * accepted its input.
     */
    private static void waitFinishing(final Activity activity) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Checks the confirm dialog's question and taps its button with that exact text. */
    private static void tapDialog(String question, String button) {
        // Only the latest dialog is checked, so the button must be tapped before any other dialog
        // opens. A missing question fails with the question as the message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(question, exact(root, question));
        click(exact(root, button));
    }

    /**
     * Searches depth-first, the view itself before its children in order, for a TextView whose
     * whole text equals the given text. It returns the first match, or null if there is none;
     * partial matches do not count.
     */
    private static TextView exact(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Base64 bytes that the profile test decodes into the photo file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** The user's earlier collects, made on the server as another client of the same account would. */
    private void collectOnServer(String action, String itemid) throws Exception {
        // Sends the user's token as the sessid header, so a login must come first. The response is
        // closed without its status being checked, so a refused request only shows up later as a
        // missing row.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "mobile/api/collect.inc.php")
                .header("sessid", UserHelper.getInstance().getUserToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"action\":\"" + action + "\",\"itemid\":\"" + itemid + "\"}"))
                .build();
        new okhttp3.OkHttpClient().newCall(request).execute().close();
    }

    /**
     * Unlike page, this skips fragments whose view is null, so only a created tab is used. It
     * assumes that tab has a RecyclerView with the recyclerView ID.
     */
    private static RecyclerView listOf(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown row of the list whose texts include the given one. */
    private static View waitForRow(final RecyclerView list, final String text) {
        // Each poll first runs the main looper for 100 ms so loads and layout can progress. It
        // then scans the laid-out children; when several rows match, the last one wins. Only rows
        // that are currently laid out can match.
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(100);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (exact(list.getChildAt(i), text) != null) found[0] = list.getChildAt(i);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * Polls, running the looper for 100 ms each time, until no laid-out child holds the text. A
     * row scrolled out of view would also count as gone.
     */
    private static void waitGone(final RecyclerView list, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(100);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (exact(list.getChildAt(i), text) != null) return false;
                }
                return true;
            }
        });
    }

    /**
     * Counts the adapter's data rather than the child views, so rows that are not laid out are
     * counted too. The adapter must be a BaseRecyclerAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getData().size();
    }

    /**
     * Returns the first match in depth-first order, or null when the tree holds none.
     */
    private static View first(View root, Class<?> type) {
        List<View> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Collects, depth-first and parent before children, every view in the tree that is an instance
     * of the type, including the root.
     */
    private static List<View> all(View view, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }
}
