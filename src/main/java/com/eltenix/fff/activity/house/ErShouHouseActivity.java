/*
 * Shows a paged list of houses for sale, loaded from the saleIndex endpoint with area, price,
 * layout and floor-area filters. It reads its start filters from intent extras, lets the parent
 * set up the screen, labels the four filter tabs and requests the first page. The map button
 * passes the current area and coordinates on to MapViewActivity. Each response is parsed, appended
 * to the adapter and decides whether more pages may be loaded.
 */
package com.eltenix.fff.activity.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.ErShouHouseBean;

public class ErShouHouseActivity  extends BaseHouseActivity{

    /**
     * Latest parsed response; replaced on every successful list call.
     */
    private ErShouHouseBean houseBean;

    @Override
    protected int onLayoutId() {
        return super.onLayoutId();
    }

    @Override
    public void onLayoutAfter() {
        // The adapter is created only when the parent has not supplied one.
        if (adapter == null) {
            adapter = new HouseBaseAdapter(_activity, "ershouHouse", false);
        }
        // These fields are set before super.onLayoutAfter() runs; missing or empty extras become
        // "".
        houseid = getIntentStr("houseid");
        radioId_0 = TextUtils.isEmpty(getIntentStr("areaid")) ? "" : getIntentStr("areaid");
        lat = TextUtils.isEmpty(getIntentStr("lat")) ? "" : getIntentStr("lat");
        lng = TextUtils.isEmpty(getIntentStr("longt")) ? "" : getIntentStr("longt");
        super.onLayoutAfter();

        // The first tab shows the passed area name, or the default area label when none is given.
        radio_0.setText(TextUtils.isEmpty(getIntentStr("areaname")) ? "区域" : getIntentStr("areaname"));
        radio_1.setText("总价");
        radio_2.setText("户型");
        radio_3.setText("面积");

        imgMapSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates may be "" when the screen was opened without them.
                Intent intent = new Intent(ErShouHouseActivity.this,MapViewActivity.class);
                intent.putExtra("houseType","saleHouse");
                intent.putExtra("modid","5");
                intent.putExtra("areaid",radioId_0);
                intent.putExtra("areaname",radio_0.getText().toString());
                intent.putExtra("lat",lat);
                intent.putExtra("longt",lng);
                startActivity(intent);
            }
        });

        // The first request uses the filter fields as they stand after setup.
        getHouseList(page, radioId_0, radioId_1, radioId_2, radioId_3, key, houseid);
    }

    @Override
    protected void setTopShaixuanData() {
        // The parent fills its filter lists first; tabs 1 to 3 are then switched to the sale lists
        // and redrawn.
        super.setTopShaixuanData();
        adapter_radio_1.setData(salerange);
        adapter_radio_2.setData(salehuxing);
        adapter_radio_3.setData(salemianji);

        adapter_radio_1.notifyDataSetChanged();
        adapter_radio_2.notifyDataSetChanged();
        adapter_radio_3.notifyDataSetChanged();


    }

    @Override
    protected void getHouseList(int page, String areaid, String range, String tese, String cat, String key, String houseid) {
        // The shared map is cleared so that values from an earlier request are not sent again.
        map.clear();
        map.put("moduleid", "5");
        map.put("actionname", "Index");
        map.put("page", "" + page);
        map.put("areaid", areaid == null ? "" : areaid);
        map.put("price", range == null ? "" : range);
        map.put("cat", tese == null ? "" : tese);
        map.put("mianji", cat == null ? "" : cat);
        map.put("key", key == null ? "" : key);
        map.put("houseid", houseid == null ? "" : houseid);
        ApiImpl.getInstance().post("mobile/api/saleIndex.inc.php", map, this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The parent handles the response first, then only the saleIndex URL is processed here.
        super.onApiSuccess(url, data);

        if (url.equals("mobile/api/saleIndex.inc.php")) {
            houseBean = gson.fromJson(data, ErShouHouseBean.class);
            total.setText("共找到" + houseBean.getPage().getTotalRow() + "个楼盘");
            // Pages are appended, so page 2 rows follow page 1 instead of replacing them.
            adapter.addData(houseBean.getData().getList());
            // Loading more is enabled only when isMore equals 1.
            if (houseBean.getPage().getIsMore() == 1) {
                recyclerView.setLoadingMoreEnable(true);
            } else {
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }
}
