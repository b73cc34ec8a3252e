/*
 * Base screen for house listings, with a keyword search box and a four-tab filter bar above a
 * pull-to-refresh list. On layout it fills the search box from any passed-in key, posts one
 * request for every filter option list, and wires each tab checkbox to open its own dropdown panel
 * while closing the others. Picking a dropdown item stores that item's key for its tab, and a
 * search, a cleared box or a pull all reload page 1 through the getHouseList hook with the current
 * page, the four tab ids, key and houseid. Subclasses assign adapter before onLayoutAfter,
 * override getHouseList to fetch and append a page, and override setTopShaixuanData to fill tabs 1
 * to 3 from the parsed lists. The area tab works in two steps: a parent area click fetches its
 * child areas, and only a child click sets the area filter.
 */
package com.eltenix.fff.activity.house;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.adapter.OnlyTextAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.HouseCheckBean;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房源列表基类
 */

public class BaseHouseActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra read in onLayoutBefore; a missing or empty value leaves key null.
     */
    public static final String BUNDLE_KEY_SEARCH_KEY = "searchKey";

    @BindView(R.id.ed_search)
    protected EditText edSearch;
    @BindView(R.id.top_shaixuan)
    protected LinearLayout topShaixuan;
    @BindView(R.id.total)
    protected TextView total;
    @BindView(R.id.radio_0)
    protected CheckBox radio_0;
    @BindView(R.id.radio_1)
    protected CheckBox radio_1;
    @BindView(R.id.radio_2)
    protected CheckBox radio_2;
    @BindView(R.id.radio_3)
    protected CheckBox radio_3;
    @BindView(R.id.goBack)
    ImageView goBack;
    @BindView(R.id.img_mapSearch)
    protected ImageView imgMapSearch;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.recyclerView)
    protected XRecyclerView recyclerView;
    @BindView(R.id.listView_radio_1)
    ListView listViewRadio1;
    @BindView(R.id.listView_radio_2)
    ListView listViewRadio2;
    @BindView(R.id.listView_radio_3)
    ListView listViewRadio3;
    @BindView(R.id.list_address_parent)
    ListView listAddressParent;
    @BindView(R.id.list_address_chart)
    ListView listAddressChart;
    @BindView(R.id.layout_radio_0)
    LinearLayout layoutRadio0;
    @BindView(R.id.layout_radio_1)
    LinearLayout layoutRadio1;
    @BindView(R.id.layout_radio_2)
    LinearLayout layoutRadio2;
    @BindView(R.id.layout_radio_3)
    LinearLayout layoutRadio3;
    @BindView(R.id.layout_tworow_parent)
    protected LinearLayout layoutTworowParent;
    @BindView(R.id.view_gone_0)
    View viewGone0;
    @BindView(R.id.view_gone_1)
    View viewGone1;
    @BindView(R.id.view_gone_2)
    View viewGone2;
    @BindView(R.id.view_gone_3)
    View viewGone3;
    /**
     * Reset to 1 by refresh and incremented by onLoadMore before it is passed to getHouseList.
     */
    protected int page = 1;
    /**
     * Filled in onLayoutAfter in tab order radio_0 to radio_3 before any listener is attached,
     * because changeState walks this array.
     */
    CheckBox[] checkBoxs = new CheckBox[4];
    protected boolean isShowTopShaixuan = false;

    /**
     * Shared by both POST requests and cleared before each one, so the parameters of one request
     * never travel with the other.
     */
    Map<String, Object> map = new HashMap<>();
    //保存筛选条件的id
    protected String radioId_0;
    /**
     * Each radioId_N keeps the key of the item last picked under tab N and stays null until then;
     * getHouseList receives them in order as areaid, range, tese and cat.
     */
    protected String radioId_1;
    protected String radioId_2;
    protected String radioId_3;
    protected String lat, lng;
    protected String houseid;
    //关键字查询
    protected String key;


    /**
     * Each list is replaced, not filled in place, by the Gson result for the array of the same
     * name in the houseTop response; the base class only shows area, so the others exist for
     * subclasses.
     */
    List<HouseCheckBean> newhouserange = new ArrayList<>();
    List<HouseCheckBean> newhousetese = new ArrayList<>();
    List<HouseCheckBean> newhousecat = new ArrayList<>();
    List<HouseCheckBean> salehuxing = new ArrayList<>();
    List<HouseCheckBean> salerange = new ArrayList<>();
    List<HouseCheckBean> salemianji = new ArrayList<>();
    List<HouseCheckBean> rentrange = new ArrayList<>();
    List<HouseCheckBean> renthuxing = new ArrayList<>();
    List<HouseCheckBean> rentmianji = new ArrayList<>();
    List<HouseCheckBean> communityrange = new ArrayList<>();
    List<HouseCheckBean> communityll = new ArrayList<>();
    List<HouseCheckBean> communitycat = new ArrayList<>();
    List<HouseCheckBean> area = new ArrayList<>();
    /**
     * Child areas of the parent area last clicked, replaced by each getArea.inc.php response.
     */
    List<HouseCheckBean> areaChild = new ArrayList<>();

    protected OnlyTextAdapter adapterParent;//区域筛选用的adapter
    protected OnlyTextAdapter adapterChild;//下级地址筛选出来的adapter
    protected OnlyTextAdapter adapter_radio_1;//筛选出来的adapter
    protected OnlyTextAdapter adapter_radio_2;//筛选出来的adapter
    protected OnlyTextAdapter adapter_radio_3;//筛选出来的adapter
    /**
     * Must be set by the subclass before onLayoutAfter runs, or the recycler view is left
     * unconfigured; refresh clears its data list in place.
     */
    protected HouseBaseAdapter adapter;
    Gson gson = new Gson();

    /**
     * Reads the search key before the base setup runs, so onLayoutAfter can copy it into the
     * search box.
     */
    @Override
    protected void onLayoutBefore() {
        //获取传递过来的搜索字段
        if (!TextUtils.isEmpty(getIntentStr(BUNDLE_KEY_SEARCH_KEY))) {
            key = getIntentStr(BUNDLE_KEY_SEARCH_KEY);
        }
        super.onLayoutBefore();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_recycler_view;
    }

    /**
     * 设置筛选条件的值  新房 租房 二手房不一样  需要设置
     */
    protected void setTopShaixuanData() {
        adapterParent.setData(area);
        adapterParent.notifyDataSetChanged();
    }

    /**
     * 获取不同的房源数据
     *
     * @param page
     * @param areaid
     * @param range
     * @param tese
     * @param cat
     * @param key
     * @param houseid
     */
    protected void getHouseList(int page, String areaid, String range, String tese, String cat, String key, String houseid) {

    }

    @Override
    public void onLayoutAfter() {
        // Prefills the box and moves the cursor to the end; this runs before the TextWatcher is
        // added, so the prefill does not set off a reload.
        if (!TextUtils.isEmpty(key)) {
            edSearch.setText(key);
            edSearch.setSelection(key.length());
        }
        //获取楼盘筛选条件
        map.clear();
        map.put("getInfo", "houseTop");
        ApiImpl.getInstance().post("mobile/api/other.inc.php", map, this);

        // Order matters: addoncl and the item listeners call changeState on this array, so it must
        // be complete first.
        checkBoxs[0] = radio_0;
        checkBoxs[1] = radio_1;
        checkBoxs[2] = radio_2;
        checkBoxs[3] = radio_3;
        adapter_radio_1 = new OnlyTextAdapter(_activity);
        adapter_radio_2 = new OnlyTextAdapter(_activity);
        adapter_radio_3 = new OnlyTextAdapter(_activity);
        adapterParent = new OnlyTextAdapter(_activity);
        adapterChild = new OnlyTextAdapter(_activity);
        listAddressParent.setAdapter(adapterParent);
        listAddressChart.setAdapter(adapterChild);
        listViewRadio1.setAdapter(adapter_radio_1);
        listViewRadio2.setAdapter(adapter_radio_2);
        listViewRadio3.setAdapter(adapter_radio_3);
        addoncl();

        // The parent and child area lists share panel layoutRadio0 and checkbox radio_0, so a
        // child pick labels the area tab and sets radioId_0.
        listenListViewOnClick(listViewRadio1, layoutRadio1, adapter_radio_1, radio_1);
        listenListViewOnClick(listViewRadio2, layoutRadio2, adapter_radio_2, radio_2);
        listenListViewOnClick(listViewRadio3, layoutRadio3, adapter_radio_3, radio_3);
        listenListViewOnClick(listAddressParent, layoutRadio0, adapterParent, radio_0);
        listenListViewOnClick(listAddressChart, layoutRadio0, adapterChild, radio_0);
        //点击搜索键 获取关键字去搜索
        TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean res = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        key = edSearch.getText().toString();
                        refresh();
                        res = true;
                        break;
                    default:
                        break;
                }
                return res;
            }
        };
        edSearch.setOnEditorActionListener(actionListener);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets key to an empty string and reloads at once; other edits
                // wait for the Search action.
                if (s.toString().equals("")) {
                    key = "";
                    refresh();
                }

            }
        });

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh is turned on and load-more turned off here; a pull clears the list and
        // reloads page 1.
        if (adapter != null) {
            LinearLayoutManager manager = new LinearLayoutManager(_activity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnable(false);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    recyclerView.reset();
                    refresh();
                }

                @Override
                public void onLoadMore() {
                    recyclerView.reset();
                    // Unlike refresh, the current items are kept, so the subclass is expected to
                    // append the next page with the same filters.
                    page++;
                    getHouseList(page, radioId_0, radioId_1, radioId_2, radioId_3, key, houseid);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("mobile/api/other.inc.php")) {
            try {
                // A JSONException here skips every remaining assignment, leaving those lists as
                // they were before the response arrived.
                JSONObject json = new JSONObject(data);
                JSONObject dataJson = json.optJSONObject("data");
                area = gson.fromJson(dataJson.optJSONArray("area").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                newhouserange = gson.fromJson(dataJson.optJSONArray("newhouserange").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                newhousetese = gson.fromJson(dataJson.optJSONArray("newhousetese").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                newhousecat = gson.fromJson(dataJson.optJSONArray("newhousecat").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                salehuxing = gson.fromJson(dataJson.optJSONArray("salehuxing").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                salerange = gson.fromJson(dataJson.optJSONArray("salerange").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                salemianji = gson.fromJson(dataJson.optJSONArray("salemianji").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                rentrange = gson.fromJson(dataJson.optJSONArray("rentrange").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                renthuxing = gson.fromJson(dataJson.optJSONArray("renthuxing").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                rentmianji = gson.fromJson(dataJson.optJSONArray("rentmianji").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                communityrange = gson.fromJson(dataJson.optJSONArray("communityrange").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                communityll = gson.fromJson(dataJson.optJSONArray("communityll").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                communitycat = gson.fromJson(dataJson.optJSONArray("communitycat").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setTopShaixuanData();
        } else if (url.equals("mobile/api/getArea.inc.php")) {
            // If the body does not parse, the child list keeps its previous items.
            JSONObject json = null;
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            areaChild = gson.fromJson(json.optJSONArray("data").toString(), new TypeToken<List<HouseCheckBean>>() {
            }.getType());
            adapterChild.setData(areaChild);
            adapterChild.notifyDataSetChanged();
        }
    }

    /**
     * Each tab listener follows one rule: checking a tab unchecks the other three, colours its own
     * label orange and the rest grey, and shows only its own panel; unchecking it hides its panel
     * and greys its label. Because changeState unchecks the other tabs, their own listeners also
     * run with isChecked false and hide their panels.
     */
    public void addoncl() {
        radio_0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeState(radio_0, checkBoxs);
                    layoutRadio1.setVisibility(View.GONE);
                    layoutRadio2.setVisibility(View.GONE);
                    layoutRadio3.setVisibility(View.GONE);
                    radio_0.setTextColor(Color.parseColor("#fd8238"));
                    radio_1.setTextColor(Color.parseColor("#555555"));
                    radio_2.setTextColor(Color.parseColor("#555555"));
                    radio_3.setTextColor(Color.parseColor("#555555"));
                    layoutRadio0.setVisibility(View.VISIBLE);
                } else {
                    layoutRadio0.setVisibility(View.GONE);
                    radio_0.setTextColor(Color.parseColor("#555555"));
                }
            }
        });
        radio_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeState(radio_1, checkBoxs);
                    layoutRadio0.setVisibility(View.GONE);
                    layoutRadio2.setVisibility(View.GONE);
                    layoutRadio3.setVisibility(View.GONE);
                    radio_1.setTextColor(Color.parseColor("#fd8238"));
                    radio_0.setTextColor(Color.parseColor("#555555"));
                    radio_2.setTextColor(Color.parseColor("#555555"));
                    radio_3.setTextColor(Color.parseColor("#555555"));
                    layoutRadio1.setVisibility(View.VISIBLE);
                } else {
                    layoutRadio1.setVisibility(View.GONE);
                    radio_1.setTextColor(Color.parseColor("#555555"));
                }
            }
        });
        radio_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeState(radio_2, checkBoxs);
                    layoutRadio0.setVisibility(View.GONE);
                    layoutRadio1.setVisibility(View.GONE);
                    layoutRadio3.setVisibility(View.GONE);
                    radio_2.setTextColor(Color.parseColor("#fd8238"));
                    radio_1.setTextColor(Color.parseColor("#555555"));
                    radio_3.setTextColor(Color.parseColor("#555555"));
                    radio_0.setTextColor(Color.parseColor("#555555"));
                    layoutRadio2.setVisibility(View.VISIBLE);
                } else {
                    layoutRadio2.setVisibility(View.GONE);
                    radio_2.setTextColor(Color.parseColor("#555555"));
                }
            }
        });
        radio_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeState(radio_3, checkBoxs);
                    layoutRadio0.setVisibility(View.GONE);
                    layoutRadio1.setVisibility(View.GONE);
                    layoutRadio2.setVisibility(View.GONE);
                    radio_3.setTextColor(Color.parseColor("#fd8238"));
                    radio_1.setTextColor(Color.parseColor("#555555"));
                    radio_2.setTextColor(Color.parseColor("#555555"));
                    radio_0.setTextColor(Color.parseColor("#555555"));
                    layoutRadio3.setVisibility(View.VISIBLE);
                } else {
                    layoutRadio3.setVisibility(View.GONE);
                    radio_3.setTextColor(Color.parseColor("#555555"));
                }
            }
        });
        // The view_gone views are handled in onClick, where a tap on one closes every panel.
        viewGone0.setOnClickListener(this);
        viewGone1.setOnClickListener(this);
        viewGone2.setOnClickListener(this);
        viewGone3.setOnClickListener(this);
    }

    //改变checkbox状态方法
    private void changeState(CheckBox cb, CheckBox[] list) {
        for (int i = 0; i < list.length; i++) {
            if (cb == list[i]) {
                continue;
            } else {
                list[i].setChecked(false);
            }
        }
    }

    /**
     * For every list except the parent area list, a click closes the panel, labels the tab with
     * the item's value, unchecks all tabs, saves the item's key under the tab's checkbox id and
     * reloads page 1. For example, a child area item with key 12 sets radioId_0 to 12 and reloads
     * with areaid 12. A parent area click only fetches that area's children and keeps the panel
     * open. In both cases adapter.pos marks the clicked row for the redraw.
     */
    private void listenListViewOnClick(final ListView listView, final LinearLayout layout, final OnlyTextAdapter<HouseCheckBean> adapter, final CheckBox checkBox) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView != listAddressParent) {
                    layout.setVisibility(View.GONE);
                    // With no items loaded the click ends here, before pos is set and before any
                    // reload.
                    if (adapter.getData().size() == 0) {
                        return;
                    }
                    checkBox.setText(adapter.getData().get(position).getValue());
                    changeState(null, checkBoxs);
                    switch (checkBox.getId()) {
                        case R.id.radio_0:
                            radioId_0 = adapter.getData().get(position).getKey();
                            break;
                        case R.id.radio_1:
                            radioId_1 = adapter.getData().get(position).getKey();
                            break;
                        case R.id.radio_2:
                            radioId_2 = adapter.getData().get(position).getKey();
                            break;
                        case R.id.radio_3:
                            radioId_3 = adapter.getData().get(position).getKey();
                            break;
                    }
                    refresh();
                } else {
                    getArea(adapter.getData().get(position).getKey());
                }
                adapter.pos = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks for the children of areaId; the response is routed to the getArea.inc.php branch of
     * onApiSuccess, which refills adapterChild.
     */
    private void getArea(String areaId) {
        map.clear();
        map.put("parentid", areaId);
        ApiImpl.getInstance().post("mobile/api/getArea.inc.php", map, this);
    }

    /**
     * Shared by search, clearing the box, pull-to-refresh and every filter pick: back to page 1,
     * and the list is emptied before the fetch so new results do not mix with old ones.
     */
    private void refresh() {
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getHouseList(page, radioId_0, radioId_1, radioId_2, radioId_3, key, houseid);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_gone_0:
            case R.id.view_gone_1:
            case R.id.view_gone_2:
            case R.id.view_gone_3:
                layoutRadio0.setVisibility(View.GONE);
                layoutRadio1.setVisibility(View.GONE);
                layoutRadio2.setVisibility(View.GONE);
                layoutRadio3.setVisibility(View.GONE);
                changeState(null, checkBoxs);
                break;
        }
    }
}
