package com.eltenix.fff.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.util.ToastUtil;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onLayoutAfter; onNewIntent relies on that having run first.
     */
    private IWXAPI api;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_wx_pay_entry;
    }

    @Override
    protected void onLayoutAfter() {
        // Once the layout is ready, the launching intent is dispatched to onReq or onResp below.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.d(GsonUtil.toGsonString(req));
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; other response types leave the screen open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode) {
                case -3:
                    ToastUtil.showToast("支付失败");
                    break;
                case -1:
                    ToastUtil.showToast("请重新登陆微信");
                    break;
                case -2:
                    ToastUtil.showToast("支付取消");
                    Toast.makeText(WXPayEntryActivity.this, "", Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs for every pay response, including success code 0, which shows no toast.
            finish();
        }
    }
}
