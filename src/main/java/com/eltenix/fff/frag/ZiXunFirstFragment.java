package com.eltenix.fff.frag;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.bean.ZiXunBean;
import com.eltenix.fff.frag.houseFrag.BaseHouseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The recommended tab of the news screen: a paged list of articles. Pull-to-refresh reloads page
 * 1, load-more appends the next page while the server reports more.
 */
public class ZiXunFirstFragment extends BaseHouseFragment {

    /**
     * Category sent as "type"; empty for the recommended articles.
     */
    protected String type = "";

    public ZiXunFirstFragment() {
    }

    @Override
    public void onLayoutAfter() {
        if (adapter == null) {
            adapter = new HouseBaseAdapter(_activity, "zixun");
        }
        super.onLayoutAfter();
        refreshData();
    }

    @Override
    public void refreshData() {
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void loadData() {
        // page advances before the request and goes back if the request fails.
        page += 1;
        requestData();
    }

    private void requestData() {
        map.clear();
        map.put("page", page);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        ApiImpl.getInstance().post(ApiInterFace.ZIXUN_LIST, map, this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (ApiInterFace.ZIXUN_LIST.equals(url)) {
            recyclerView.reset();
            try {
                // Expected shape: data.list with the articles, page.isMore 1 while more pages follow.
                JSONObject jsonObject = new JSONObject(data);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                JSONArray list = dataObject == null ? null : dataObject.optJSONArray("list");
                if (list != null) {
                    List<ZiXunBean> beans = new Gson().fromJson(list.toString(), new TypeToken<List<ZiXunBean>>() {
                    }.getType());
                    adapter.addData(beans);
                }
                JSONObject pageObject = jsonObject.optJSONObject("page");
                recyclerView.setLoadingMoreEnable(pageObject != null && pageObject.optInt("isMore") == 1);
            } catch (JSONException e) {
                e.printStackTrace();
                recyclerView.setLoadingMoreEnable(false);
            }
        }
        super.onApiSuccess(url, data);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        if (ApiInterFace.ZIXUN_LIST.equals(url)) {
            recyclerView.reset();
            if (page > 1) {
                page -= 1;
            }
        }
        super.onApiFailure(url, errorCode, tip, e);
    }
}
