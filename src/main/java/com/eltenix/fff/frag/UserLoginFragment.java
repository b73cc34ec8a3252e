/*
 * Handles account-and-password login. onLayoutAfter prefills the form from remembered credentials
 * and attaches the third-party login area. The login tap validates the input and sends the
 * request, and onApiSuccess parses the reply, saves the profile to user preferences and posts
 * LoginEvent. A RegisterSuccessEvent fills in the new account and logs in at once. The host
 * activity must be a LoginActivity, because the push id is read by casting _activity.
 */
package com.eltenix.fff.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.LoginActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.UserBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.RegisterSuccessEvent;
import com.eltenix.fff.holder.ThirdLoginHolder;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登录
 */

public class UserLoginFragment extends BaseFragment {

    @BindView(R.id.etUserAccount)
    EditText etUserAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.rememberUser)
    CheckBox rememberUser;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.flThirdLogin)
    FrameLayout flThirdLogin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_user_login;
    }

    @Override
    public void onLayoutAfter() {
        // The new holder is given the container and is not kept in a field.
        new ThirdLoginHolder(_activity, flThirdLogin);
        // Remembered credentials live in the save-data preferences, separate from the user
        // preferences written on login. They hold the trimmed text typed at the last remembered
        // login.
        String account = SpUtil.getProperty(SpHelper.getSaveData(), "userPhone", "");
        String pwd = SpUtil.getProperty(SpHelper.getSaveData(), "userPWD", "");
        etUserAccount.setText(account);
        etPwd.setText(pwd);
        // The box is ticked only when both values were saved. This matches onApiSuccess, which
        // either saves both or clears both.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            rememberUser.setChecked(true);
        } else {
            rememberUser.setChecked(false);
        }
    }

    @OnClick({R.id.tvForgetPwd, R.id.tvLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvForgetPwd:
                UIHelper.showFindPwd(_activity);
                break;
            case R.id.tvLogin:
                // Both values are trimmed, so a password's leading or trailing spaces are not
                // sent. An empty entry stops with a toast before any request is made.
                String account = etUserAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast("请输入用户名或手机");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                // Assumes the host is a LoginActivity; any other host throws ClassCastException
                // here.
                ApiImpl.getInstance().login(account, pwd, ((LoginActivity) _activity).getjPushId(), this);
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String json) {
        super.onApiSuccess(url, json);
        // A success callback for any other path is reported as a failed login.
        if ("mobile/api/memberLogin.inc.php".equals(url)) {
            UserBean userBean = GsonUtil.toBean(json, UserBean.class);
            // A reply that fails to parse or lacks a data block counts as failure and writes
            // nothing.
            if (userBean == null || userBean.getData() == null) {
                ToastUtil.showToast("登录失败");
                return;
            }
            String oldUid = SpUtil.getProperty(SpHelper.getSaveData(), "laseUserId", "");  //上次登录的userId
            // When the user differs from the last one, MainActivity and LoginActivity are closed.
            // This class reads "laseUserId" but does not write it.
            if (!TextUtils.isEmpty(oldUid) && !userBean.getData().getUserid().equals(oldUid)) { //如果两次登录的ID不一致
                AppManager.getAppManager().closeActivity(MainActivity.class, LoginActivity.class);  //则关闭MainActivity、LoginActivity
            }
            ToastUtil.showToast("登录成功");
            ArrayMap<String, Object> propertyMap = new ArrayMap<>();
            propertyMap.put("userToken", userBean.getData().getToken());
            propertyMap.put("userIcon", userBean.getData().getIconurl());
            propertyMap.put("userId", userBean.getData().getUserid());
            propertyMap.put("userPhone", userBean.getData().getMobile());
            propertyMap.put("userName", userBean.getData().getUsername());
            // Stored as a boolean that is true only when iswx is the string "1".
            propertyMap.put("hasBindWX", "1".equals(userBean.getData().getIswx()));
            propertyMap.put("userGroupId", userBean.getData().getGroupid());
            propertyMap.put("userTrueName", userBean.getData().getTruename());
            propertyMap.put("userPwd", userBean.getData().getPassword());
            propertyMap.put("userEmail", userBean.getData().getEmail());
            propertyMap.put("userGender", userBean.getData().getGender());
            propertyMap.put("userAreaId", userBean.getData().getAreaid());
            propertyMap.put("userAddress", userBean.getData().getAddress());
            propertyMap.put("userPostCode", userBean.getData().getPostcode());  //邮政编码
            propertyMap.put("userTelephone", userBean.getData().getTelephone());  //座机
            propertyMap.put("userDepartment", userBean.getData().getDepartment());
            propertyMap.put("userCareer", userBean.getData().getCareer());  //行业
            propertyMap.put("province", userBean.getData().getProvince());  //省
            propertyMap.put("city", userBean.getData().getCity());  //市
            propertyMap.put("area", userBean.getData().getArea());  //区
            propertyMap.put("userQQ", userBean.getData().getQq());
            propertyMap.put("userGoo", userBean.getData().getGoo());
            // Marks a password login; UserFragment shows the WeChat bind entry only for this
            // value.
            propertyMap.put("loginType", "2");  //登录类型
            SpUtil.setProperty(SpHelper.getUser(), propertyMap);
            // Remember saves the trimmed form text, not the server's values. Unchecking clears
            // both, so the next prefill leaves the box unticked.
            if (rememberUser.isChecked()) {  //记住用户
                SpUtil.setProperty(SpHelper.getSaveData(), "userPhone", etUserAccount.getText().toString().trim());
                SpUtil.setProperty(SpHelper.getSaveData(), "userPWD", etPwd.getText().toString().trim());
            } else {
                SpUtil.setProperty(SpHelper.getSaveData(), "userPhone", "");
                SpUtil.setProperty(SpHelper.getSaveData(), "userPWD", "");
            }
            // Sent last, after all preferences are written, so subscribers such as
            // UserFragment.renderUI read the new user.
            LoginEvent.getInstance().send();
        } else {
            ToastUtil.showToast("登录失败");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterSuccessEvent event) {
        // Fills the form with the registered phone and password, moves each cursor to the end, and
        // logs in straight away. The remember box keeps its current state, and that state decides
        // whether these credentials are saved.
        etUserAccount.setText(event.getPhone());
        etUserAccount.setSelection(event.getPhone().length());
        etPwd.setText(event.getPwd());
        etPwd.setSelection(event.getPwd().length());
        ApiImpl.getInstance().login(event.getPhone(), event.getPwd(),
                ((LoginActivity) _activity).getjPushId(), this);
    }
}
