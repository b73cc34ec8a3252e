/*
 * Shows house types in flTypeContent through HouseTypeHolder. The holder is created before the
 * base onLayoutAfter runs and is asked to load data the first time the fragment is visible while
 * getCurrentData is still null.
 */
package com.eltenix.fff.frag;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.holder.HouseTypeHolder;

/**
 * 房型
 */
public class HouseTypeFragment extends BaseFragment {
    @BindView(R.id.flTypeContent)
    FrameLayout flTypeContent;

    private HouseTypeHolder typeHolder;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_type;
    }

    @Override
    public void onLayoutAfter() {
        typeHolder = new HouseTypeHolder(_activity, flTypeContent);
        super.onLayoutAfter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && getRootView() != null && typeHolder.getCurrentData() == null) {
            typeHolder.requestData();
        }
    }
}
