/*
 * Recycler adapter for the PlistBean entries nested in HouseInfoBean that builds a
 * FloorInfoPriceWrapper for each row.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.HouseInfoBean;
import com.eltenix.fff.wrapper.FloorInfoPriceWrapper;

public class FloorInfoPriceAdapter extends BaseRecyclerAdapter<HouseInfoBean.PlistBean> {
    public FloorInfoPriceAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is not consulted, so every price row shares one wrapper class.
     */
    @Override
    protected BaseRecyclerViewWrapper<HouseInfoBean.PlistBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new FloorInfoPriceWrapper(_activity,parent);
    }
}
