/*
 * Shows one selectable city and, when onClick runs, fills longitude and latitude from its map
 * string before sending it through SelectCityEvent. bindData stores the item, so onClick acts on
 * the city bound last.
 */
package com.eltenix.fff.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.evnet.SelectCityEvent;

public class SelectCityWrapper extends BaseRecyclerViewWrapper<CityBean> {

    private CityBean item;

    @BindView(R.id.city)
    TextView city;

    public SelectCityWrapper(BaseActivity activity) {
        super(activity);
    }

    public SelectCityWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_city;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        city.setText(item.getAreaname());
    }

    @Override
    public void onClick(View view) {
        // An item with an empty area id sends nothing, so it cannot be picked.
        if(!TextUtils.isEmpty(item.getAreaid())){

            if(!TextUtils.isEmpty(item.getMap())){

                // The full-width comma "，" is checked before the ASCII one; the first part becomes
                // longitude and the second latitude, e.g. "113.2,23.1" gives lng "113.2" and lat
                // "23.1".
                if(item.getMap().contains("，")){

                    String[] split = item.getMap().split("，");
                    // With fewer than two parts, lng and lat are left as they were.
                    if(split.length >= 2){
                        item.setLng(split[0]);
                        item.setLat(split[1]);
                    }

                }else if(item.getMap().contains(",")){

                    String[] split = item.getMap().split(",");
                    if(split.length >= 2){
                        item.setLng(split[0]);
                        item.setLat(split[1]);
                    }

                }
            }

            SelectCityEvent.getInstance().send(item);
        }
    }
}
