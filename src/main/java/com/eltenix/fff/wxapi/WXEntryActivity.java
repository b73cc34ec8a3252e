/*
 * Logs WeChat share results for success (0), cancel (-2) and denial (-4), then passes every
 * response to the parent callback.
 */
package com.eltenix.fff.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.eltenix.fff.util.LogUtils;

public class WXEntryActivity extends WXCallbackActivity {

  @Override
  public void onResp(BaseResp resp) {
    switch (resp.errCode) {
        case 0:
            LogUtils.d("分享成功");
            break;
        case -2:
            LogUtils.d("分享取消");
            break;
        case -4:
            LogUtils.d("分享拒绝");
            break;
    }
    super.onResp(resp);
  }
}
