/*
 * Counterpart of HouseCommentFragment for questions and answers. HouseQaHolder is built after
 * layout and fills flQaContent, and the first load of page "1" waits until the fragment is visible
 * with no data. The fragment listens on the event bus from onCreate to onDestroy.
 */
package com.eltenix.fff.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.evnet.SubmitCommentAndQaSuccessEvent;
import com.eltenix.fff.holder.HouseQaHolder;
import com.eltenix.fff.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新房的问答
 */
public class HouseQaFragment extends BaseFragment {


    @BindView(R.id.flQaContent)
    FrameLayout flQaContent;
    private HouseQaHolder holder;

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
    protected int onLayoutId() {
        return R.layout.frag_house_qa;
    }

    @Override
    public void onLayoutAfter() {
        holder = new HouseQaHolder(_activity, flQaContent);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && getRootView() != null && holder.getData() == null) {
            holder.requestData(getIntentStr("houseId"), "1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubmitCommentAndQaSuccessEvent event) {
        // The same SubmitCommentAndQaSuccessEvent reaches both fragments. This one reloads only
        // when the event is not a comment, leaving comments to HouseCommentFragment.
        if (!event.isComment()) {
            holder.requestData(getIntentStr("houseId"), "1");
        }
    }

}
