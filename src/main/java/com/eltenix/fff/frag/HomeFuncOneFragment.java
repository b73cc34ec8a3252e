/*
 * Shows a grid of home-screen shortcuts laid out by frag_home_func_one and routes every tap
 * through one click handler. BaseFragment inflates the layout named by onLayoutId, and the
 * @BindView fields and the @OnClick method are wired to the views with matching ids. Each tap is
 * dispatched by view id. Most entries open an activity through an Intent, three only toast their
 * own label, and the add-house entry posts an event after a login check passes.
 */
package com.eltenix.fff.frag;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.FenXiaoActivity;
import com.eltenix.fff.activity.ZiXunActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.MapViewActivity;
import com.eltenix.fff.activity.house.NewHouseActivity;
import com.eltenix.fff.activity.house.RentHouseActivity;
import com.eltenix.fff.activity.house.XiaoQuHouseActivity;
import com.eltenix.fff.evnet.AddHouseEvent;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.util.UserHelper;

/**
 * 首页功能
 */
public class HomeFuncOneFragment extends BaseFragment {


    @BindView(R.id.tvAddHouse)
    TextView tvAddHouse;
    @BindView(R.id.tvDistribution)
    TextView tvDistribution;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvNewHouse)
    TextView tvNewHouse;
    @BindView(R.id.tvRentHouse)
    TextView tvRentHouse;
    @BindView(R.id.tvShHouse)
    TextView tvShHouse;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.tvSearchHouseForMap)
    TextView tvSearchHouseForMap;
    @BindView(R.id.tvLookHouse)
    TextView tvLookHouse;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvBroker)
    TextView tvBroker;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvProxyBusiness)
    TextView tvProxyBusiness;

    /**
     * BaseFragment inflates the fragment's view from this layout, so every id bound or listed for
     * clicks below is looked up in it.
     */
    @Override
    protected int onLayoutId() {
        return R.layout.frag_home_func_one;
    }

    /**
     * Only ids listed here reach this method. An id handled in the switch but missing from this
     * list never receives clicks, and a listed id with no case does nothing because the switch has
     * no default.
     */
    @OnClick({R.id.tvAddHouse, R.id.tvDistribution, R.id.tvBuy, R.id.tvNewHouse, R.id.tvRentHouse, R.id.tvShHouse
            , R.id.tvCalculation, R.id.tvSearchHouseForMap, R.id.tvLookHouse, R.id.tvCommunity, R.id.tvBroker
            , R.id.tvMsg, R.id.tvProxyBusiness})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddHouse://我要发房
                // AddHouseEvent is broadcast only when checkLogin returns true. What happens next
                // is left to the event's subscribers rather than done here.
                if (UserHelper.getInstance().checkLogin(_activity)) {
                    AddHouseEvent.getInstance().send();
                }
                break;
            case R.id.tvDistribution://渠道分销

                // This entry and tvLookHouse both open FenXiaoActivity and differ only in the
                // "tag" extra, "fenxiao" here and "kanfangtuan" there. Both start the activity
                // through _activity rather than through the fragment's own startActivity.
                Intent it = new Intent(_activity, FenXiaoActivity.class);
                it.putExtra("tag", "fenxiao");
                _activity.startActivity(it);
                break;
            case R.id.tvBuy://购买必备
                // Entries without a screen toast the text read from their bound TextView, so
                // changing the label in the layout also changes the message.
                ToastUtil.showToast(tvBuy.getText().toString());
                break;
            case R.id.tvNewHouse://新房
                Intent intent = new Intent(_activity, NewHouseActivity.class);
                startActivity(intent);
                break;
            case R.id.tvRentHouse://租房
                Intent intent1 = new Intent(_activity, RentHouseActivity.class);
                startActivity(intent1);
                break;
            case R.id.tvShHouse://二手房
                Intent intent2 = new Intent(_activity, ErShouHouseActivity.class);
                startActivity(intent2);
                break;

            case R.id.tvCalculation://房贷计算器
                // Opens the calculator with an empty string and null as its extra arguments, the
                // same call HomeFuncTwoFragment makes.
                UIHelper.showCalculation(_activity, "", null);
                break;
            case R.id.tvSearchHouseForMap://地图找房
                Intent intent5 = new Intent(_activity, MapViewActivity.class);
                // The launchType extra carries "mapHouse" to MapViewActivity along with the
                // launch.
                intent5.putExtra("launchType", "mapHouse");
                startActivity(intent5);

                break;
            case R.id.tvLookHouse://看房团
                Intent it1 = new Intent(_activity, FenXiaoActivity.class);
                it1.putExtra("tag", "kanfangtuan");
                _activity.startActivity(it1);
                break;
            case R.id.tvCommunity://小区
                Intent intent3 = new Intent(_activity, XiaoQuHouseActivity.class);

                startActivity(intent3);
                break;
            case R.id.tvBroker://找经纪人
                ToastUtil.showToast(tvBroker.getText().toString());
                break;
            case R.id.tvMsg://帮我咨询

                Intent intent4 = new Intent(_activity, ZiXunActivity.class);
                startActivity(intent4);
                break;
            case R.id.tvProxyBusiness://找中介开发商代办
                ToastUtil.showToast(tvProxyBusiness.getText().toString());
                break;
        }
    }
}
