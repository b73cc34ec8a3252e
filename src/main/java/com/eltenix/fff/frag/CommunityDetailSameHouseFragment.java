/*
 * Shows at most two listings from the same community in a vertical list with a scroll-disabled
 * layout manager, under a caption that reads for sale or for rent plus a count. bindData supplies
 * the listings and the sale flag, and it must come after onLayoutAfter, which creates the adapter.
 * Tapping the caption opens the full sale or rental listing for the community id taken from the
 * intent.
 */
package com.eltenix.fff.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.ShRentSameCommunityHouseAdapter;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailSameHouseFragment extends BaseFragment{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DisableScrollLinearLayoutManager layoutManager;
    @BindView(R.id.tvShowMoreSameHouse)
    CustomTextView tvShowMoreSameHouse;
    private ShRentSameCommunityHouseAdapter adapter;
    /**
     * Set only by bindData. Until then it is false, so a tap opens the rental listing.
     */
    private boolean isSale;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_community_detail_same_house;
    }

    @Override
    public void onLayoutAfter() {
        // The manager and adapter are created once and reused if the view is laid out again, so
        // earlier data survives a rebuilt view.
        if (layoutManager == null){
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        if (adapter == null){
            adapter = new ShRentSameCommunityHouseAdapter(_activity);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tvShowMoreSameHouse)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowMoreSameHouse:
                if (isSale){
                    UIHelper.showErShouHouse(_activity,"",getIntentStr("communityId"),"","","","");
                }else {
                    UIHelper.showRentHouse(_activity,"",getIntentStr("communityId"),"","","","");
                }
                break;
        }
    }

    public void bindData(ArrayList<ViewHomeBean.HomeHouseBean> data,String num,boolean isSale){
        this.isSale = isSale;
        // The caption is set only while it is empty. A later call with a different isSale keeps
        // the first caption but still changes where the tap leads.
        if (TextUtils.isEmpty(tvShowMoreSameHouse.getOriginalText())){
            if (isSale){
                tvShowMoreSameHouse.setOriginalText("同小区在售");
            }else {
                tvShowMoreSameHouse.setOriginalText("同小区在租");
            }
        }

        // For num "5" the appended text is "5套". A null num throws.
        tvShowMoreSameHouse.setConcatText(num.concat("套"));
        // Only the first two items are shown. With five listings, a new list holding items 0 and 1
        // is passed; with two or fewer, the list goes in unchanged.
        if (data.size() > 2){
            List<ViewHomeBean.HomeHouseBean> temp = new ArrayList<>();
            for (int i = 0; i < 2; i++){
                temp.add(data.get(i));
            }
            adapter.setDataAndRefresh(temp);
        }else {
            adapter.setDataAndRefresh(data);
        }


    }
}
