/*
 * Second page of home shortcuts, inflated from frag_home_func_two, with four taps dispatched by
 * view id in a single handler. The distribution, look-house and calculator entries repeat the
 * intents and extras used in HomeFuncOneFragment, so a change to one page should be mirrored in
 * the other. The business-search entry only toasts its own label text.
 */
package com.eltenix.fff.frag;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.FenXiaoActivity;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;

/**
 * 首页功能
 */
public class HomeFuncTwoFragment extends BaseFragment {

    @BindView(R.id.tvDistribution)
    TextView tvDistribution;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.tvLookHouse)
    TextView tvLookHouse;
    @BindView(R.id.tvBusinessSearch)
    TextView tvBusinessSearch;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_home_func_two;
    }

    @OnClick({R.id.tvDistribution, R.id.tvCalculation, R.id.tvLookHouse, R.id.tvBusinessSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDistribution://渠道分销

                // The "tag" extra is the only thing separating this launch ("fenxiao") from the
                // tvLookHouse one ("kanfangtuan"), since both target FenXiaoActivity.
                Intent it = new Intent(_activity, FenXiaoActivity.class);
                it.putExtra("tag", "fenxiao");
                _activity.startActivity(it);
                break;
            case R.id.tvCalculation://房贷计算器
                UIHelper.showCalculation(_activity, "", null);
                break;
            case R.id.tvLookHouse://看房团
                Intent it1 = new Intent(_activity, FenXiaoActivity.class);
                it1.putExtra("tag", "kanfangtuan");
                _activity.startActivity(it1);
                break;
            case R.id.tvBusinessSearch://商业找商

                ToastUtil.showToast(tvBusinessSearch.getText().toString());
                break;
        }
    }
}
