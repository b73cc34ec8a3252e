/*
 * Supplies only the layout view_license_auth to BaseHolder; the holder has no bound views, data or
 * click handling of its own.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;

public class LicenseAuthHolder extends BaseHolder {

    public LicenseAuthHolder(Context context) {
        super(context);
    }

    public LicenseAuthHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_license_auth;
    }

}
