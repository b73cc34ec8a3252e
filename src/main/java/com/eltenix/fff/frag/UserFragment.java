/*
 * Shows the signed-in user's page: avatar, name, entries that open other screens, logout, and
 * WeChat bind or unbind. renderUI reads the cached user from UserHelper and shared preferences,
 * and it prefers the stored WeChat avatar and nickname when the account is bound. It runs after
 * layout, after each bind or unbind reply, and on login, refresh or profile-change events from
 * EventBus. Binding goes through Umeng authorization: authListener keeps the WeChat name and
 * avatar in fields and sends them to the server, and onApiSuccess writes them to preferences only
 * once the server confirms.
 */
package com.eltenix.fff.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.houseManage.BaseHouseManageActivity;
import com.eltenix.fff.activity.message.ZhanNeiMessageActivity;
import com.eltenix.fff.activity.myself.MyCollectActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.LogoutEvent;
import com.eltenix.fff.evnet.ModifyUserDataEvent;
import com.eltenix.fff.evnet.RefreshUserDataEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.util.UserHelper;
import com.eltenix.fff.view.ConfirmDialog;
import com.eltenix.fff.view.CustomTextView;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人
 */

public class UserFragment extends BaseFragment {

    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvShowMyShop)
    TextView tvShowMyShop;
    @BindView(R.id.tvUserInfoManage)
    TextView tvUserInfoManage;
    @BindView(R.id.tvRentManage)
    TextView tvRentManage;
    @BindView(R.id.tvSeekToPurchaseManage)
    TextView tvSeekToPurchaseManage;
    @BindView(R.id.tvShManage)
    TextView tvShManage;
    @BindView(R.id.tvCommunityManage)
    TextView tvCommunityManage;
    @BindView(R.id.tvInternalMsg)
    TextView tvInternalMsg;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvDistributionManage)
    TextView tvDistributionManage;
    @BindView(R.id.tvCollectManage)
    TextView tvCollectManage;
    @BindView(R.id.tvIntegralManage)
    TextView tvIntegralManage;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.tvBindWX)
    TextView tvBindWX;
    /**
     * Push registration id, read in onLayoutAfter and sent with the WeChat bind request. It can
     * still be empty when that request is made.
     */
    private String jPushId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so the three @Subscribe methods below
        // receive events only within that span.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_user;
    }

    @Override
    protected String getTitle() {
        return "个人";
    }

    @Override
    public void onLayoutAfter() {
        // If the first read is empty, the push SDK is initialised and the id is read once more.
        // That second read may also be empty and is not retried.
        jPushId = JPushInterface.getRegistrationID(_activity.getApplicationContext());
        if (TextUtils.isEmpty(jPushId)) {
            JPushInterface.init(_activity.getApplicationContext());
            jPushId = JPushInterface.getRegistrationID(_activity.getApplicationContext());
        }
        renderUI();
    }

    @OnClick({R.id.ivUserIcon, R.id.tvLogout, R.id.tvShowMyShop,
            R.id.tvBindWX, R.id.tvShManage, R.id.tvRentManage,
            R.id.tvCommunityManage, R.id.tvDistributionManage, R.id.tvSeekToPurchaseManage,
            R.id.tvUserInfoManage, R.id.tvCollectManage, R.id.tvIntegralManage,
            R.id.tvInternalMsg, R.id.tvFeedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivUserIcon:
                UIHelper.showModifyUserData(_activity);
                break;
            case R.id.tvCollectManage:
                Intent collect = new Intent(_activity, MyCollectActivity.class);
                startActivity(collect);
                break;
            case R.id.tvInternalMsg:
                Intent message = new Intent(_activity, ZhanNeiMessageActivity.class);
                startActivity(message);
                break;
            case R.id.tvLogout:
                // Logout only clears stored user data and posts LogoutEvent; this fragment takes
                // no further step after confirmation.
                ConfirmDialog
                        .getInstance(getActivity())
                        .render("您确定要退出当前账号?", "退出",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UserHelper.getInstance().clearUserData();
                                        LogoutEvent.getInstance().send();
                                    }
                                }).show();
                break;
            case R.id.tvShowMyShop:
                ToastUtil.showToast("暂未开放");
                break;
            case R.id.tvUserInfoManage:
                UIHelper.showUserInfoManage(_activity);
                break;
            case R.id.tvIntegralManage:
                UIHelper.showMyIntegral(_activity);
                break;
            // The rental and second-hand entries open the same activity and differ only in the
            // "title" extra they pass. The braces keep each Intent local to its case.
            case R.id.tvRentManage: {
                Intent rent = new Intent(_activity, BaseHouseManageActivity.class);
                rent.putExtra("title", "出租管理");
                startActivity(rent);
            }
            break;
            case R.id.tvShManage: {
                Intent sh = new Intent(_activity, BaseHouseManageActivity.class);
                sh.putExtra("title", "二手管理");
                startActivity(sh);
            }
            break;
            case R.id.tvBindWX:
                // The button's current text decides the action. The prompt, and the branch taken
                // on confirm, depend on whether the label equals "绑定微信", which is the label
                // renderUI sets when the account is not bound.
                new ConfirmDialog(_activity).render(
                        "绑定微信".equals(tvBindWX.getText().toString()) ? "是否绑定微信?" : "是否解绑微信?",
                        "是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("绑定微信".equals(tvBindWX.getText().toString())) {
                                    // Binding first asks Umeng for the WeChat profile, and the
                                    // result arrives through authListener rather than here.
                                    UMShareAPI.get(_activity).getPlatformInfo(_activity, SHARE_MEDIA.WEIXIN, authListener);
                                } else {
                                    // Unbinding calls the server directly, and the reply is
                                    // handled in onApiSuccess.
                                    ApiImpl.getInstance().weixinRelieve(UserFragment.this);
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * WeChat nickname and avatar from the latest successful authorization. They are held here
     * until the bind request succeeds and are then saved to preferences.
     */
    private String userName;
    private String userAvatar;

    private UMAuthListener authListener = new UMAuthListener() {  //授权监听
        @Override
        public void onStart(SHARE_MEDIA platform) {
            _activity.showLoading(false);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            _activity.hideLoading();
            ToastUtil.showToast("授权成功");
            // Only WeChat results are forwarded. The map's "uid", "name" and "iconurl" entries
            // feed the bind call, which passes this fragment as the callback so onApiSuccess
            // receives the reply.
            if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                userName = data.get("name");
                userAvatar = data.get("iconurl");
                ApiImpl.getInstance().bWxUser(data.get("uid"), userName, userAvatar, jPushId, UserFragment.this);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            _activity.hideLoading();
            // When the SDK message contains the marker "错误信息：", only the text after its first
            // occurrence is shown. For example, "x 错误信息：abc" shows "abc".
            if (t.getMessage().contains("错误信息：")) {
                ToastUtil.showToast(t.getMessage().substring(t.getMessage().indexOf("错误信息：") + "错误信息：".length()));
            } else {
                ToastUtil.showToast("授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            _activity.hideLoading();
            ToastUtil.showToast("授权取消");
        }
    };

    @Override
    public void onApiSuccess(String url, String json) {
        super.onApiSuccess(url, json);
        // Replies are matched on the request path. Preferences change only after the server
        // confirms, UserHelper is reset first, and renderUI then redraws from the new values.
        if ("mobile/api/bWxUser.inc.php".equals(url)) {
            ToastUtil.showToast("绑定成功");
            UserHelper.getInstance().reset();
            SpUtil.setProperty(SpHelper.getUser(), "userWXName", userName);
            SpUtil.setProperty(SpHelper.getUser(), "userWXIcon", userAvatar);
            SpUtil.setProperty(SpHelper.getUser(), "hasBindWX", true);
            renderUI();
        } else if ("mobile/api/weixinRelieve.inc.php".equals(url)) {
            ToastUtil.showToast("解除绑定成功");
            UserHelper.getInstance().reset();
            // Empty strings make renderUI's emptiness checks fall back to the account's own avatar
            // and name.
            SpUtil.setProperty(SpHelper.getUser(), "userWXName", "");
            SpUtil.setProperty(SpHelper.getUser(), "userWXIcon", "");
            SpUtil.setProperty(SpHelper.getUser(), "hasBindWX", false);
            renderUI();
        }
    }

    /**
     * 渲染界面
     */
    private void renderUI() {
        String userIcon = UserHelper.getInstance().getUserIcon();
        String userName = UserHelper.getInstance().getUserName();
        // Each WeChat value replaces the account value only when it is non-empty, so a bound
        // account with no stored nickname still shows its account name.
        if (UserHelper.getInstance().isHasBindWx()) {  //优先展示微信头像和昵称
            String impleIcon = SpUtil.getProperty(SpHelper.getUser(), "userWXIcon", "");
            String impleName = SpUtil.getProperty(SpHelper.getUser(), "userWXName", "");
            if (!TextUtils.isEmpty(impleIcon)) {
                userIcon = impleIcon;
            }
            if (!TextUtils.isEmpty(impleName)) {
                userName = impleName;
            }
        }
        // The fourth argument is the current time in milliseconds, so it differs on every call.
        // The default avatar resource is passed for both of the last two image arguments.
        ImageLoadUtil.loadAvatar(_activity, ivUserIcon, userIcon, String.valueOf(System.currentTimeMillis()),
                R.mipmap.img_frag_user_default_avatar, R.mipmap.img_frag_user_default_avatar);
        tvUserName.setConcatText(userName);
        String loginType = SpUtil.getProperty(SpHelper.getUser(), "loginType", "");
        // UserLoginFragment stores "2" for password logins, so the bind entry appears only for
        // those accounts. Its label follows the bound flag, and onClick reads that label back to
        // choose bind or unbind.
        if ("2".equals(loginType)) {  //登录类型为2时显示微信绑定功能
            tvBindWX.setVisibility(View.VISIBLE);
            tvBindWX.setText(UserHelper.getInstance().isHasBindWx() ? "解除绑定" : "绑定微信");
        } else {
            tvBindWX.setVisibility(View.GONE);
        }
    }

    /**
     * All three events only redraw from stored data. MAIN thread mode keeps these view updates on
     * the UI thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        renderUI();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshUserDataEvent event) {
        renderUI();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModifyUserDataEvent event) {
        renderUI();
    }
}
