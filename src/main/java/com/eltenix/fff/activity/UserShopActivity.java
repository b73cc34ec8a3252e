/*
 * Screen that only inflates activity_user_shop; all of its behaviour comes from BaseActivity and
 * the layout.
 */
package com.eltenix.fff.activity;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;

public class UserShopActivity extends BaseActivity {
    @Override
    protected int onLayoutId() {
        return R.layout.activity_user_shop;
    }
}
