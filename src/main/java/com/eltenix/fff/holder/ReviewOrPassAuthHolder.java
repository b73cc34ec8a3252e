/*
 * Holds the views of the auth review layout: a status label, two text fields and two images,
 * inflated from view_review_or_pass_auth.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;

public class ReviewOrPassAuthHolder extends BaseHolder {

  @BindView(R.id.tvState)
  TextView tvState;
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tvIdCard)
  TextView tvIdCard;
  @BindView(R.id.ivPositivePic)
  ImageView ivPositivePic;
  @BindView(R.id.ivNegativePic)
  ImageView ivNegativePic;

  /**
   * setState pairs each text with the label's selected flag: true goes with passTxt, false with
   * reviewTxt.
   */
  private String reviewTxt = "正在审核证件...";
  private String passTxt = "审核通过";

  /**
   * 设置审核状态  true ,审核通过  false 正在审核证件...
   * @param isPass
   */
  private void setState(boolean isPass) {
    tvState.setSelected(isPass);
    tvState.setText(isPass ? passTxt : reviewTxt);
  }

  public ReviewOrPassAuthHolder(Context context) {
    super(context);
  }

  public ReviewOrPassAuthHolder(Context context, ViewGroup root) {
    super(context, root);
  }

  @Override
  public int onLayoutId() {
    return R.layout.view_review_or_pass_auth;
  }
}
