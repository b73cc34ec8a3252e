/*
 * Offers three third-party sign-in buttons. QQ and WeChat go through UMShareAPI.getPlatformInfo
 * with authListener, which shows and hides the host's loading indicator and stores the returned
 * map and platform. For WeChat only, it sends the uid, icon url, name and the LoginActivity push
 * id to wxLogin, with this holder as the callback. The Alipay button runs an AuthTask on a new
 * thread and posts its result to mHandler, which only reports failure. onApiSuccess parses the
 * wxLogin reply, saves the profile through SpUtil and fires LoginEvent; any other method or
 * unparsable reply ends in a failure toast.
 */
package com.eltenix.fff.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.LoginActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.UserBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.umengshare.model.AuthResult;
import com.eltenix.fff.umengshare.util.OrderInfoUtil2_0;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.ToastUtil;

import java.util.Map;

public class ThirdLoginHolder extends BaseHolder {
    /**
     * Message code for Alipay results; mHandler ignores any other what value.
     */
    private static final int SDK_AUTH_FLAG = 2;
    public ThirdLoginHolder(Context _context) {
        super(_context);
    }

    public ThirdLoginHolder(Context _context, ViewGroup _parent) {
        super(_context, _parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_third_login;
    }
    @BindView(R.id.tvLoginWithALI)
    TextView tvLoginWithALI;
    @BindView(R.id.tvLoginWithQQ)
    TextView tvLoginWithQQ;
    @BindView(R.id.tvLoginWithWX)
    TextView tvLoginWithWX;

    @OnClick({R.id.tvLoginWithALI, R.id.tvLoginWithQQ, R.id.tvLoginWithWX})
    public void onClick(View _v) {
        switch (_v.getId()) {
            case R.id.tvLoginWithQQ:
                UMShareAPI.get(_activity).getPlatformInfo(_activity, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.tvLoginWithWX:
                UMShareAPI.get(_activity).getPlatformInfo(_activity, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tvLoginWithALI:
                aliAuth();
                break;
        }
    }

    /**
     * The last map returned by authorization, overwritten on each successful one, including QQ.
     */
    public Map<String,String> data;
    private SHARE_MEDIA platform;
    /**
     * 友盟授权回调
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA _share_media) {
            _activity.showLoading(false);
        }

        @Override
        public void onComplete(SHARE_MEDIA _share_media, int _i, Map<String, String> _map) {
            _activity.hideLoading();
            ToastUtil.showToast("授权成功");
            data=_map;
            platform=_share_media;
            // A QQ authorization only shows the toast and stores data and platform; no login
            // request is sent for it here.
            if (SHARE_MEDIA.WEIXIN.equals(_share_media))
                ApiImpl.getInstance().wxLogin(_map.get("uid"), _map.get("iconurl"), _map.get("name"), ((LoginActivity) _activity).getjPushId(), ThirdLoginHolder.this);
        }

        @Override
        public void onError(SHARE_MEDIA _share_media, int _i, Throwable _throwable) {
            _activity.hideLoading();
            // Shows only the text after the marker, so a message "abc 错误信息：xyz" yields the toast
            // "xyz". Without the marker, the generic failure text is shown.
            if (_throwable.getMessage().contains("错误信息：")){
                ToastUtil.showToast(_throwable.getMessage().substring(_throwable.getMessage().indexOf("错误信息：")+"错误信息：".length()));
            }else {
                ToastUtil.showToast("授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA _share_media, int _i) {
            _activity.hideLoading();
            ToastUtil.showToast("授权取消");
        }
    };

    private void aliAuth(){
        // authV2 blocks until the user finishes, so it runs on its own thread and returns through
        // mHandler.
        new Thread(authRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，不做处理
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付宝 非模板化
     */
    private Runnable authRunnable = new Runnable() {

        @Override
        public void run() {
            // The first two arguments are empty, and the third appends the current milliseconds to
            // a fixed prefix, so each request carries a different value.
            Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap("", "", ("ZhiYu"+String.valueOf(System.currentTimeMillis())), true);
            String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

            // A trailing "&" is appended to the built parameter string before it goes to authV2.
            final String authInfo = info + "&";
            AuthTask authTask = new AuthTask(_activity);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(authInfo, true);

            Message msg = Message.obtain();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            // The raw result map travels as msg.obj and is wrapped into an AuthResult on the
            // handler side.
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public void onApiSuccess(String method, String data) {
        // Base handling runs first; the rest reacts only to the wxLogin method.
        super.onApiSuccess(method, data);
        if ("mobile/api/wxLogin.inc.php".equals(method)) {
            UserBean bean = GsonUtil.toBean(data, UserBean.class);
            if (bean != null && bean.getData() != null) {
                //如果有变动 则全部关闭
                String oldUid = SpUtil.getProperty(SpHelper.getSaveData(), "laseUserId", "");
                if (!TextUtils.isEmpty(oldUid) && !bean.getData().getUserid().equals(oldUid)) {
                    AppManager.getAppManager().closeActivity(
                            MainActivity.class, LoginActivity.class
                    );
                }
                ToastUtil.showToast("登录成功");
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("userToken", bean.getData().getToken());
                arrayMap.put("userIcon", bean.getData().getIconurl());
                arrayMap.put("userId", bean.getData().getUserid());
                arrayMap.put("userPhone", bean.getData().getMobile());
                arrayMap.put("userName", bean.getData().getUsername());
                // Saved as a Boolean that is true only when getIswx returns exactly "1".
                arrayMap.put("hasBindWX", "1".equals(bean.getData().getIswx()));
                arrayMap.put("userGroupId", bean.getData().getGroupid());
                arrayMap.put("userTrueName", bean.getData().getTruename());
                arrayMap.put("userPwd", bean.getData().getPassword());
                arrayMap.put("userEmail", bean.getData().getEmail());
                arrayMap.put("userGender", bean.getData().getGender());
                arrayMap.put("userAreaId", bean.getData().getAreaid());
                arrayMap.put("userAddress", bean.getData().getAddress());
                arrayMap.put("userPostCode", bean.getData().getPostcode());
                arrayMap.put("userTelephone", bean.getData().getTelephone());
                arrayMap.put("province", bean.getData().getProvince());
                arrayMap.put("city", bean.getData().getCity());
                arrayMap.put("area", bean.getData().getArea());
                arrayMap.put("userDepartment", bean.getData().getDepartment());
                arrayMap.put("userCareer", bean.getData().getCareer());
                arrayMap.put("userQQ", bean.getData().getQq());
                arrayMap.put("userGoo", bean.getData().getGoo());
                // Every sign-in through this path saves loginType "0".
                arrayMap.put("loginType", "0");
                SpUtil.setProperty(SpHelper.getUser(), arrayMap);
                // The event is sent after the profile is saved, so listeners read the new values.
                LoginEvent.getInstance().send();
                // Returning here skips the failure toast below, which is reached for other
                // methods, a null bean or a null data field.
                return;
            }
        }
        ToastUtil.showToast("登录失败");
    }
}
