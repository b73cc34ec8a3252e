/*
 * Shows the rental listing screen in the same way as the new-home list, but with module id 7 and
 * filters for rent, layout and area size. The area and map position come from the launching
 * Intent, and the map icon opens MapViewActivity with them. Each successful reply appends its
 * rows, shows the total and sets whether more pages can load.
 */
package com.eltenix.fff.activity.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.RentHouseBean;

/**
 * Desc ： 租房列表
 */
public class RentHouseActivity extends BaseHouseActivity {

    /**
     * Last parsed rental reply, replaced on each success.
     */
    private RentHouseBean houseBean;
    private BaseRecyclerViewWrapper recyclerViewWrapper;

    @Override
    protected int onLayoutId() {
        return super.onLayoutId();
    }

    @Override
    public void onLayoutAfter() {

        // Built once; later calls keep the current adapter and its rows.
        if (adapter == null)
            adapter = new HouseBaseAdapter(_activity, "rentHouse", false);
        houseid = getIntentStr("houseid");
        // Empty or missing extras are stored as "" before the base setup runs.
        radioId_0 = TextUtils.isEmpty(getIntentStr("areaid")) ? "" : getIntentStr("areaid");
        lat = TextUtils.isEmpty(getIntentStr("lat")) ? "" : getIntentStr("lat");
        lng = TextUtils.isEmpty(getIntentStr("longt")) ? "" : getIntentStr("longt");
        super.onLayoutAfter();
        radio_0.setText(TextUtils.isEmpty(getIntentStr("areaname")) ? "区域" : getIntentStr("areaname"));
        radio_1.setText("租金");
        radio_2.setText("户型");
        radio_3.setText("面积");
        // Opens the map with module id 7 and the current area, area name and position.
        imgMapSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RentHouseActivity.this, MapViewActivity.class);
                i.putExtra("houseType", "rentHouse");
                i.putExtra("modid", "7");
                i.putExtra("areaid", radioId_0);
                i.putExtra("areaname", radio_0.getText().toString());
                i.putExtra("lat", lat);
                i.putExtra("longt", lng);
                startActivity(i);
            }
        });
        // 按当前筛选条件请求列表
        getHouseList(page, radioId_0, radioId_1, radioId_2, radioId_3, key, houseid);
    }


    @Override
    protected void setTopShaixuanData() {
        super.setTopShaixuanData();
        adapter_radio_1.setData(rentrange);
        adapter_radio_2.setData(renthuxing);
        adapter_radio_3.setData(rentmianji);
        adapter_radio_1.notifyDataSetChanged();
        adapter_radio_2.notifyDataSetChanged();
        adapter_radio_3.notifyDataSetChanged();
    }

    @Override
    protected void getHouseList(int page, String areaid, String range, String tese, String cat, String key, String houseid) {
        // Clearing first keeps keys from an earlier call out of this request.
        map.clear();
        map.put("moduleid", "7");
        map.put("actionname", "Index");
        map.put("page", page + "");
        map.put("areaid", areaid == null ? "" : areaid);
        // The generic parameters are renamed here: range (tab 1) is sent as price, tese (tab 2) as
        // cat and cat (tab 3) as mianji, so radioId_2 = "3" posts cat="3".
        map.put("price", range == null ? "" : range);  //   rentrange
        map.put("cat", tese == null ? "" : tese); // renthuxing
        map.put("mianji", cat == null ? "" : cat); //    rentmianji
        map.put("key", key == null ? "" : key);
        map.put("houseid", houseid == null ? "" : houseid);
        ApiImpl.getInstance().post("mobile/api/rentIndex.inc.php", map, this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("mobile/api/rentIndex.inc.php")) {
            houseBean = gson.fromJson(data, RentHouseBean.class);
            // Rows are appended after the total is shown, and paging stays on only while isMore is
            // 1.
            total.setText("共找到" + houseBean.getPage().getTotalRow() + "个楼盘");
            adapter.addData(houseBean.getData().getList());
            if(houseBean.getPage().getIsMore()==1){
                recyclerView.setLoadingMoreEnable(true);
            }else {
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }




}
