/*
 * Holds the view references for the real-name verification form in view_submit_real_name_auth.
 * These are the name and ID-number inputs, tvPositiveIdCard and tvNegativeIdCard, the auth-code
 * image, text and container, and the submit and reset buttons. The class has no listeners or logic
 * of its own; ButterKnife fills the fields by id once the layout exists.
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

/**
 * description：实名认证
 */

public class SubmitRealNameAuthHolder extends BaseHolder {
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tvPositiveIdCard)
    TextView tvPositiveIdCard;
    @BindView(R.id.tvNegativeIdCard)
    TextView tvNegativeIdCard;

    @BindView(R.id.ivAuthCode)
    ImageView ivAuthCode;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.llAuthCode)
    FrameLayout llAuthCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvReset)
    TextView tvReset;

    public SubmitRealNameAuthHolder(Context _context) {
        super(_context);
    }

    public SubmitRealNameAuthHolder(Context _context, ViewGroup _parent) {
        super(_context, _parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_submit_real_name_auth;
    }
}
