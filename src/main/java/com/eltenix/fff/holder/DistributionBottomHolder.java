/*
 * Renders a bottom bar of fixed 44dp height holding a phone number and two action buttons.
 * bindData stores the title and shows the phone number in a fixed colour. The two buttons open
 * screens through UIHelper using that title and the distribution id obtained from the hosting
 * activity, so they depend on bindData having run.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;

public class DistributionBottomHolder extends BaseHolder {
    /**
     * Set only by bindData. A button clicked before bindData passes null as the title.
     */
    private String title;
    @BindView(R.id.tvPhone)
    CustomTextView tvPhone;
    @BindView(R.id.tvRecommendBuyHouse)
    TextView tvRecommendBuyHouse;
    @BindView(R.id.tvBuyHouse)
    TextView tvBuyHouse;

    public DistributionBottomHolder(Context context) {
        super(context);
    }

    public DistributionBottomHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_bottom;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Spans the full parent width, with a height of 44dp converted to pixels through
        // TDevice.dpToPixel.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TDevice.dpToPixel(44));
    }

    public void bindData(String phone,String title) {
        this.title=title;
        tvPhone.setConcatText(phone, Color.parseColor("#E46713"));
    }

    @OnClick({R.id.tvBuyHouse, R.id.tvRecommendBuyHouse, R.id.tvPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuyHouse:
                // Both buttons fetch the id afresh on each click from _activity.getIntentStr under
                // the key distributionId. The argument order differs between the two calls: title
                // before the id here, and after it in the call below.
                UIHelper.showNewHouseDetail(_activity,title,_activity.getIntentStr("distributionId"));
                break;
            case R.id.tvRecommendBuyHouse:
                UIHelper.showRecommendHouse(_activity,_activity.getIntentStr("distributionId"),title);
                break;
            case R.id.tvPhone:
                break;
        }
    }
}
