/*
 * Binds a ViewHouseListItemBean into a recommended-house row: picture, name, area, registered
 * name, a price with enlarged bold digits, and up to three feature tags built as TextViews at
 * runtime. onLayoutBefore prepares the colors, price text size and shared tag layout params.
 * bindData, createSpanString and createTv all read these, so onLayoutBefore must run before any
 * bind. Tapping the row opens the new-house detail for that house.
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
import com.eltenix.fff.bean.ViewHouseListItemBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;

/**
 * 楼盘列表子项
 */
public class HouseDetailRecommendWrapper extends BaseRecyclerViewWrapper<ViewHouseListItemBean> {

    @BindView(R.id.ivHousePic)
    ImageView ivHousePic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llLabelContent)
    LinearLayout llLabelContent;
    @BindView(R.id.tvRegisteredName)
    TextView tvRegisteredName;
    @BindView(R.id.tvUnitValue)
    TextView tvUnitValue;

    /**
     * Set once in onLayoutBefore and reused for every tag and every price span.
     */
    private int textColor;
    private int textBgColor;
    private int textSize;
    /**
     * One params object shared by all tags, giving each tag a right margin of
     * TDevice.dpToPixel(10).
     */
    private LinearLayout.LayoutParams params;

    public HouseDetailRecommendWrapper(BaseActivity context) {
        super(context);
    }

    public HouseDetailRecommendWrapper(BaseActivity context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        textColor = Color.parseColor("#25BFA7");
        // The same color as textColor with alpha 0x19, about 10% opacity, drawn behind each tag.
        textBgColor = Color.parseColor("#1925BFA7");
        // Used by AbsoluteSizeSpan, which treats an int size as pixels.
        textSize = TDevice.spToPixel(14);
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, (int) TDevice.dpToPixel(10), 0);

    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_detail_recommend;
    }

    @Override
    public void bindData(int position) {
        // Final so the click listener can capture the bean bound here.
        final ViewHouseListItemBean item = getItem(position);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showNewHouseDetail(_activity, item.getHouseName(), item.getHouseId());
            }
        });
        ImageLoadUtil.load(_activity, ivHousePic, item.getHousePic());
        tvTitle.setText(item.getHouseName());
        tvAddress.setText(item.getArea());
        tvRegisteredName.setText(item.getRegisteredName());
        tvUnitValue.setText(createSpanString(item.getHousePrice(), item.getHousePriceUnit()));
        // At most three tags are shown: five labels show the first three, and no labels hides the
        // tag row.
        int lableSize = item.getLabels().size();
        if (lableSize > 3) {
            lableSize = 3;
        }
        // While the row is hidden its old tag views stay in place unseen; the next non-empty bind
        // removes them before adding new ones.
        if (lableSize == 0) {
            llLabelContent.setVisibility(View.GONE);
        } else {
            //特点标签，只显示3个
            llLabelContent.removeAllViews();
            for (int i = 0; i < lableSize; i++) {
                llLabelContent.addView(createTv(item.getLabels().get(i)));
            }
            llLabelContent.setVisibility(View.VISIBLE);
        }
    }

    private SpannableString createSpanString(String priceStr, String unit) {
        // Only the price part is styled. Example: price "12000" and unit "/m2" give "12000/m2"
        // with size and bold on the first five characters, so the unit keeps the TextView's own
        // size.
        SpannableString sps = new SpannableString(priceStr.concat(unit));
        AbsoluteSizeSpan avgPricespan = new AbsoluteSizeSpan(textSize);
        // A SpannableString's text cannot change, so the inclusive and exclusive flags behave
        // alike here.
        sps.setSpan(avgPricespan, 0, priceStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan styticPricespan = new StyleSpan(Typeface.BOLD);
        sps.setSpan(styticPricespan, 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sps;
    }

    private TextView createTv(String txt) {
        // Each tag is a single-line TextView of size 9 in sp that ends with an ellipsis when its
        // text is too long.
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
