/*
 * Binds a CityBean row by showing only its area name in the title view; it has no click handling.
 */
package com.eltenix.fff.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CityBean;

public class SelectCityTitleWrapper extends BaseRecyclerViewWrapper<CityBean> {

    @BindView(R.id.title)
    TextView title;

    public SelectCityTitleWrapper(BaseActivity activity) {
        super(activity);
    }

    public SelectCityTitleWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_city_title;
    }

    @Override
    public void bindData(int position) {
        // Only getAreaname is read; the id and map fields play no part in this row.
        title.setText(getItem(position).getAreaname());
    }
}
