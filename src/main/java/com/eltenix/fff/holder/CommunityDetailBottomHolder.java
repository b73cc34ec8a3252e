/*
 * Drives the collect toggle at the bottom of a community detail screen. onLayoutBefore reads the
 * community id from the intent, and bindData sets the initial selected state and count. A tap on
 * tvCollect by a logged-in user sends a delete or an add request, chosen by the current selected
 * state. onApiSuccess applies the server's reply to the same view, while isRequestService marks
 * that a request started here and is left for callers to read and reset.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.FocusBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UserHelper;
import com.eltenix.fff.view.CustomTextView;

public class CommunityDetailBottomHolder extends BaseHolder {
    @BindView(R.id.tvCollect)
    CustomTextView tvCollect;
    @BindView(R.id.tvAskExpert)
    TextView tvAskExpert;
    private String itemId;
    private boolean isRequestService;//网络请求操作来源

    public CommunityDetailBottomHolder(Context _activity) {
        super(_activity);
    }

    public CommunityDetailBottomHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    /**
     * Runs before layout, so itemId is set before any click can use it.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = _activity.getIntentStr("communityId");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_community_detail_bottom;
    }

    @OnClick({R.id.tvCollect, R.id.tvAskExpert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCollect:
                // When checkLogin returns false nothing is sent and the flag keeps its old value.
                // Otherwise a selected view sends a delete and an unselected one an add;
                // tvAskExpert falls to default and does nothing here.
                if (UserHelper.getInstance().checkLogin(_activity)) {
                    //已经登录
                    isRequestService = true;
                    if (tvCollect.isSelected()) {
                        ApiImpl.getInstance().delCollect("18", itemId, this);
                    } else {
                        ApiImpl.getInstance().collect("18", itemId, this);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Any isCollect other than "1", null included, leaves the view unselected, and a missing count
     * shows as "(0)". For example, ("1", "12") gives a selected view reading "(12)".
     */
    public void bindData(String isCollect, String collectNum) {
        tvCollect.setSelected("1".equals(isCollect));
        String num = collectNum;
        if (TextUtils.isEmpty(num)) {
            num = "0";
        }
        tvCollect.setConcatText("(".concat(num).concat(")"));
    }

    public boolean isRequestService() {
        return isRequestService;
    }

    public void setRequestService(boolean requestService) {
        isRequestService = requestService;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // The two replies are told apart by url and handled the same way. A reply that fails to
        // parse or has no data leaves the view untouched.
        if ("mobile/api/delCollect.inc.php".equals(url)) {
            FocusBean bean = GsonUtil.toBean(data, FocusBean.class);
            if (bean != null && bean.getData() != null) {
                // The toast compares the server's isfollow with the selected state from before the
                // response. That state is then replaced by isfollow, and the count falls back to "(0)".
                if (!tvCollect.isSelected()) {
                    if ("1".equals(bean.getData().getIsfollow())) {
                        ToastUtil.showToast("已收藏");
                    }
                } else {
                    if (!"1".equals(bean.getData().getIsfollow())) {
                        ToastUtil.showToast("已取消收藏");
                    }
                }
                tvCollect.setSelected("1".equals(bean.getData().getIsfollow()));
                String num = bean.getData().getNum();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                tvCollect.setConcatText("(".concat(num).concat(")"));
            }
        } else if ("mobile/api/collect.inc.php".equals(url)) {
            // Same handling as the delete reply above.
            FocusBean bean = GsonUtil.toBean(data, FocusBean.class);
            if (bean != null && bean.getData() != null) {
                if (!tvCollect.isSelected()) {
                    if ("1".equals(bean.getData().getIsfollow())) {
                        ToastUtil.showToast("已收藏");
                    }
                } else {
                    if (!"1".equals(bean.getData().getIsfollow())) {
                        ToastUtil.showToast("已取消收藏");
                    }
                }
                tvCollect.setSelected("1".equals(bean.getData().getIsfollow()));
                String num = bean.getData().getNum();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                tvCollect.setConcatText("(".concat(num).concat(")"));
            }
        }
    }
}
