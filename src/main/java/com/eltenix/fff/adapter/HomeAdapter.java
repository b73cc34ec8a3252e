/*
 * Home feed adapter that mixes several row layouts in one list by mapping each
 * ViewHomeBean.ListData entry's type to a wrapper. getItemViewType turns the item's type into a
 * view type, and the RecyclerView machinery then passes that number to createViewWrapper, so the
 * two methods must agree on the codes 1 to 4.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.wrapper.HomeEmptyWrapper;
import com.eltenix.fff.wrapper.HomeFloorNewsWrapper;
import com.eltenix.fff.wrapper.HomeHotFloorWrapper;
import com.eltenix.fff.wrapper.HomeNewsWrapper;
import com.eltenix.fff.wrapper.HomeRecommendHouseWrapper;

public class HomeAdapter extends BaseRecyclerAdapter<ViewHomeBean.ListData> {
    public HomeAdapter(BaseActivity activity){
        super(activity);
    }

    /**
     * Types 1 to 4 are passed through unchanged and any other type gives 0; with an empty list no
     * item can be read, so the base class decides instead.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;
        if(getData().size() == 0){
            result = super.getItemViewType(position);
        }else{
            ViewHomeBean.ListData listData = getItem(position);
            switch (listData.getType()) {
                case 1:
                    result = 1;
                    break;
                case 2:
                    result = 2;
                    break;
                case 3:
                    result = 3;
                    break;
                case 4:
                    result = 4;
                    break;
            }
        }
        return result;
    }

    /**
     * Codes 1 to 4 select the news, floor news, hot floor and recommended house wrappers; any
     * other code, such as the 0 that getItemViewType returns for an item of type 7, falls through
     * to HomeEmptyWrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewHomeBean.ListData> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return 1 == type ? new HomeNewsWrapper(_activity,parent)
                :2 == type ? new HomeFloorNewsWrapper(_activity,parent)
                :3 == type ? new HomeHotFloorWrapper(_activity,parent)
                :4 == type ? new HomeRecommendHouseWrapper(_activity,parent)
                : new HomeEmptyWrapper(_activity,parent);
    }
}
