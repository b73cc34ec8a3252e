/*
 * Real-name verification screen. Before layout it colours the status bar yellow. After layout it
 * fills the header frame with an AuthHeaderHolder carrying the verification title.
 */
package com.eltenix.fff.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.holder.AuthHeaderHolder;

/**
 * 实名认证
 */

public class RealNameAuthActivity extends BaseActivity {
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.flAuthHeader)
    FrameLayout flAuthHeader;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        setStatusBar(R.color.color_yellow);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        new AuthHeaderHolder(_activity, flAuthHeader).setTitle("实名认证");
    }
}
