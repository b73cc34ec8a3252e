/*
 * Shows a user's avatar, name, origin and phone above a list of intro items. onLayoutAfter creates
 * the layout manager and adapter once and attaches them to recyclerView. bindData then fills the
 * header views and hands the item list to the adapter, so onLayoutAfter must run first. The
 * show-all view flips every item's expanded flag and relabels itself from the first item's state.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v4.widget.Space;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.ShRentHouseIntroAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewShRentHouseIntroBean;
import com.eltenix.fff.bean.ViewShRentHouseIntroItemBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

public class ShRentHouseIntroHolder extends BaseHolder{
    @BindView(R.id.ivIntroUserIcon)
    ImageView ivIntroUserIcon;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvIntroUserName)
    TextView tvIntroUserName;
    @BindView(R.id.tvIntroUserFrom)
    TextView tvIntroUserFrom;
    @BindView(R.id.tvIntroUserPhone)
    TextView tvIntroUserPhone;
    @BindView(R.id.tvShowIntroUserShop)
    TextView tvShowIntroUserShop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvShowAll)
    TextView tvShowAll;

    private ShRentHouseIntroAdapter adapter;
    private DisableScrollLinearLayoutManager layoutManager;

    public ShRentHouseIntroHolder(Context context) {
        super(context);
    }

    public ShRentHouseIntroHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_rent_house_intro;
    }
    @OnClick({R.id.tvShowIntroUserShop, R.id.tvShowAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowIntroUserShop: {
                // The shop link only shows a fixed toast; nothing else happens.
                ToastUtil.showToast("暂未开放");
                break;
            }
            case R.id.tvShowAll: {
                // Each item's flag is flipped on its own, and the label follows the first item's
                // new state: with all items collapsed, one tap expands all and sets the collapse
                // label. get(0) is reached only inside the loop, so an empty list changes nothing
                // and does not throw.
                for(ViewShRentHouseIntroItemBean bean:adapter.getData()){
                    bean.setShowAll(!bean.isShowAll());
                    if(bean.equals(adapter.getData().get(0))){
                        tvShowAll.setText(bean.isShowAll()?"收起":"展开全部");
                    }
                }
                // Full refresh so every row redraws with its flipped flag.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onLayoutAfter() {
        // Creation is guarded so repeated calls reattach the same instances instead of building
        // new ones.
        if(layoutManager==null){
            layoutManager=new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
        }
        if(adapter==null){
            adapter=new ShRentHouseIntroAdapter(_activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public void bindData(ViewShRentHouseIntroBean bean){
        ImageLoadUtil.loadAvatar(_activity,ivIntroUserIcon,bean.getUserIcon());
        tvIntroUserName.setText(bean.getUserName());
        tvIntroUserFrom.setText(bean.getUserFrom());
        tvIntroUserPhone.setText(bean.getUserPhone());
        adapter.setDataAndRefresh(bean.getHouseIntroItemBeans());
    }
}
