/*
 * Builds a city picker list with three row kinds, where each CityBean's own type value chooses a
 * header, a section title or a plain city wrapper.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.wrapper.SelectCityHeaderWrapper;
import com.eltenix.fff.wrapper.SelectCityTitleWrapper;
import com.eltenix.fff.wrapper.SelectCityWrapper;

/**
 * 选择城市 adapter
 */

public class SelectCityAdapter extends BaseRecyclerAdapter<CityBean> {

    public SelectCityAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data the base class's view type is used; otherwise the item's getType is used.
        // For example, 1 gives SelectCityHeaderWrapper, 2 gives SelectCityTitleWrapper, and any
        // other value gives SelectCityWrapper.
        return getData().size()==0?super.getItemViewType(position):getData().get(position).getType();
    }

    @Override
    protected BaseRecyclerViewWrapper<CityBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return type == 1 ? new SelectCityHeaderWrapper(_activity, parent) : type == 2 ? new SelectCityTitleWrapper(_activity, parent) : new SelectCityWrapper(_activity, parent);
    }



}
