/*
 * Binds one hot-floor entry of the home list into a recycler row: it fills the picture, title and
 * unit text from a FloorBean and makes the whole row open the new-house detail screen for that
 * floor. The base wrapper supplies root, _activity and getItem, which bindData relies on.
 */
package com.eltenix.fff.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;

public class HomeItemHotFloorWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.FloorBean> {

    @BindView(R.id.ivFloorPic)
    ImageView ivFloorPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    public HomeItemHotFloorWrapper(BaseActivity activity) {
        super(activity);
    }

    public HomeItemHotFloorWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_item_hot_floor;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Falls back to wrap-content in both directions when the inflated root has no layout
        // params yet, so callers always receive a non-null value.
        if (root.getLayoutParams() == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            return root.getLayoutParams();
        }
    }

    @Override
    public void bindData(int position) {

        final ViewHomeBean.FloorBean item = getItem(position);

        ImageLoadUtil.load(_activity, ivFloorPic, item.getFloorPic());

        // Title is the city in square brackets followed by the floor name, e.g. city "A" and floor
        // "B" give "[A]B"; both must be non-null because String.concat throws on null.
        tvTitle.setText("[".concat(item.getCity()).concat("]").concat(item.getFloorName()));

        // Value and unit are joined with no separator, e.g. "120" and "u" give "120u".
        tvUnit.setText(item.getUnitValue().concat(item.getUnit()));

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showNewHouseDetail(_activity, item.getFloorName(), item.getFloorId());
            }
        });
    }
}
