/*
 * Fills a community information block. onLayoutBefore prepares a 15sp text size in pixels and a
 * dark grey color. bindData then copies the name, address, sale and rent figures, period, use,
 * developer and expert avatar from a ViewCommunityDetailInfoBean into the bound views. bindData
 * relies on both prepared values, so it must run after onLayoutBefore.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewCommunityDetailInfoBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.CustomTextView;

public class CommunityDetailInfoHolder extends BaseHolder {
    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;
    @BindView(R.id.tvCommunityAddress)
    TextView tvCommunityAddress;
    @BindView(R.id.tvSaleNum)
    CustomTextView tvSaleNum;
    @BindView(R.id.tvSalePriceTitle)
    TextView tvSalePriceTitle;
    @BindView(R.id.tvSaleTitle)
    TextView tvSaleTitle;
    @BindView(R.id.tvSalePrice)
    CustomTextView tvSalePrice;
    @BindView(R.id.tvRentNum)
    CustomTextView tvRentNum;
    @BindView(R.id.tvRentPriceTitle)
    TextView tvRentPriceTitle;
    @BindView(R.id.tvRentTitle)
    TextView tvRentTitle;
    @BindView(R.id.tvRentPrice)
    CustomTextView tvRentPrice;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvPeriod)
    CustomTextView tvPeriod;
    @BindView(R.id.tvHouseUseFor)
    CustomTextView tvHouseUseFor;
    @BindView(R.id.tvDevCompany)
    CustomTextView tvDevCompany;
    @BindView(R.id.ivExpertUserIcon)
    ImageView ivExpertUserIcon;
    @BindView(R.id.llExpertContent)
    LinearLayout llExpertContent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvAskExpert)
    TextView tvAskExpert;
    /**
     * Pixel size of 15sp and the color #333333, both set in onLayoutBefore; until then both are 0.
     */
    private int sp15;
    private int concatTxtColor;

    public CommunityDetailInfoHolder(Context _activity) {
        super(_activity);
    }

    public CommunityDetailInfoHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        sp15 = TDevice.spToPixel(15f);
        concatTxtColor = Color.parseColor("#333333");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_community_detail_info;
    }

    /**
     * Registered only for tvAskExpert; the handler reads the view id and takes no action.
     */
    @OnClick({R.id.tvAskExpert,})
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Each sale and rent figure goes to CustomTextView.setText with its unit, false and sp15, and
     * the period, use and developer rows use setConcatText with concatTxtColor. The avatar is
     * loaded into ivExpertUserIcon by ImageLoadUtil, with the activity as context.
     */
    public void bindData(ViewCommunityDetailInfoBean bean) {
        tvCommunityName.setText(bean.getCommunityName());
        tvCommunityAddress.setText(bean.getCommunityAddress());
        tvSaleNum.setText(bean.getSaleNum(), bean.getSaleNumUnit(), false, sp15);
        tvSalePrice.setText(bean.getSalePrice(), bean.getSalePriceUnit(), false, sp15);
        tvRentNum.setText(bean.getRentNum(), bean.getRentNumUnit(), false, sp15);
        tvRentPrice.setText(bean.getRentPrice(), bean.getRentPriceUnit(), false, sp15);
        tvPeriod.setConcatText(bean.getPeriod(), concatTxtColor);
        tvHouseUseFor.setConcatText(bean.getHouseUseFor(), concatTxtColor);
        tvDevCompany.setConcatText(bean.getDevCompany(), concatTxtColor);
        ImageLoadUtil.loadAvatar(_activity, ivExpertUserIcon, bean.getExpertUserPic());
    }
}
