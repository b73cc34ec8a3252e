/*
 * Shows the new-home listing screen and posts its filters to the new-home list endpoint under
 * module id 6. The area and map position come from the launching Intent, and the three filter tabs
 * are filled with new-home options. Each successful reply is parsed, its rows appended, the total
 * shown, and paging enabled only while the server flags more pages.
 */
package com.eltenix.fff.activity.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.NewHouseBean;

/**
 * Desc ： 新房列表
 */
public class NewHouseActivity extends BaseHouseActivity {

    /**
     * Last parsed reply, replaced on every successful list response.
     */
    protected NewHouseBean houseBean;

    @Override
    public void onLayoutAfter() {
        // Created only once, so a repeated onLayoutAfter keeps the existing adapter and its rows.
        if (adapter == null)
            adapter = new HouseBaseAdapter(_activity, "newHouse", false);

        houseid = getIntentStr("houseid");
        // Missing or empty extras are stored as "" instead of null, so the request and the map
        // Intent carry "" when no area or position was given.
        radioId_0 = TextUtils.isEmpty(getIntentStr("areaid")) ? "" : getIntentStr("areaid");
        lat = TextUtils.isEmpty(getIntentStr("lat")) ? "" : getIntentStr("lat");
        lng = TextUtils.isEmpty(getIntentStr("longt")) ? "" : getIntentStr("longt");
        // The Intent values are stored before the base setup runs, so they are already in place
        // when it runs; the tab labels are written after it.
        super.onLayoutAfter();
        radio_0.setText(TextUtils.isEmpty(getIntentStr("areaname")) ? "区域" : getIntentStr("areaname"));
        radio_1.setText("价格");
        radio_2.setText("特色");
        radio_3.setText("类型");
        // The map search passes module id 6 and the current area; the area name sent is radio_0's
        // text, which is "区域" when none was given.
        imgMapSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewHouseActivity.this, MapViewActivity.class);
                i.putExtra("houseType", "newHouse");
                i.putExtra("modid", "6");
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
        adapter_radio_1.setData(newhouserange);
        adapter_radio_2.setData(newhousetese);
        adapter_radio_3.setData(newhousecat);
        adapter_radio_1.notifyDataSetChanged();
        adapter_radio_2.notifyDataSetChanged();
        adapter_radio_3.notifyDataSetChanged();
    }

    @Override
    protected void getHouseList(int page, String areaid, String range, String tese, String cat, String key, String houseid) {
        // The shared map is cleared first so keys from an earlier request never carry over; each
        // null filter is sent as "", e.g. page 2 with no area posts page="2" and areaid="".
        map.clear();
        map.put("moduleid", "6");
        map.put("actionname", "Index");
        map.put("page", page + "");
        map.put("areaid", areaid == null ? "" : areaid);
        map.put("range", range == null ? "" : range);
        map.put("tese", tese == null ? "" : tese);
        map.put("cat", cat == null ? "" : cat);
        map.put("key", key == null ? "" : key);
        map.put("houseid", houseid == null ? "" : houseid);
        ApiImpl.getInstance().post("mobile/api/newhouseIndex.inc.php", map, this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Replies for other URLs are left to the base class.
        if (url.equals("mobile/api/newhouseIndex.inc.php")) {
            houseBean = gson.fromJson(data, NewHouseBean.class);
            // Rows are appended, not replaced, so each page adds to those already shown.
            adapter.addData(houseBean.getData().getList());
            total.setText("共找到" + houseBean.getPage().getTotalRow() + "个楼盘");

            // An isMore of 1 lets the list ask for the next page; any other value stops paging.
            if(houseBean.getPage().getIsMore()==1){
                recyclerView.setLoadingMoreEnable(true);
            }else {
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }
}
