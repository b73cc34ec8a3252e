/*
 * Screen for posting a second-hand housing community inquiry; it only gives BaseActivity its
 * layout.
 */
package com.eltenix.fff.activity;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;

/**
 * 发布二手房社区咨询
 */

public class ReleaseCommunityActivity extends BaseActivity {
    public static final String BUNDLE_KEY_COMMUNITY_ID = "communityId";

    @Override
    protected int onLayoutId() {
        return R.layout.activity_release_community;
    }
}
