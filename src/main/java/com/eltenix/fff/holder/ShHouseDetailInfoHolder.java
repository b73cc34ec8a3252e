/*
 * Fills the main facts of a second-hand house listing from a ViewShHouseDetailBean. bindData
 * writes the name, price, size and other attributes into the bound views and adds one small styled
 * TextView per tag to llTagContent. The colours, value text size and tag margins set in
 * onLayoutBefore are read by bindData and createTv, so they must be ready before any data is
 * bound. bindData also keeps the bean, and onClick reads it to pass the community or the price to
 * UIHelper for the two clickable views.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewShHouseDetailBean;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;

public class ShHouseDetailInfoHolder extends BaseHolder {


    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.llTagContent)
    LinearLayout llTagContent;
    @BindView(R.id.tvHousePriceTitle)
    TextView tvHousePriceTitle;
    @BindView(R.id.tvHousePrice)
    CustomTextView tvHousePrice;
    @BindView(R.id.ivCalculate)
    ImageView ivCalculate;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvHouseFaceTo)
    CustomTextView tvHouseFaceTo;
    @BindView(R.id.tvFloorType)
    CustomTextView tvFloorType;
    @BindView(R.id.tvDecoration)
    CustomTextView tvDecoration;
    @BindView(R.id.tvCommunity)
    CustomTextView tvCommunity;
    @BindView(R.id.tvShowCommunityDetail)
    ImageView tvShowCommunityDetail;
    @BindView(R.id.tvFloor)
    CustomTextView tvFloor;
    @BindView(R.id.tvElevator)
    CustomTextView tvElevator;
    @BindView(R.id.tvPeriod)
    CustomTextView tvPeriod;

    /**
     * Last bean passed to bindData; both click cases read it, so bindData must have run before
     * either view is tapped.
     */
    private ViewShHouseDetailBean bean;
    private int textColor;
    private int textBgColor;
    private int textSize;
    private int valueTxtSize;
    private int concatTxtColor;
    private LinearLayout.LayoutParams params;



    public ShHouseDetailInfoHolder(Context context) {
        super(context);
    }

    public ShHouseDetailInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        textColor = Color.parseColor("#25BFA7");
        // Same colour as textColor with a leading alpha byte of 0x19 (25 of 255, about 10%
        // opacity), giving a faint tint behind tag text.
        textBgColor = Color.parseColor("#1925BFA7");
        concatTxtColor = Color.parseColor("#333333");
        valueTxtSize = TDevice.spToPixel(15);
        params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object is shared by every tag view: wrap-content size with a 10dp right
        // margin so neighbouring tags do not touch.
        params.setMargins(0,0,(int)TDevice.dpToPixel(10),0);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_house_detail_info;
    }

    @OnClick({R.id.tvShowCommunityDetail, R.id.ivCalculate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowCommunityDetail: {
                UIHelper.showCommunityDetail(_activity, bean.getCommunityName(), bean.getCommunityId());
                break;
            }
            case R.id.ivCalculate: {
                UIHelper.showCalculation(_activity, bean.getSalePrice(), null);
                break;
            }
        }
    }

    public void bindData(ViewShHouseDetailBean bean) {
        this.bean = bean;
        tvHouseName.setText(bean.getHouseName());
        // A null or empty tag list hides the row. removeAllViews runs only in the filled branch,
        // so tags from an earlier bean stay as hidden children until a later bean brings tags.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            llTagContent.removeAllViews();
            for (String txt : bean.getTags()) {
                llTagContent.addView(createTv(txt));
            }
            llTagContent.setVisibility(View.VISIBLE);
        } else {
            llTagContent.setVisibility(View.GONE);
        }

        // "0".equals is null-safe and TextUtils.isEmpty covers both null and "", so a price of
        // null, "" or "0" shows the fixed placeholder, while a price such as "350" is shown with
        // its sale unit at valueTxtSize.
        if("0".equals(bean.getSalePrice())||TextUtils.isEmpty(bean.getSalePrice())){
            tvHousePrice.setText("待定");
        }else {
            tvHousePrice.setText(bean.getSalePrice(), bean.getSaleUnit(), true, valueTxtSize);
        }

        tvHouseType.setText(bean.getHouseType());
        tvHouseSize.setText(bean.getHouseSize(), bean.getHouseSizeUnit(), true, valueTxtSize);
        tvHouseFaceTo.setConcatText(bean.getHouseFaceTo(), "-", concatTxtColor);
        tvFloor.setConcatText(bean.getFloor(), "-", concatTxtColor);
        tvFloorType.setConcatText(bean.getFloorType(), "-", concatTxtColor);
        tvElevator.setConcatText(bean.getElevator(), "-", concatTxtColor);
        tvDecoration.setConcatText(bean.getDecoration(), "-", concatTxtColor);
        tvPeriod.setConcatText(bean.getPeriod(), "-", concatTxtColor);
        tvCommunity.setConcatText(bean.getCommunityName(), "-", concatTxtColor);
    }

    /**
     * Builds one tag view: a single line cut with an ellipsis at the end, 9sp (setTextSize's
     * default unit), textColor on the tinted textBgColor, using the shared params.
     */
    private TextView createTv(String txt) {
        TextView textView = new TextView(_activity);
        textView.setLayoutParams(params);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(textBgColor);
        textView.setSingleLine(true);
        textView.setTextSize(9);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(txt);
        return textView;
    }
}
