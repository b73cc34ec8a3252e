/*
 * Fills a rent-house detail panel from a ViewRentHouseDetailBean and opens the community detail
 * screen when its image is tapped. onLayoutBefore prepares the colors, text size and shared layout
 * params that bindData and createTv rely on, so it must have run before bindData. bindData stores
 * the bean, which onClick later reads for the community name and id. It also rebuilds the row of
 * tag labels on each call.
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
import com.eltenix.fff.bean.ViewRentHouseDetailBean;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;

public class RentHouseDetailInfoHolder extends BaseHolder {

  /**
   * Tag label colors and the value text size. All are set once in onLayoutBefore.
   */
  private int textColor;
  private int textBgColor;
  private int concatTxtColor;
  private int valueTxtSize;
  /**
   * One LayoutParams instance is given to every tag TextView, so changing it changes the spacing
   * of all tags.
   */
  private LinearLayout.LayoutParams params;
  private ViewRentHouseDetailBean bean;

  @BindView(R.id.llTagContent)
  LinearLayout llTagContent;
  @BindView(R.id.tvHouseName)
  TextView tvHouseName;
  @BindView(R.id.tvRentPriceTitle)
  TextView tvRentPriceTitle;
  @BindView(R.id.tvRentPrice)
  CustomTextView tvRentPrice;
  @BindView(R.id.tvHouseType)
  TextView tvHouseType;
  @BindView(R.id.tvHouseSize)
  CustomTextView tvHouseSize;
  @BindView(R.id.space)
  Space space;
  @BindView(R.id.tvDecoration)
  CustomTextView tvDecoration;
  @BindView(R.id.tvFloor)
  CustomTextView tvFloor;
  @BindView(R.id.tvPeriod)
  CustomTextView tvPeriod;
  @BindView(R.id.tvCommunity)
  CustomTextView tvCommunity;
  @BindView(R.id.tvShowCommunityDetail)
  ImageView tvShowCommunityDetail;
  @BindView(R.id.tvHouseFaceTo)
  CustomTextView tvHouseFaceTo;
  @BindView(R.id.tvHouseUseFor)
  CustomTextView tvHouseUseFor;

  public RentHouseDetailInfoHolder(Context context) {
    super(context);
  }

  public RentHouseDetailInfoHolder(Context context, ViewGroup root) {
    super(context, root);
  }

  @Override
  public void onLayoutBefore() {
    // The background uses the same green as the text with alpha 0x19, about 10% opacity (25 of
    // 255), which gives a faint tint behind each tag.
    textColor = Color.parseColor("#25BFA7");
    textBgColor = Color.parseColor("#1925BFA7");
    concatTxtColor = Color.parseColor("#333333");
    valueTxtSize = TDevice.spToPixel(15);
    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    // A right margin of 10dp separates adjacent tags. There is no margin on the left, top or
    // bottom.
    params.setMargins(0,0, (int) TDevice.dpToPixel(10),0);
  }

  @Override
  public int onLayoutId() {
    return R.layout.view_rent_house_detail_info;
  }

  @OnClick({R.id.tvShowCommunityDetail})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvShowCommunityDetail:
        // bean comes from the last bindData call, so this works only after data has been bound.
        UIHelper.showCommunityDetail(_activity,bean.getCommunityName(),bean.getCommunityId());
        break;
    }
  }

  public void bindData(ViewRentHouseDetailBean bean) {
    this.bean = bean;
    tvHouseName.setText(bean.getHouseName());

    // A null or empty tag list hides the row entirely. Otherwise the old tags are removed first,
    // so rebinding with three tags after four leaves exactly three.
    if (bean.getTags() == null || bean.getTags().size() == 0) {
      llTagContent.setVisibility(View.GONE);
    } else {
      llTagContent.removeAllViews();
      for (String tag : bean.getTags())
        llTagContent.addView(createTv(tag));
      llTagContent.setVisibility(View.VISIBLE);
    }

    tvRentPrice.setText(bean.getRentPrice(),bean.getRentUnit(),true,valueTxtSize);
    tvHouseType.setText(bean.getHouseType());
    tvHouseSize.setText(bean.getHouseSize(),bean.getHouseSizeUnit(),true,valueTxtSize);

    tvDecoration.setConcatText(bean.getDecoration(),"-",concatTxtColor);
    tvHouseFaceTo.setConcatText(bean.getHouseFaceTo(),"-",concatTxtColor);
    tvFloor.setConcatText(bean.getFloor(),"-",concatTxtColor);
    tvHouseUseFor.setConcatText(bean.getHouseUseFor(),"-",concatTxtColor);
    tvPeriod.setConcatText(bean.getPeriod(),"-",concatTxtColor);
    tvCommunity.setConcatText(bean.getCommunityName(),"-",concatTxtColor);
  }

  /**
   * Builds one tag label: single-line, ellipsized at the end when too long, and 9sp text, since
   * setTextSize without a unit is in sp. It uses the tag colors and shares the common params.
   */
  private TextView createTv(String txt) {
    TextView tv = new TextView(_activity);
    tv.setLayoutParams(params);
    tv.setTextColor(textColor);
    tv.setBackgroundColor(textBgColor);
    tv.setSingleLine(true);
    tv.setTextSize(9);
    tv.setEllipsize(TextUtils.TruncateAt.END);
    tv.setText(txt);
    return tv;
  }
}
