/*
 * Shows a vertical list of rows, each a SameTvLinearLayout holding a name TextView and a value
 * TextView, built from SameViewsBean entries. Callers queue names, values, a shared style and
 * per-row overrides through the chained setters, then call create() to build the child views. Each
 * row keeps its bean as its tag, and onDraw copies every bean's current value into its row. That
 * is how setItemValues can change values after create(): it edits the beans and then invalidates.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltenix.fff.bean.SameViewsBean;
import com.eltenix.fff.bean.SameViewsStyleBean;
import com.eltenix.fff.util.TDevice;

import java.util.ArrayList;
import java.util.Map;

/**
 * 两文字相同样式自定义视图
 */
public class SameViewsLayout extends LinearLayout {

    /**
     * Style used for every row that has no entry in specialStyleMap; the default sets only a 10 dp
     * bottom padding.
     */
    private SameViewsStyleBean commonStyle = new SameViewsStyleBean.Builder().setPaddingBottom((int) TDevice.dpToPixel(10)).create();
    /**
     * Keyed by row index in beans; an entry replaces commonStyle for that row entirely, and its
     * fields are not merged with the common ones.
     */
    public Map<Integer, SameViewsStyleBean> specialStyleMap = new ArrayMap<>();
    public ArrayList<SameViewsBean> beans = new ArrayList<>();
    public LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    public LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    private String defaultValue;

    public SameViewsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // A LinearLayout skips onDraw unless this is cleared, and onDraw is what pushes updated
        // bean values into the rows.
        setWillNotDraw(false);
    }

    public SameViewsLayout(Context context) {
        this(context, null);
    }

    public SameViewsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SameViewsLayout setCommonStyle(SameViewsStyleBean commonStyle) {
        this.commonStyle = commonStyle;
        return this;
    }

    public SameViewsLayout setSpecialStyle(int index, SameViewsStyleBean specialStyle) {
        specialStyleMap.put(index, specialStyle);
        return this;
    }

    /**
     * 设置所有属性，注：一旦使用了该方法添加属性名，则在使用到create()方法之前也都要用到该方法来添加属性值
     *
     * @param itemNames 属性名
     * @return this
     */
    public SameViewsLayout addItemNames(String... itemNames) {
        for (String itemName : itemNames) {
            SameViewsBean bean = new SameViewsBean();
            bean.setItemName(itemName);
            // A default set earlier is applied at add time, and setDefaultValue covers beans added
            // before it, so the two calls work in either order.
            if (!TextUtils.isEmpty(defaultValue)) {
                bean.setItemValue(defaultValue);
            }
            beans.add(bean);
        }
        return this;
    }

    /**
     * 设置没有明确指定值的项的默认值
     *
     * @param defaultValue str
     * @return this
     */
    public SameViewsLayout setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        for (SameViewsBean bean : beans) {
            // Only beans that have no value yet take the default; values already set are kept.
            if (TextUtils.isEmpty(bean.getItemValue())) {
                bean.setItemValue(defaultValue);
            }
        }
        return this;
    }

    public void setItemValues(String... itemValues) {
        // Values map to beans by position: extra values are ignored, and beans past the end of
        // itemValues keep their value. For example, three beans and two values update beans 0 and
        // 1 only.
        for (int i = 0; i < beans.size(); i++) {
            if (i < itemValues.length) {
                beans.get(i).setItemValue(itemValues[i]);
            } else {
                break;
            }
        }
        // Triggers onDraw, which copies the new bean values into the value TextViews.
        invalidate();
    }

    /**
     * 生产实例，普通操作需要放在这之前，直接操作无效
     */
    public void create() {
        // Each call appends one row per bean without removing existing children, so names, values
        // and styles must be set before the first call.
        for (int i = 0; i < beans.size(); i++) {
            SameViewsBean bean = beans.get(i);
            // A null result means this row uses commonStyle for its padding, colours and text
            // sizes.
            SameViewsStyleBean specialStyle = specialStyleMap.get(i);
            SameTvLinearLayout item = new SameTvLinearLayout(getContext());
            item.setLayoutParams(itemParams);
            item.setPadding(specialStyle == null ? commonStyle.getPaddingLeft() : specialStyle.getPaddingLeft()
                    , specialStyle == null ? commonStyle.getPaddingTop() : specialStyle.getPaddingTop()
                    , specialStyle == null ? commonStyle.getPaddingRight() : specialStyle.getPaddingRight()
                    , specialStyle == null ? commonStyle.getPaddingBottom() : specialStyle.getPaddingBottom());
            item.setOrientation(LinearLayout.HORIZONTAL);
            TextView tvItemName = new TextView(getContext());
            tvItemName.setLayoutParams(nameParams);
            tvItemName.setText(bean.getItemName());
            tvItemName.setTextColor(specialStyle == null ? commonStyle.getItemNameColor() : specialStyle.getItemNameColor());
            tvItemName.setTextSize(specialStyle == null ? commonStyle.getItemNameSize() : specialStyle.getItemNameSize());
            item.addView(tvItemName);
            TextView tvItemValue = new TextView(getContext());
            tvItemValue.setLayoutParams(itemParams);
            tvItemValue.setText(bean.getItemValue());
            tvItemValue.setTextColor(specialStyle == null ? commonStyle.getItemValueColor() : specialStyle.getItemValueColor());
            tvItemValue.setTextSize(specialStyle == null ? commonStyle.getItemValueSize() : specialStyle.getItemValueSize());
            item.addView(tvItemValue);
            // The tag links the row to its bean so that onDraw can refresh the value text later.
            item.setTag(bean);
            addView(item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SameTvLinearLayout) {
                SameTvLinearLayout item = ((SameTvLinearLayout) getChildAt(i));
                // Only rows built by create() match: a bean tag and exactly two children, with the
                // value TextView second.
                if (item.getTag() != null && item.getTag() instanceof SameViewsBean && item.getChildCount() == 2 && item.getChildAt(1) instanceof TextView) {
                    ((TextView) item.getChildAt(1)).setText(((SameViewsBean) item.getTag()).getItemValue());
                }
            }
        }
    }
}
