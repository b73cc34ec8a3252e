/*
 * Binds one house-type row: bindData reads the item at the given position and fills the picture,
 * name, number range, size and price views, which HouseTypeWrapper_ViewBinding assigns. Every view
 * is set on every bind, including the empty-size branch, so a recycled row never keeps text from
 * its previous item.
 */
package com.eltenix.fff.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.util.ImageLoadUtil;

public class HouseTypeWrapper extends BaseRecyclerViewWrapper<ViewHouseTypeBean> {

    /**
     * These view fields stay non-private because HouseTypeWrapper_ViewBinding writes them directly
     * from the same package.
     */
    @BindView(R.id.ivTypePic)
    ImageView ivTypePic;

    @BindView(R.id.tvNumRange)
    TextView tvNumRange;

    @BindView(R.id.tvHouseSize)
    TextView tvHouseSize;

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;

    @BindView(R.id.tvHousePrice)
    TextView tvHousePrice;

    public HouseTypeWrapper(BaseActivity activity) {
        super(activity);
    }

    public HouseTypeWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_type;
    }

    @Override
    public void bindData(int position) {

        ImageLoadUtil.load(_activity, ivTypePic, getItem(position).getHouseTypePic());

        tvTypeName.setText(getItem(position).getHouseTypeName());

        tvNumRange.setText(getItem(position).getHouseNumRange());

        // The "约" prefix is added only when a size is present. With an empty size, this view's
        // text is cleared.
        if(!TextUtils.isEmpty(getItem(position).getHouseSize())){
            tvHouseSize.setText("约".concat(getItem(position).getHouseSize()));
        } else {
            tvHouseSize.setText("");
        }

        // The price string is shown exactly as the bean holds it, with no prefix or formatting.
        tvHousePrice.setText(getItem(position).getHousePrice());
    }

}
