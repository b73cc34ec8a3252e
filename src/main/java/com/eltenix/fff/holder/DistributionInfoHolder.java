/*
 * Shows one block of listing description text in a single CustomTextView, which bindData writes in
 * a fixed dark colour after the layout view_distribution_info is bound.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.view.CustomTextView;

/**
 * 推广楼盘详情
 */

public class DistributionInfoHolder extends BaseHolder {
    @BindView(R.id.tvContent)
    CustomTextView tvContent;

    public DistributionInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public DistributionInfoHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_info;
    }

    public void bindData(String info) {
        // The colour is parsed again on every call, and the text goes through setConcatText like
        // the other CustomTextView fields.
        tvContent.setConcatText(info, Color.parseColor("#333333"));
    }
}
