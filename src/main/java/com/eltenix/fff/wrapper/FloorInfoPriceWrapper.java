/*
 * Shows one price-history row for a building: date, price per square metre, and a note. A date
 * conversion that throws a RuntimeException is replaced by today's date, and an empty price by a
 * "no record" text.
 */
package com.eltenix.fff.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.HouseInfoBean;
import com.eltenix.fff.util.DateUtil;

public class FloorInfoPriceWrapper extends BaseRecyclerViewWrapper<HouseInfoBean.PlistBean> {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceDec)
    TextView tvPriceDec;

    public FloorInfoPriceWrapper(BaseActivity activity) {
        super(activity);
    }

    public FloorInfoPriceWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_floor_info_price;
    }

    @Override
    public void bindData(int position) {
        // If millisToString throws any RuntimeException for the stored add time, the row shows the
        // current date instead.
        try{
            tvTime.setText(DateUtil.millisToString(getItem(position).getAddtime(),"yyyy-MM-dd"));
        }catch(RuntimeException e){
            tvTime.setText(DateUtil.millisToString(System.currentTimeMillis(),"yyyy-MM-dd"));
        }

        // An empty or null price shows 没有记录; otherwise the unit 元/m² is appended, so "8000"
        // becomes "8000元/m²".
        tvPrice.setText(TextUtils.isEmpty(getItem(position).getPrice()) ? "没有记录": getItem(position).getPrice().concat("元/m²"));
        tvPriceDec.setText(getItem(position).getNote());
    }
}
