/*
 * Binds a house detail page's action bar: a collect toggle that shows a follower count, a hotline
 * call button and an online consult button that does nothing. The page calls bindData first to set
 * the initial collect state, count and phone number. After a login check, a tap on collect picks a
 * module id and item id from the hosting activity's type and intent. It then sends a collect or
 * delCollect request with this holder as the callback. onApiSuccess syncs the toggle and count
 * from the server's answer for either request.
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
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.FocusBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.IntentUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UserHelper;
import com.eltenix.fff.view.CustomTextView;

public class FocusAndAskExpertHolder extends BaseHolder {

    @BindView(R.id.tvCollect)
    CustomTextView tvCollect;
    @BindView(R.id.tvAskPhone)
    TextView tvAskPhone;
    @BindView(R.id.tvAskOnLine)
    TextView tvAskOnLine;

    /**
     * Hotline number set by bindData; when it is empty or null the call button does nothing.
     */
    private String phone;
    private int collectNum;
    /**
     * Set to true once any collect or uncollect request has been sent, and never cleared here;
     * pages can read it through isRequestService.
     */
    private boolean isRequestService;

    public FocusAndAskExpertHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_focus_and_ask_expert;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Starts as not collected until bindData applies the real follow state.
        tvCollect.setSelected(false);
    }

    public FocusAndAskExpertHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @OnClick({R.id.tvCollect, R.id.tvAskPhone, R.id.tvAskOnLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAskPhone: // 热线
                if (!TextUtils.isEmpty(phone)) {
                    IntentUtil.callPhoneNumber(_activity, phone);
                }
                break;
            case R.id.tvCollect:
                // checkLogin is given the activity, so a not-logged-in user sends no request.
                if (UserHelper.getInstance().checkLogin(_activity)) {
                    // The module id and item id stay null in any other host activity, so the null
                    // check below skips the request there.
                    String moduleId = null;
                    String itemId = null;
                    if (_activity instanceof NewHouseDetailActivity) {
                        moduleId = "6";
                        itemId = _activity.getIntentStr("houseId");
                    } else if (_activity instanceof ShHouseDetailActivity) {
                        moduleId = "5";
                        itemId = _activity.getIntentStr("shHouseId");
                    } else if (_activity instanceof RentHouseDetailActivity) {
                        moduleId = "7";
                        itemId = _activity.getIntentStr("rentHouseId");
                    }
                    if (moduleId != null && itemId != null) {
                        isRequestService = true;
                        // The selected state is the collected state, so a tap on a selected button
                        // removes the collect and a tap on an unselected one adds it.
                        if (tvCollect.isSelected()) {
                            ApiImpl.getInstance().delCollect(moduleId, itemId, this);
                        } else {
                            ApiImpl.getInstance().collect(moduleId, itemId, this);
                        }
                    }
                }
                break;
            case R.id.tvAskOnLine: // 在线咨询
                break;
        }
    }

    public boolean isRequestService() {
        return isRequestService;
    }

    /**
     * isFollow counts as followed only when it equals "1", so null or any other value shows not
     * followed.
     */
    public void bindData(String isFollow, String followNum, String phone) {
        this.phone = phone;
        tvCollect.setSelected("1".equals(isFollow));
        // A missing count shows as "(0)". A non-empty count must be a decimal integer string, or
        // Integer.valueOf throws before the text is set.
        if (TextUtils.isEmpty(followNum)) {
            followNum = "0";
        }
        tvCollect.setTag(Integer.valueOf(followNum));
        tvCollect.setConcatText("(".concat(followNum).concat(")"));
    }

    @Override
    public void onApiSuccess(String url, String string) {
        super.onApiSuccess(url, string);
        // The two URL branches run the same steps, since either response carries the resulting
        // follow flag and count.
        if ("mobile/api/delCollect.inc.php".equals(url)) {
            FocusBean focusBean = GsonUtil.toBean(string, FocusBean.class);
            if (focusBean != null && focusBean.getData() != null) {
                // Toasts fire only when the state changes. If the button was unselected and the
                // server now says "1", the collected toast shows. If it was selected and the
                // server no longer says "1", the uncollected toast shows.
                if (!tvCollect.isSelected()) {
                    if ("1".equals(focusBean.getData().getIsfollow())) {
                        ToastUtil.showToast("已收藏");
                    }
                } else {
                    if (!"1".equals(focusBean.getData().getIsfollow())) {
                        ToastUtil.showToast("已取消收藏");
                    }
                }
                // The server's flag, not the tap, decides the final state, so an answer that
                // leaves the state unchanged keeps the button as it was with no toast.
                tvCollect.setSelected("1".equals(focusBean.getData().getIsfollow()));
                String followNum = focusBean.getData().getNum();
                if (TextUtils.isEmpty(followNum)) {
                    followNum = "0";
                }
                tvCollect.setConcatText("(".concat(followNum).concat(")"));
            }
        } else if ("mobile/api/collect.inc.php".equals(url)) {
            FocusBean focusBean = GsonUtil.toBean(string, FocusBean.class);
            if (focusBean != null && focusBean.getData() != null) {
                if (!tvCollect.isSelected()) {
                    if ("1".equals(focusBean.getData().getIsfollow())) {
                        ToastUtil.showToast("已收藏");
                    }
                } else {
                    if (!"1".equals(focusBean.getData().getIsfollow())) {
                        ToastUtil.showToast("已取消收藏");
                    }
                }
                tvCollect.setSelected("1".equals(focusBean.getData().getIsfollow()));
                String followNum = focusBean.getData().getNum();
                if (TextUtils.isEmpty(followNum)) {
                    followNum = "0";
                }
                tvCollect.setConcatText("(".concat(followNum).concat(")"));
            }
        }
    }
}
