/*
 * Hosts the comment list for one new house inside flCommentContent and leaves loading and drawing
 * to HouseCommentHolder. The holder is created after layout, and the first load of page "1" waits
 * until the fragment becomes visible with no data yet. A SubmitCommentAndQaSuccessEvent flagged as
 * a comment forces a reload. The event-bus registration lasts from onCreate to onDestroy.
 */
package com.eltenix.fff.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.evnet.SubmitCommentAndQaSuccessEvent;
import com.eltenix.fff.holder.HouseCommentHolder;
import com.eltenix.fff.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新房的点评
 */
public class HouseCommentFragment extends BaseFragment {


    @BindView(R.id.flCommentContent)
    FrameLayout flCommentContent;
    private HouseCommentHolder holder;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_comment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        holder = new HouseCommentHolder(_activity, flCommentContent);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // getRootView guards against calls made before the view exists. The null-data check keeps
        // repeated visibility changes from fetching again once the holder has data.
        if (isVisible && getRootView() != null && holder.getData() == null) {
            holder.requestData(getIntentStr("houseId"), "1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubmitCommentAndQaSuccessEvent event) {
        if (event.isComment()) {
            holder.requestData(getIntentStr("houseId"), "1");
        }
    }
}
