/*
 * Shows the recommendation reason as plain text in one TextView inflated from
 * view_distribution_recommend_reason.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;

public class DistributionRecommendReasonHolder extends BaseHolder {
    @BindView(R.id.tvContent)
    TextView tvContent;

    public DistributionRecommendReasonHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public DistributionRecommendReasonHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_recommend_reason;
    }

    /**
     * The string is set as given; a null or empty string leaves the view blank.
     */
    public void bindData(String recommendReason) {
        tvContent.setText(recommendReason);
    }
}
