/*
 * Renders a recommended-house card on the home screen from a HomeHouseBean: picture, name, a
 * summary line of room range, size range and orientation, the community, a styled price and up to
 * three label chips. onLayoutBefore precomputes colors, pixel sizes and one shared LayoutParams
 * that createTv and createSpanString read during bindData, so it has to run before any bind.
 * Tapping the card opens the second-hand or the rental detail screen, depending on isShHouse.
 */
package com.eltenix.fff.wrapper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;

/**
 * 项目：FFF
 * Desc 首页-》推荐房源item
 */
public class HomeItemRecommendHouseWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.HomeHouseBean> {

    @BindView(R.id.tvUnitValue)
    TextView tvUnitValue;
    @BindView(R.id.ivHousePic)
    ImageView ivHousePic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNumAndSizeRange)
    TextView tvNumAndSizeRange;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.llLabelContent)
    LinearLayout llLabelContent;

    private int textColor;
    private int textBgColor;
    private int textSize;
    private LinearLayout.LayoutParams params;
    private int dp2, dp1;

    public HomeItemRecommendHouseWrapper(BaseActivity activity) {
        super(activity);
    }

    public HomeItemRecommendHouseWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        textColor = Color.parseColor("#25BFA7");
        // Same RGB as textColor with alpha 0x19, giving a faint tint behind each label.
        textBgColor = Color.parseColor("#1925BFA7");
        // 13sp converted to pixels, because AbsoluteSizeSpan built from an int takes a pixel size.
        textSize = TDevice.spToPixel(13.0f);
        dp2 = (int) TDevice.dpToPixel(2.0f);
        dp1 = (int) TDevice.dpToPixel(1.0f);

        // One LayoutParams instance with a 10dp right margin is shared by every label created in
        // createTv, spacing the chips apart.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, (int) TDevice.dpToPixel(10.0f), 0);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_item_recommend_house;
    }

    @Override
    public void bindData(int position) {


        final ViewHomeBean.HomeHouseBean item = getItem(position);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isShHouse()) {
                    UIHelper.showShHouseDetail(_activity, item.getHouseName(), item.getHouseId());
                } else {
                    UIHelper.showRentHouseDetail(_activity, item.getHouseName(), item.getHouseId());
                }
            }
        });

        ImageLoadUtil.load(_activity, ivHousePic, item.getHousePic());

        tvTitle.setText(item.getHouseName());

        // Joins the non-empty parts among room range, size range and orientation with " | "; the
        // builder is created lazily so no leading separator appears. E.g. "A", empty, "C" give "A
        // | C", and three empty parts give a blank line.
        StringBuilder builder = null;
        if (!TextUtils.isEmpty(item.getHouseNumRange())) {
            builder = new StringBuilder();
            builder.append(item.getHouseNumRange());
        }
        if (!TextUtils.isEmpty(item.getHouseSizeRange())) {
            if (builder != null) {
                builder.append(" | ");
                builder.append(item.getHouseSizeRange());
            } else {
                builder = new StringBuilder();
                builder.append(item.getHouseSizeRange());
            }
        }
        if (!TextUtils.isEmpty(item.getHouseFaceTo())) {
            if (builder != null) {
                builder.append(" | ");
                builder.append(item.getHouseFaceTo());
            } else {
                builder = new StringBuilder();
                builder.append(item.getHouseFaceTo());
            }
        }
        if (builder != null) {
            tvNumAndSizeRange.setText(builder.toString());
        } else {
            tvNumAndSizeRange.setText("");
        }
        tvCommunity.setText(item.getCommunity());

        // A price of "0" or an empty price shows the fixed text 待定 instead of a number.
        if (!"0".equals(item.getHousePrice()) && !TextUtils.isEmpty(item.getHousePrice())) {
            tvUnitValue.setText(createSpanString(item.getHousePrice(), item.getHousePriceUnit()));
        } else {
            tvUnitValue.setText("待定");
        }

        //处理label
        int count = item.getLabels().size();
        // At most three labels are shown.
        if (count > 3) {
            count = 3;
        }
        // With no labels the container is only hidden; its old children stay until a later bind
        // that has labels clears them.
        if (count == 0) {
            llLabelContent.setVisibility(View.GONE);
        } else {
            // Clearing first matters because wrappers are reused; without it chips from a
            // previously bound house would pile up.
            llLabelContent.removeAllViews();
            for (int i = 0; i < count; i++) {
                llLabelContent.addView(createTv(item.getLabels().get(i)));
            }
            llLabelContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds value followed by unit, with only the value part bold at textSize pixels while the
     * unit keeps the TextView's own size. E.g. "350" and "u" give "350u" with characters 0 to 2
     * styled.
     */
    private SpannableString createSpanString(String value, String unit) {
        SpannableString spanString = new SpannableString(value.concat(unit));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);

        spanString.setSpan(sizeSpan, 0, value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(bold, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to make text bold
        return spanString;
    }

    /**
     * Creates one label chip: 11sp single-line text ellipsized at the end, tinted background, 2dp
     * by 1dp padding, and the shared params for its right margin.
     */
    private TextView createTv(String txt) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(params);
        tv.setTextColor(textColor);
        tv.setBackgroundColor(textBgColor);
        tv.setSingleLine(true);
        tv.setTextSize(11.0f);
        tv.setPadding(dp2, dp1, dp2, dp1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(txt);
        return tv;
    }
}
