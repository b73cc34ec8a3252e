/*
 * Shows a community's title and area; a tap on the root layout closes the activity and sends the
 * item bound last, together with the activity's "fromTag" intent string, through
 * SelectCommunityEvent.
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
import com.eltenix.fff.bean.CommunityListBean;
import com.eltenix.fff.evnet.SelectCommunityEvent;

public class SelectCommunityWrapper extends BaseRecyclerViewWrapper<CommunityListBean.ListBean> {

    /**
     * Set in bindData and read in onClick, so a click reports the community this row shows now.
     */
    private CommunityListBean.ListBean item;

    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;

    @BindView(R.id.tvArea)
    TextView tvArea;

    @BindView(R.id.root)
    LinearLayout root;

    public SelectCommunityWrapper(BaseActivity activity) {
        super(activity);
    }

    public SelectCommunityWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_community;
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
                // finish only asks the activity to close, so getIntentStr can still read its
                // intent on the next line of the same call.
                _activity.finish();
                SelectCommunityEvent.getInstance().send(item,_activity.getIntentStr("fromTag"));
                break;
        }
    }
}
