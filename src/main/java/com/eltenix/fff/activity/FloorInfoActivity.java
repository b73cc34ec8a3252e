/*
 * Shows the details of one housing development. onLayoutAfter builds three labelled sections, a
 * price list and an expandable description, then requests the development by the id passed in the
 * launching intent. The response arrives in onApiSuccess, which parses it with Gson and fills each
 * section with values in the same order as its labels, substituting placeholders for empty fields.
 * It also splits the reference price into a number and a suffix and hands the price list to the
 * adapter. The view fields are assigned by FloorInfoActivity_ViewBinding.
 */
package com.eltenix.fff.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.FloorInfoPriceAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.HouseInfoBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.CustomTextView;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;
import com.eltenix.fff.view.ExpandableTextView;
import com.eltenix.fff.view.SameViewsLayout;
import com.eltenix.fff.view.TitleView;

import java.util.ArrayList;

public class FloorInfoActivity extends BaseActivity {

    /**
     * Intent extra key read through getIntentStr; its value is sent as the id in the newHouseInfo
     * request.
     */
    public static final String BUNDLE_KEY_HOUSE_ID = "houseId";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.svLBasicInto)
    SameViewsLayout svLBasicInto;
    @BindView(R.id.svLSalesInfo)
    SameViewsLayout svLSalesInfo;
    @BindView(R.id.tvReferencePrice)
    CustomTextView tvReferencePrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.svLOtherInfo)
    SameViewsLayout svLOtherInfo;
    @BindView(R.id.etv)
    ExpandableTextView etv;
    ImageView ivShowMoreIntroduction;

    /**
     * The layout manager and adapter are created only while null and then kept, so a repeated
     * onLayoutAfter reuses the same adapter instead of replacing it.
     */
    private DisableScrollLinearLayoutManager layoutManager;
    private FloorInfoPriceAdapter adapter;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_floor_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("楼盘信息", true, false);
        // The order of the label names fixes the order of the values later passed to
        // setItemValues, so adding or moving a label means changing the matching argument in
        // onApiSuccess. Each section is given "-" as its default value.
        svLBasicInto.setDefaultValue("-").addItemNames("建筑类型：", "项目特色：", "装修情况：", "产权年限：", "环线位置：",
                "项目类型：", "楼盘特点：").create();
        svLSalesInfo.setDefaultValue("-").addItemNames("开盘时间：", "交房时间：", "销售状态：", "售楼地址：", "开发商：").create();
        svLOtherInfo.setDefaultValue("-").addItemNames("物业公司：", "物业费：", "容积率：", "绿化率：", "停车位：", "教    育：", "医    疗：", "银    行：", "交    通：").create();
        if (layoutManager == null) {
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (adapter == null) {
            adapter = new FloorInfoPriceAdapter(_activity);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //请求网络
        ApiImpl.getInstance().newHouseInfo(getIntentStr(BUNDLE_KEY_HOUSE_ID), this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the development-info response is handled here; responses for other URLs are left to
        // the base class, which sees every response first.
        if ("mobile/api/newhouseInfo.inc.php".equals(url)) {
            HouseInfoBean infoBean = GsonUtil.toBean(data, HouseInfoBean.class);
            // Each level of the parsed response is checked for null, and a missing level leaves
            // the views unchanged with no message. The name, the three sections and the price need
            // getList, while the description and the price list need only getData.
            if (infoBean != null) {
                if (infoBean.getData() != null) {
                    if (infoBean.getData().getList() != null) {
                        // Most of the following values fall back to "-" when empty, some to "待定"
                        // or "未知". Building type, opening time and property company are passed as
                        // received. For property-right years, "不详" is kept as is, empty becomes
                        // "未知", and anything else gets "年" appended, so "70" shows "70年". The fee,
                        // green ratio and parking values get unit suffixes the same way, so a fee
                        // of "2.5" shows "2.5元/平米*月".
                        tvHouseName.setText(infoBean.getData().getList().getTitle());//房屋名字
                        //楼盘基本信息
                        svLBasicInto.setItemValues(infoBean.getData().getList().getBuildtype(),//建筑类型
                                (TextUtils.isEmpty(infoBean.getData().getList().getLpts()) ? "-" : infoBean.getData().getList().getLpts()),//项目特色
                                (TextUtils.isEmpty(infoBean.getData().getList().getFitment()) ? "-" : infoBean.getData().getList().getFitment()),//装修情况
                                ("不详".equals(infoBean.getData().getList().getLp_year()) ? infoBean.getData().getList().getLp_year()//产权年限
                                        : (TextUtils.isEmpty(infoBean.getData().getList().getLp_year()) ? "未知" : infoBean.getData().getList().getLp_year().concat("年")))
                                , (TextUtils.isEmpty(infoBean.getData().getList().getAddress()) ? "-" : infoBean.getData().getList().getAddress())//环线位置
                                , (TextUtils.isEmpty(infoBean.getData().getList().getCatid()) ? "-" : infoBean.getData().getList().getCatid())//项目类型
                                , (TextUtils.isEmpty(infoBean.getData().getList().getTedian()) ? "-" : infoBean.getData().getList().getTedian()));//楼盘特点
                        //销售信息
                        svLSalesInfo.setItemValues(infoBean.getData().getList().getSelltime(),//开盘时间
                                (TextUtils.isEmpty(infoBean.getData().getList().getCompletion()) ? "待定" : infoBean.getData().getList().getCompletion()),//交房时间
                                (TextUtils.isEmpty(infoBean.getData().getList().getTypeid()) ? "-" : infoBean.getData().getList().getTypeid())//销售状态
                                , (TextUtils.isEmpty(infoBean.getData().getList().getSell_address()) ? "-" : infoBean.getData().getList().getSell_address())//售楼地址
                                , (TextUtils.isEmpty(infoBean.getData().getList().getKfs()) ? "-" : infoBean.getData().getList().getKfs()));//开发商
                        //其他信息
                        svLOtherInfo.setItemValues(infoBean.getData().getList().getLp_company(),//物业公司
                                (TextUtils.isEmpty(infoBean.getData().getList().getLp_costs()) ? "待定" : infoBean.getData().getList().getLp_costs().concat("元/平米*月")),//物业费
                                (TextUtils.isEmpty(infoBean.getData().getList().getLp_volume()) ? "-" : infoBean.getData().getList().getLp_volume())//容积率
                                , (TextUtils.isEmpty(infoBean.getData().getList().getLp_green()) ? "-" : infoBean.getData().getList().getLp_green().concat("％"))//绿化率
                                , (TextUtils.isEmpty(infoBean.getData().getList().getLp_car()) ? "未知" : infoBean.getData().getList().getLp_car().concat("个"))//停车位
                                , (TextUtils.isEmpty(infoBean.getData().getList().getLp_edu()) ? "-" : infoBean.getData().getList().getLp_edu())//教育
                                , (TextUtils.isEmpty(infoBean.getData().getList().getLp_hospital()) ? "-" : infoBean.getData().getList().getLp_hospital())//医疗
                                , (TextUtils.isEmpty(infoBean.getData().getList().getLp_bank()) ? "-" : infoBean.getData().getList().getLp_bank())//银行
                                , (TextUtils.isEmpty(infoBean.getData().getList().getLp_bus()) ? "-" : infoBean.getData().getList().getLp_bus()));//交通
                        //参考均价
                        if (TextUtils.isEmpty(infoBean.getData().getList().getPrice())) {
                            // An empty price shows "-" with no suffix. The same placeholder is
                            // used below when the price holds no digit or no number can be
                            // extracted from it.
                            tvReferencePrice.setText("-", "", true, TDevice.spToPixel(15));
                        } else {
                            //判断字符串中是否有数字
                            if (RegexUtils.hasNum(infoBean.getData().getList().getPrice())) {
                                //提取字符串中的数字
                                String num = RegexUtils.getNum(infoBean.getData().getList().getPrice());
                                if (!TextUtils.isEmpty(num)) {
                                    // The suffix is what follows num in the price. For example,
                                    // "约12000元/平米" gives "元/平米" and "12000-15000元" gives "-15000元".
                                    tvReferencePrice.setText(num, infoBean.getData().getList().getPrice().substring(infoBean.getData().getList().getPrice().indexOf(num) + num.length()), true, TDevice.spToPixel(15));
                                } else {
                                    tvReferencePrice.setText("-", "", true, TDevice.spToPixel(15));
                                }
                            } else {
                                tvReferencePrice.setText("-", "", true, TDevice.spToPixel(15));
                            }
                        }
                    }
                    //详情内容
                    etv.setText(infoBean.getData().getContent());
                    //中间适配器更新数据
                    if (infoBean.getData().getPlist() != null) {
                        // When plist is missing, an empty list is passed instead, so
                        // setDataAndRefresh is still called and never receives null.
                        adapter.setDataAndRefresh(infoBean.getData().getPlist());
                    } else {
                        adapter.setDataAndRefresh(new ArrayList<>());
                    }
                }
            }
        }
    }
}
