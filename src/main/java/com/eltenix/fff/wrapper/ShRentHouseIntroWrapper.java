/*
 * Shows one intro point as a heading and a description; each view is hidden when its text is
 * empty, and the description is cut to six lines unless the item asks to show it all.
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
import com.eltenix.fff.bean.ViewShRentHouseIntroItemBean;

public class ShRentHouseIntroWrapper extends BaseRecyclerViewWrapper<ViewShRentHouseIntroItemBean> {

    @BindView(R.id.tvPoint)
    TextView tvPoint;

    @BindView(R.id.tvPointDesc)
    TextView tvPointDesc;

    public ShRentHouseIntroWrapper(BaseActivity activity) {
        super(activity);
    }

    public ShRentHouseIntroWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_rent_house_intro;
    }

    @Override
    public void bindData(int position) {

        ViewShRentHouseIntroItemBean item = getItem(position);

        // Visibility is set in both branches, so a recycled row does not keep the state of its
        // previous item.
        if(!TextUtils.isEmpty(item.getPoint())){
            tvPoint.setText(item.getPoint());
            tvPoint.setVisibility(View.VISIBLE);
        }else{
            tvPoint.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getPointDesc())){
            tvPointDesc.setText(item.getPointDesc());
            // Integer.MAX_VALUE in effect lifts the line limit; otherwise at most 6 lines are
            // shown.
            if(item.isShowAll()){
                tvPointDesc.setMaxLines(Integer.MAX_VALUE);
            }else{
                tvPointDesc.setMaxLines(6);
            }
            tvPointDesc.setVisibility(View.VISIBLE);
        }else{
            // An empty description hides the view but leaves its previous text and line limit in
            // place.
            tvPointDesc.setVisibility(View.GONE);
        }

    }
}
