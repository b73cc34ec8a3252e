/*
 * Fills a community introduction panel from a ViewCommunityDetailIntroBean. The property company
 * type goes in as plain text, and five further values go through CustomTextView.setConcatText with
 * one shared colour. That colour is parsed in onLayoutBefore, so bindData must run after that
 * method and after the views are bound.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.Space;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewCommunityDetailIntroBean;
import com.eltenix.fff.view.CustomTextView;

public class CommunityDetailIntroHolder extends BaseHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvPropertyCompanyType)
    TextView tvPropertyCompanyType;
    @BindView(R.id.tvGreenRatio)
    CustomTextView tvGreenRatio;
    @BindView(R.id.tvHouseholdNum)
    CustomTextView tvHouseholdNum;
    @BindView(R.id.tvCompleteTime)
    CustomTextView tvCompleteTime;
    @BindView(R.id.tvPropertyCompanyPrice)
    CustomTextView tvPropertyCompanyPrice;
    @BindView(R.id.tvParkingLotNum)
    CustomTextView tvParkingLotNum;
    /**
     * Holds 0 until onLayoutBefore parses the colour. A colour int of 0 is fully transparent, so
     * concatenated text bound earlier would not show.
     */
    private int concatTxtColor;

    public CommunityDetailIntroHolder(Context context) {
        super(context);
    }

    public CommunityDetailIntroHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Parsed once here and reused by every bindData call instead of being parsed per value.
        concatTxtColor = Color.parseColor("#333333");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_community_detail_intro;
    }

    /**
     * Each call overwrites all six shown values. tvTitle and space are bound but left untouched
     * here.
     */
    public void bindData(ViewCommunityDetailIntroBean bean) {
        tvPropertyCompanyType.setText(bean.getPropertyCompanyType());
        tvGreenRatio.setConcatText(bean.getGreenRatio(),concatTxtColor);
        tvHouseholdNum.setConcatText(bean.getHouseholdNum(),concatTxtColor);
        tvCompleteTime.setConcatText(bean.getCompleteTime(),concatTxtColor);
        tvPropertyCompanyPrice.setConcatText(bean.getPropertyCompanyPrice(),concatTxtColor);
        tvParkingLotNum.setConcatText(bean.getParkingLotNum(),concatTxtColor);
    }
}
