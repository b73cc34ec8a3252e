/*
 * Holds the views of the view_company_auth layout: three text inputs, several text and image
 * views, a frame, and submit and reset buttons, each bound by id. Only the layout id and the bound
 * fields are defined here, with no input handling or click behaviour.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;

public class CompanyAuthHolder extends BaseHolder {
    @BindView(R.id.etCompany)
    EditText etCompany;
    @BindView(R.id.etCompanyPhone)
    EditText etCompanyPhone;
    @BindView(R.id.etContactPhone)
    EditText etContactPhone;
    @BindView(R.id.tvBusinessLicense)
    TextView tvBusinessLicense;
    @BindView(R.id.ivAuthCode)
    ImageView ivAuthCode;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    /**
     * Typed as FrameLayout despite its prefix, so the layout must put a FrameLayout under this id
     * or binding fails.
     */
    @BindView(R.id.llAuthCode)
    FrameLayout llAuthCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvReset)
    TextView tvReset;

    public CompanyAuthHolder(Context context) {
        super(context);
    }

    public CompanyAuthHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_company_auth;
    }
}
