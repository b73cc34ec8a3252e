/*
 * Renders one house card in a RecyclerView list of houses from the same community, using a
 * ViewHomeBean.HomeHouseBean. It fills the image, title, community, a joined room/size/orientation
 * line, the price and up to three label chips. onLayoutBefore caches the label colors, the price
 * text size and shared layout params, which createTv and createSpanString read later during
 * bindData. Tapping the card opens a sale or rental detail screen chosen from the hosting
 * activity's type.
 */
package com.eltenix.fff.wrapper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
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
import com.eltenix.fff.activity.CommunityDetailActivity;
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;

public class ShRentSameCommunityHouseWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.HomeHouseBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHousePic)
    ImageView ivHousePic;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvUnitValue)
    TextView tvUnitValue;
    @BindView(R.id.llLabelContent)
    LinearLayout llLabelContent;


    /**
     * Shared by every label TextView built in createTv: wrap-content with a 10dp right margin to
     * space the chips apart.
     */
    private LinearLayout.LayoutParams params;
    private int textColor;
    private int textBgColor;
    /**
     * Pixel size for the bold price part in createSpanString, converted from 13sp.
     */
    private int textSize;

    public ShRentSameCommunityHouseWrapper(BaseActivity activity) {
        super(activity);
    }

    public ShRentSameCommunityHouseWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        textColor = Color.parseColor("#25BFA7");
        // Parsed as ARGB: alpha 0x19 (about 10% opacity) over the same RGB as the text color.
        textBgColor = Color.parseColor("#1925BFA7");
        textSize = TDevice.spToPixel(13F);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0,(int)(TDevice.dpToPixel(10F)), 0);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_rent_same_community_house;
    }

    @Override
    public void bindData(int position) {
        final ViewHomeBean.HomeHouseBean item = getItem(position);

        // The listener captures this position's item. In ShHouseDetailActivity or
        // RentHouseDetailActivity the target screen matches the host. In CommunityDetailActivity
        // it follows item.isShHouse(). In any other activity the click does nothing.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_activity instanceof ShHouseDetailActivity) {
                    UIHelper.showShHouseDetail(_activity, item.getHouseName(), item.getHouseId());
                } else if(_activity instanceof RentHouseDetailActivity) {
                    UIHelper.showRentHouseDetail(_activity, item.getHouseName(), item.getHouseId());
                } else if(_activity instanceof CommunityDetailActivity) {
                    if(item.isShHouse()) {
                        UIHelper.showShHouseDetail(_activity, item.getHouseName(), item.getHouseId());
                    } else {
                        UIHelper.showRentHouseDetail(_activity, item.getHouseName(), item.getHouseId());
                    }
                }
            }
        });
        ImageLoadUtil.load(_activity, ivHousePic, item.getHousePic());
        tvTitle.setText(item.getHouseName());

        // Puts " | " only between parts that are present. For example, range "3", an empty size
        // and facing "S" give "3 | S"; if all three are empty the line is empty.
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(item.getHouseNumRange())) {
            sb.append(item.getHouseNumRange());
        }

        if(!TextUtils.isEmpty(item.getHouseSizeRange())) {
            if(sb.length() > 0) {
                sb.append(" | ");
            }

            sb.append(item.getHouseSizeRange());
        }

        if(!TextUtils.isEmpty(item.getHouseFaceTo())) {
            if(sb.length() > 0) {
                sb.append(" | ");
            }

            sb.append(item.getHouseFaceTo());
        }

        tvOther.setText(sb.toString());
        tvCommunity.setText(item.getCommunity());

        // A price of "0" or an empty price shows the pending label instead of a number, so no unit
        // is appended.
        if("0".equals(item.getHousePrice()) || TextUtils.isEmpty(item.getHousePrice())) {
            tvUnitValue.setText("待定");
        } else {
            tvUnitValue.setText(createSpanString(item.getHousePrice(), item.getHousePriceUnit()));
        }


        // At most three labels are shown. The container is cleared before adding, so a recycled
        // row does not keep chips from its previous item.
        int len = item.getLabels().size();
        len = len > 3 ? 3 : len;
        // With no labels the container is only hidden; its old children stay attached until the
        // next non-empty bind clears them.
        if(len == 0) {
            llLabelContent.setVisibility(View.GONE);
        } else {
            llLabelContent.removeAllViews();
            for (int i = 0; i < len; i++) {
                llLabelContent.addView(createTv(item.getLabels().get(i)));
            }
            llLabelContent.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Concatenates price and unit, then applies the 13sp absolute size and bold only to the range
     * [0, main.length()). For example, "3500" + "/mo" styles indices 0-3 and leaves the unit in
     * the TextView's own style.
     */
    private SpannableString createSpanString(String main,String other) {
        SpannableString span = new SpannableString(main.concat(other));
        AbsoluteSizeSpan ab = new AbsoluteSizeSpan(textSize);
        span.setSpan(ab, 0, main.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan sp = new StyleSpan(Typeface.BOLD);
        span.setSpan(sp, 0, main.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    /**
     * Builds a single-line, end-ellipsized 9sp label chip, using the colors and shared params
     * cached in onLayoutBefore.
     */
    private TextView createTv(String txt) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(params);
        tv.setTextColor(textColor);
        tv.setBackgroundColor(textBgColor);
        tv.setSingleLine(true);
        tv.setTextSize(9F);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(txt);
        return tv;

    }




}
