/*
 * Supplies only a layout id to BaseFragment and adds no behaviour of its own.
 */
package com.eltenix.fff.frag;

import com.eltenix.fff.R;

/**
 * 发布小区
 */

public class ReleaseCommunityFragment extends BaseFragment {

    @Override
    protected int onLayoutId() {
        return R.layout.frag_release_community;
    }

}
