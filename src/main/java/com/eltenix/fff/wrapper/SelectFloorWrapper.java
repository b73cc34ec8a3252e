/*
 * Shows a FloorBean's title and area; a tap on the root layout closes the activity and sends the
 * item through SelectFloorEvent.
 */
package com.eltenix.fff.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.FloorListBean;
import com.eltenix.fff.evnet.SelectFloorEvent;

public class SelectFloorWrapper extends BaseRecyclerViewWrapper<FloorListBean.FloorBean> {

    /**
     * The floor bound last, which onClick sends; it is null until bindData has run once.
     */
    private FloorListBean.FloorBean item;

    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;

    @BindView(R.id.tvArea)
    TextView tvArea;

    @BindView(R.id.root)
    LinearLayout root;

    public SelectFloorWrapper(BaseActivity activity) {
        super(activity);
    }

    public SelectFloorWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_floor;
    }

    @Override
    public void bindData(int position) {

        item = getItem(position);

        tvCommunityName.setText(item.getTitle());

        tvArea.setText(item.getArea());

    }

    @Override
    @OnClick(R.id.root)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.root:
                // Unlike the community picker, no fromTag is passed; only the floor itself is
                // sent.
                _activity.finish();
                SelectFloorEvent.getInstance().send(item);
                break;
        }
    }
}
