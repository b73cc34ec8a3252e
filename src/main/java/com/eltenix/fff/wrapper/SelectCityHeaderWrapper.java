/*
 * Shows the header of a city picker: bindData writes the item's area name into tvCurrentCity, and
 * a click on it sends that item through the SelectCityEvent singleton. onLayoutBefore precomputes
 * pixel sizes and one MarginLayoutParams that createFlowLChild applies to each city chip it adds
 * to the FlowLayout. Each chip carries its CityBean as a tag and sends it on click, so both paths
 * report through the same event.
 */
package com.eltenix.fff.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.FlowLayout;

import java.util.List;

public class SelectCityHeaderWrapper extends BaseRecyclerViewWrapper<CityBean> {

    private CityBean item;

    @BindView(R.id.tvCurrentCity)
    TextView tvCurrentCity;

    @BindView(R.id.tvHot)
    TextView tvHot;

    @BindView(R.id.flowL)
    FlowLayout flowL;

    /**
     * Horizontal padding of each chip: 30dp converted to pixels by TDevice.
     */
    private int dp30;

    /**
     * One instance is shared by every chip: wrap-content wide, 29dp high, with 7dp right and top
     * margins.
     */
    private ViewGroup.MarginLayoutParams params;

    public SelectCityHeaderWrapper(BaseActivity activity) {
        super(activity);
    }

    public SelectCityHeaderWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dp30 = (int) TDevice.dpToPixel(30);
        params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TDevice.dpToPixel(29));
        params.rightMargin = (int)TDevice.dpToPixel(7);
        params.topMargin = (int)TDevice.dpToPixel(7);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_city_header;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvCurrentCity.setText(item.getAreaname());
    }

    /**
     * Reached through the binding class's listener on tvCurrentCity; it sends the item stored by
     * the latest bindData.
     */
    @Override
    @OnClick(R.id.tvCurrentCity)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCurrentCity:
                SelectCityEvent.getInstance().send(item);
                break;
        }
    }

    private void createFlowLChild(List<CityBean> bean, FlowLayout flowLayout) {

        // Existing chips are removed first, so repeated calls replace the list instead of
        // appending to it.
        flowLayout.removeAllViews();

        for (int i = 0; i < bean.size(); i++) {
            CityBean cityBean = bean.get(i);
            TextView tv = new TextView(_activity);
            tv.setText(cityBean.getAreaname());
            tv.setTextColor(Color.BLACK);
            // The tag lets the listener read the city back from the clicked view.
            tv.setTag(cityBean);
            tv.setPadding(dp30,0,dp30,0);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(params);
            tv.setTextSize(15);
            tv.setBackgroundResource(R.drawable.bg_floor_info_price_title);
            flowLayout.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectCityEvent.getInstance().send((CityBean)view.getTag());
                }
            });
        }
        // The hot-city label and the layout are made visible after the loop, even when the list
        // was empty.
        tvHot.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
    }
}
