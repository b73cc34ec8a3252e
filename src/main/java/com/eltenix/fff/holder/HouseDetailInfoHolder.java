/*
 * Shows a house's headline info: its name, up to three tag labels, a price whose number is
 * enlarged and bold, and its address. It also handles clicks that open a calculator, a
 * nearby-services map, or a more-info screen. onLayoutBefore precomputes the layout params, colors
 * and pixel sizes that createTv and createSpanString use, so it has to run before bindData.
 * bindData stores the info bean that onClick reads.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewNewHouseDetailBean;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;

import java.util.ArrayList;

public class HouseDetailInfoHolder extends BaseHolder {

    @BindView(R.id.tvHouseName)
    TextView                         tvHouseName;

    @BindView(R.id.llTagContent)
    LinearLayout                     llTagContent;

    @BindView(R.id.tvPrice)
    TextView                         tvPrice;

    @BindView(R.id.tvCalculation)
    TextView                         tvCalculation;

    @BindView(R.id.tvAddress)
    TextView                         tvAddress;

    @BindView(R.id.ivMap)
    ImageView                        ivMap;

    @BindView(R.id.tvShowMore)
    TextView                         tvShowMore;

    private ViewNewHouseDetailBean.ViewHouseInfoBean infoBean;

    private LinearLayout.LayoutParams params;

    private int                       tvBg;

    private int                       tvColor;

    private int                       textSize;

    private int                       dp3;
    
    public HouseDetailInfoHolder(Context con) {
        super(con);
    }

    public HouseDetailInfoHolder(Context con, ViewGroup parent) {
        super(con, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // A single LayoutParams instance is shared by every tag TextView that createTv makes.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        tvBg = Color.parseColor("#F2F2F2");
        tvColor = Color.parseColor("#C0C0C0");
        dp3 = (int) TDevice.dpToPixel(3);

        // Kept in pixels because AbsoluteSizeSpan(int) reads its size as pixels.
        textSize = TDevice.spToPixel(18);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_info;
    }

    @OnClick({ R.id.tvCalculation, R.id.ivMap, R.id.tvShowMore })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tvCalculation:
            if (infoBean == null) {
                // Before bindData, the calculator opens with an empty price and no house types.
                UIHelper.showCalculation(_activity, "", null);
            }
            else {
                // An empty house-type list is passed on as null.
                UIHelper.showCalculation(_activity, infoBean.getHousePrice(), infoBean.getHouseTypes().size() != 0 ? infoBean.getHouseTypes() : null);
            }
            break;
        case R.id.ivMap:
            if (infoBean != null) {
                // Before bindData, a map click does nothing.
                UIHelper.showNearService(_activity, infoBean.getLat(), infoBean.getLon());
            }
            break;
        case R.id.tvShowMore:
            // Uses the intent's houseId rather than the bean, so this works even before bindData.
            UIHelper.showFloorInfo(_activity, _activity.getIntentStr("houseId"));
            break;
        }
    }

    public void bindData(ViewNewHouseDetailBean.ViewHouseInfoBean bean) {
        this.infoBean = bean;
        tvHouseName.setText(bean.getHouseName());
        // 标签
        llTagContent.removeAllViews();
        int count = bean.getTags().size();
        // Example: 5 tags show only the first 3, while 2 tags show both.
        if (count > 3) {
            count = 3;
        }
        for (int i = 0; i < count; i++) {
            llTagContent.addView(createTv(bean.getTags().get(i)));
        }
        tvPrice.setText(createSpanString(bean.getPrice(), bean.getUnit()));
        tvAddress.setText(bean.getAddress());
    }

    private SpannableString createSpanString(String price, String unit) {
        // Example: price "12000" plus a unit gives spans over characters 0 to 5, so only the
        // number is enlarged and bold and the unit keeps the view's own style.
        SpannableString sp = new SpannableString(price.concat(unit));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
        sp.setSpan(sizeSpan, 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan style = new StyleSpan(android.graphics.Typeface.BOLD);
        sp.setSpan(style, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private TextView createTv(String txt) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(params);
        tv.setPadding(dp3, 0, dp3, 0);
        tv.setBackgroundColor(tvBg);
        tv.setTextColor(tvColor);
        // TextView.setTextSize(float) takes sp units, so tags are 10sp while the price number is
        // sized in pixels.
        tv.setTextSize(10);
        tv.setText(txt);
        return tv;
    }

}
