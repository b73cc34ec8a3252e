/*
 * Binds a ViewHouseTypeBean into a house-type row using item_house_detail_type. The type picture
 * is loaded with ImageLoadUtil.load, and the values of getHouseTypeName, getHouseNumRange and
 * getHouseSize go into three TextViews.
 */
package com.eltenix.fff.wrapper;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.util.ImageLoadUtil;

/**
 * 楼盘户型列表子项
 */
public class HouseDetailTypeWrapper extends BaseRecyclerViewWrapper<ViewHouseTypeBean> {

    @BindView(R.id.ivTypePic)
    ImageView ivTypePic;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvNumRange)
    TextView tvNumRange;
    @BindView(R.id.tvHouseSize)
    TextView tvHouseSize;

    public HouseDetailTypeWrapper(BaseActivity context) {
        super(context);
    }

    public HouseDetailTypeWrapper(BaseActivity context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_detail_type;
    }

    @Override
    public void bindData(int position) {
        // All four views are set on every bind, so a recycled row shows only the current type.
        ImageLoadUtil.load(_activity, ivTypePic, getItem(position).getHouseTypePic());
        tvTypeName.setText(getItem(position).getHouseTypeName());
        tvNumRange.setText(getItem(position).getHouseNumRange());
        tvHouseSize.setText(getItem(position).getHouseSize());
    }
}
