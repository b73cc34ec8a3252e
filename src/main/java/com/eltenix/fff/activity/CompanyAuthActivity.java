/*
 * Shows the company verification screen: before layout the status bar is set to the yellow color,
 * and after layout an AuthHeaderHolder fills the header container with the title for company
 * verification.
 */
package com.eltenix.fff.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.holder.AuthHeaderHolder;

public class CompanyAuthActivity extends BaseActivity {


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
        return R.layout.activity_company_auth;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        AuthHeaderHolder authHeaderHolder = new AuthHeaderHolder(_activity, flAuthHeader);
        authHeaderHolder.setTitle("企业认证");
    }
}
