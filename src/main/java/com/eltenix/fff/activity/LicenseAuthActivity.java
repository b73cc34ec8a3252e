/*
 * Shows the license authentication screen. It colours the status bar with color_yellow in
 * onLayoutBefore and uses its own layout. It then puts an AuthHeaderHolder titled 执业认证 into the
 * header container.
 */
package com.eltenix.fff.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.holder.AuthHeaderHolder;

public class LicenseAuthActivity extends BaseActivity {

    @BindView(R.id.flAuthHeader)
    FrameLayout flAuthHeader;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        setStatusBar(R.color.color_yellow);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_license_auth;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        new AuthHeaderHolder(_activity, flAuthHeader).setTitle("执业认证");
    }
}
