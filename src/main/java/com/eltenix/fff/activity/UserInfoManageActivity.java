/*
 * Menu screen titled 资料管理 with four text rows, each opening a different profile or verification
 * screen through UIHelper; it keeps no state of its own.
 */
package com.eltenix.fff.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.TitleView;

public class UserInfoManageActivity extends BaseActivity {

    public static final int REQUST_CODE = 123;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvChangeUserData)
    TextView tvChangeUserData;
    @BindView(R.id.tvRealNameAuth)
    TextView tvRealNameAuth;
    @BindView(R.id.tvLicenseAuth)
    TextView tvLicenseAuth;
    @BindView(R.id.tvCompanyAuth)
    TextView tvCompanyAuth;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_user_info_manage;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("资料管理", true, false);
    }


    @OnClick({R.id.tvChangeUserData, R.id.tvRealNameAuth, R.id.tvLicenseAuth, R.id.tvCompanyAuth})
    public void onClick(View view) {
        // Each clicked view id maps to exactly one UIHelper screen. Only the four ids bound in
        // @OnClick reach this switch, so an unmatched id does nothing.
        switch (view.getId()) {
            case R.id.tvChangeUserData:
                UIHelper.showModifyUserData(_activity);
                break;
            case R.id.tvRealNameAuth:
                UIHelper.showRealNameAuth(_activity);
                break;
            case R.id.tvLicenseAuth:
                UIHelper.showLicenseAuth(_activity);
                break;
            case R.id.tvCompanyAuth:
                UIHelper.showCompanyAuth(_activity);
                break;
        }
    }

}
