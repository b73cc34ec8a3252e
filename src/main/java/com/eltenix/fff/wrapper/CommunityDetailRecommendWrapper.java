/*
 * Fills one nearby-community recommendation row with picture, title, address, build time, a price
 * with unit, and a combined sale/rent count line. The text size for the price is converted from
 * 14sp once in onLayoutBefore, before any bindData call uses it. Tapping the row opens the
 * community detail screen for that item's name and id.
 */
package com.eltenix.fff.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewCommunityDetailRecommendBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;

/**
 * 小区详情  小区周边推荐的wrapper
 */

public class CommunityDetailRecommendWrapper extends BaseRecyclerViewWrapper<ViewCommunityDetailRecommendBean> {
    @BindView(R.id.tvUnitValue)
    CustomTextView tvUnitValue;
    @BindView(R.id.ivCommunityPic)
    ImageView ivCommunityPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvCommunityAddress)
    TextView tvCommunityAddress;
    @BindView(R.id.tvBuildingTime)
    TextView tvBuildingTime;

    /**
     * Pixel size for 14sp, filled in by onLayoutBefore; it stays 0 until that hook runs.
     */
    private int sp14;

    public CommunityDetailRecommendWrapper(BaseActivity mActivity) {
        super(mActivity);
    }

    public CommunityDetailRecommendWrapper(BaseActivity mActivity, ViewGroup mParentView) {
        super(mActivity, mParentView);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Computed here rather than in bindData so the conversion runs once per wrapper, not once
        // per bound row.
        sp14 = TDevice.spToPixel(14);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_community_detail_recommend;
    }

    @Override
    public void bindData(int position) {
        final ViewCommunityDetailRecommendBean item = getItem(position);
        ImageLoadUtil.load(_activity, ivCommunityPic, item.getCommunityPic());
        tvTitle.setText(item.getTitle());

        // Joins sale and rent counts with " | " only when both are present: "12" and "5" give "12
        // | 5", "12" and "" give "12", and "" and "5" give "5".
        String other = "";
        if(!TextUtils.isEmpty(item.getSaleNum())){
            other = other.concat(item.getSaleNum());
        }

        if(!TextUtils.isEmpty(item.getRentNum())){
            if(other.length() > 0){
                other = other.concat(" | ");
            }
            other = other.concat(item.getRentNum());
        }

        tvOther.setText(other);
        tvCommunityAddress.setText(item.getCommunityAddress());
        tvBuildingTime.setText(item.getBuildingTime());
        // The price, its unit, a false flag and the 14sp pixel size all go to the custom view's
        // four-argument setText.
        tvUnitValue.setText(item.getPrice(),item.getPriceUnit(),false,sp14);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCommunityDetail(_activity,item.getCommunityName(),item.getCommunityId());
            }
        });
    }
}
