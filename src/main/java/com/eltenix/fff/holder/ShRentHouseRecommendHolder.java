/*
 * Shows at most two houses in a vertical RecyclerView. onLayoutAfter builds the layout manager and
 * adapter once and attaches them, and bindData trims the list before giving it to the adapter, so
 * onLayoutAfter must run before bindData.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.ShRentSameCommunityHouseAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShRentHouseRecommendHolder extends BaseHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DisableScrollLinearLayoutManager layoutManager;
    private ShRentSameCommunityHouseAdapter adapter;

    public ShRentHouseRecommendHolder(Context context) {
        super(context);
    }

    public ShRentHouseRecommendHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_rent_house_recommend;
    }

    @Override
    public void onLayoutAfter() {
        // The null checks make repeated calls reuse the same layout manager and adapter.
        if(layoutManager==null){
            layoutManager=new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
        }
        if(adapter==null){
            adapter=new ShRentSameCommunityHouseAdapter(_activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public void bindData(List<ViewHomeBean.HomeHouseBean> data){
        // Only the first two entries are shown: a list of 5 becomes a new list holding items 0 and
        // 1, while a list of 0 to 2 entries is passed on unchanged. A null list is not accepted,
        // since size() is called on it directly.
        if(data.size()>2){
            List<ViewHomeBean.HomeHouseBean> temp=new ArrayList<>();
            for(int i=0;i<2;i++){
                temp.add(data.get(i));
            }
            adapter.setDataAndRefresh(temp);
        }else {
            adapter.setDataAndRefresh(data);
        }
    }
}
