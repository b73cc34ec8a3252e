/*
 * Shows the residential-community list under module id 18. It reads only the area from the
 * launching Intent, hides the map button and fills the three filter tabs with community options.
 * Each request posts the area, the tab-1 value, the search key and houseid. A successful reply
 * appends its rows, shows the count and sets whether more pages load.
 */
package com.eltenix.fff.activity.house;

import android.text.TextUtils;
import android.view.View;

import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.XiaoQuHouseBean;

/**
 * Desc ： 小区列表
 */
public class XiaoQuHouseActivity extends BaseHouseActivity {

    private XiaoQuHouseBean houseBean;

    @Override
    protected int onLayoutId() {
        return super.onLayoutId();
    }

    @Override
    public void onLayoutAfter() {
        // Created only once, so a repeated setup keeps the existing rows.
        if (adapter == null)
            adapter = new HouseBaseAdapter(_activity, "xiaoquHouse", false);
        houseid = getIntentStr("houseid");
        // No position is read here, since the map button is hidden below.
        radioId_0 = TextUtils.isEmpty(getIntentStr("areaid")) ? "" : getIntentStr("areaid");
        super.onLayoutAfter();
        radio_0.setText(TextUtils.isEmpty(getIntentStr("areaname")) ? "区域" : getIntentStr("areaname"));
        radio_1.setText("类型");
        radio_2.setText("户型");
        radio_3.setText("更多");
        imgMapSearch.setVisibility(View.INVISIBLE);
        // 按当前筛选条件请求列表
        getHouseList(page, radioId_0, radioId_1, radioId_2, radioId_3, key, houseid);
        // The hint is set after the first request is sent; it only changes the search box
        // placeholder.
        edSearch.setHint("请输入小区名称");
    }

    @Override
    protected void setTopShaixuanData() {
        super.setTopShaixuanData();
        adapter_radio_1.setData(communitycat);
        adapter_radio_2.setData(communityll);
        adapter_radio_3.setData(communityrange);
        adapter_radio_1.notifyDataSetChanged();
        adapter_radio_2.notifyDataSetChanged();
        adapter_radio_3.notifyDataSetChanged();

    }

    @Override
    protected void getHouseList(int page, String areaid, String range, String tese, String cat, String key, String houseid) {
        // Of the filter arguments, only range is put into the map, under the key cat; it carries
        // radioId_1 from the call above.
        map.clear();
        map.put("moduleid", "18");
        map.put("actionname", "Index");
        map.put("page", page + "");
        map.put("areaid", areaid == null ? "" : areaid);
        map.put("cat", range == null ? "" : range); //  communitycat
        map.put("key", key == null ? "" : key);
        map.put("houseid", houseid == null ? "" : houseid);
        ApiImpl.getInstance().post("mobile/api/communityIndex.inc.php", map, this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("mobile/api/communityIndex.inc.php")) {
            houseBean = gson.fromJson(data, XiaoQuHouseBean.class);
            total.setText("共找到" + houseBean.getPage().getTotalRow() + "个小区");
            adapter.addData(houseBean.getData().getList());
            // Paging continues only when isMore equals 1.
            if(houseBean.getPage().getIsMore()==1){
                recyclerView.setLoadingMoreEnable(true);
            }else {
                recyclerView.setLoadingMoreEnable(false);
            }
        }

    }

}
