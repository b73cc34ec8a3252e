/*
 * Base screen for a map-based house search: the top bar holds four filter checkboxes, each of
 * which opens a dropdown list, plus a search box and the map view. onLayoutAfter posts a header
 * request, and onApiSuccess fills the filter lists from its response. The user's picks update
 * modid, areaid, price, cat and key, and each change calls refresh, which passes the current state
 * to getMapHouse. getMapHouse, goneBottomLayout and initMap are hooks; a subclass implements the
 * actual map query, and it must also create geoCoder before an area with coordinates is picked.
 */
package com.eltenix.fff.activity.house;

import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.adapter.OnlyTextAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.HouseCheckBean;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMapHouseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra name whose value, when non-empty, becomes the initial search key.
     */
    public static final String BUNDLE_KEY_SEARCH_KEY = "searchKey";
    @BindView(R.id.recyclerView)
    protected XRecyclerView recyclerView;
    @BindView(R.id.detailsList)
    protected RelativeLayout detailsList;
    @BindView(R.id.total)
    protected TextView total;
    @BindView(R.id.details)
    protected RelativeLayout details;
    @BindView(R.id.newHouseName)
    protected TextView newHouseName;
    @BindView(R.id.newHouseStatus)
    protected TextView newHouseStatus;
    @BindView(R.id.houseName)
    protected TextView houseName;
    @BindView(R.id.houseStatus)
    protected TextView houseStatus;
    @BindView(R.id.houseImage)
    protected ImageView houseImage;
    @BindView(R.id.houseTotal)
    protected TextView houseTotal;
    @BindView(R.id.newHouseType)
    protected TextView newHouseType;
    @BindView(R.id.newHouseAddress)
    protected TextView newHouseAddress;
    @BindView(R.id.imageFront)
    protected View imageFront;
    protected GeoCoder geoCoder = null;
    protected int page = 1;

    @BindView(R.id.radio_0)
    protected CheckBox radio_0;
    @BindView(R.id.view_gone_0)
    View viewGone0;
    @BindView(R.id.listView_radio_1)
    ListView listViewRadio1;
    @BindView(R.id.layout_radio_0)
    LinearLayout layoutRadio0;


    @BindView(R.id.radio_1)
    protected CheckBox radio_1;
    @BindView(R.id.view_gone_1)
    View viewGone1;
    @BindView(R.id.layout_tworow_parent)
    protected LinearLayout layoutTworowParent;
    @BindView(R.id.list_address_parent)
    ListView listAddressParent;
    @BindView(R.id.list_address_chart)
    ListView listAddressChart;
    @BindView(R.id.layout_radio_1)
    LinearLayout layoutRadio1;

    @BindView(R.id.radio_2)
    protected CheckBox radio_2;
    @BindView(R.id.view_gone_2)
    View viewGone2;
    @BindView(R.id.listView_radio_2)
    ListView listViewRadio2;
    @BindView(R.id.layout_radio_2)
    LinearLayout layoutRadio2;


    @BindView(R.id.radio_3)
    protected CheckBox radio_3;
    @BindView(R.id.view_gone_3)
    View viewGone3;
    @BindView(R.id.listView_radio_3)
    ListView listViewRadio3;
    @BindView(R.id.layout_radio_3)
    LinearLayout layoutRadio3;
    /**
     * Holds radio_0 through radio_3 in that order. onLayoutAfter fills it before wiring the
     * listeners, because changeState touches every slot.
     */
    CheckBox[] checkBoxs = new CheckBox[4];

    @BindView(R.id.top_shaixuan)
    protected LinearLayout topShaixuan;
    /**
     * Not read or written in this class; available to subclasses.
     */
    protected boolean isShowTopShaixuan = false;
    protected HouseBaseAdapter adapter;

    /**
     * Implemented by subclasses to place the given overlays on the map.
     */
    protected abstract void initMap(int type, List<OverlayOptions> options, String title);

    /**
     * Request-parameter map shared by both header and child-area requests. Each request clears it
     * first so keys from the previous call are not sent again.
     */
    Map<String, Object> map = new HashMap<>();
    List<HouseCheckBean> newhouserange = new ArrayList<>();
    List<HouseCheckBean> maphoussing = new ArrayList<>();
    List<HouseCheckBean> newhousecat = new ArrayList<>();
    List<HouseCheckBean> salehuxing = new ArrayList<>();
    List<HouseCheckBean> salerange = new ArrayList<>();
    List<HouseCheckBean> rentrange = new ArrayList<>();
    List<HouseCheckBean> renthuxing = new ArrayList<>();
    List<HouseCheckBean> area = new ArrayList<>();
    List<HouseCheckBean> areaChild = new ArrayList<>();
    protected OnlyTextAdapter adapter_radio_1;
    protected OnlyTextAdapter adapter_radio_2;
    protected OnlyTextAdapter adapter_radio_3;
    protected OnlyTextAdapter adapterParent;
    protected OnlyTextAdapter adapterChild;

    @Override
    protected void onLayoutBefore() {
        // Runs before super.onLayoutBefore so that key is already set when onLayoutAfter copies it
        // into the search box.
        if (!TextUtils.isEmpty(getIntentStr(BUNDLE_KEY_SEARCH_KEY))){
            key = getIntentStr(BUNDLE_KEY_SEARCH_KEY);
        }
        super.onLayoutBefore();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_map_house_view;
    }

    /**
     * Pushes the parsed area list into the parent area dropdown and the maphoussing list into the
     * dropdown for radio_0. It is called after the header response and again whenever a new type
     * is picked.
     */
    protected void setTopShaixuanData() {
        adapterParent.setData(area);
        adapterParent.notifyDataSetChanged();
        adapter_radio_1.setData(maphoussing);
        adapter_radio_1.notifyDataSetChanged();
    }

    @BindView(R.id.mapView)
    protected MapView mapView;
    protected double latitude;
    protected double longitude;
    /**
     * Starting area and type ids. They are passed to getMapHouse until the user picks something
     * else; an area pick replaces areaid and a type pick replaces modid.
     */
    protected String areaid = "267";
    protected String modid = "6";
    protected String price;
    protected String cat;
    protected String key;
    /**
     * Set to true when an area with coordinates is chosen. Within this class it is never set back
     * to false, and refresh uses it to derive isRequestTiaoJian.
     */
    protected boolean isCheckArea = false;
    protected boolean isRequestTiaoJian = false;

    @BindView(R.id.ed_search)
    protected EditText edSearch;

    /**
     * Empty hook. Subclasses override it to query houses around the given coordinates using the
     * current filters. It receives longitude before latitude.
     */
    protected void getMapHouse(double longitude, double latitude, String type, String area, String cat, String price, String key) {

    }

    protected String areaname;
    protected String houseid;
    protected String houseType;

    @BindView(R.id.img_mapSearch)
    protected ImageView imgMapSearch;

    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.goBack)
    ImageView goBack;

    @Override
    public void onLayoutAfter() {
        // Restores the search key taken from the intent and places the cursor after its last
        // character.
        if (!TextUtils.isEmpty(key)){
            edSearch.setText(key);
            edSearch.setSelection(key.length());
        }
        map.clear();
        map.put("getInfo", "maplist");
        // Asynchronous request for the filter option lists; its result arrives in onApiSuccess
        // under the same path string.
        ApiImpl.getInstance().post("mobile/api/mapHeader.inc.php", map, this);
        // The array must be filled before addoncl registers the checkbox listeners, because each
        // listener calls changeState over all four slots.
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
        // Each dropdown list is paired with the layout it hides and the checkbox whose id selects
        // the branch in the item handler. Both area lists share layoutRadio1 and radio_1.
        addoncl();
        listenListViewOnClick(listViewRadio1, layoutRadio0, adapter_radio_1,radio_0);
        listenListViewOnClick(listViewRadio2, layoutRadio2, adapter_radio_2,radio_2);
        listenListViewOnClick(listViewRadio3, layoutRadio3, adapter_radio_3,radio_3);
        listenListViewOnClick(listAddressParent, layoutRadio1, adapterParent,radio_1);
        listenListViewOnClick(listAddressChart, layoutRadio1, adapterChild,radio_1);
        TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean b = false;
                // Only the keyboard's search action is consumed. Other actions return false and
                // are left to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before querying so the map is not covered.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    key = edSearch.getText().toString();
                    refresh();
                    b = true;
                }
                return b;
            }
        };
        edSearch.setOnEditorActionListener(actionListener);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box, whether by hand or by setText(""), resets key and queries
                // again straight away. Non-empty edits wait for the search action.
                if (editable.toString().equals("")){
                    key = "";
                    refresh();
                }
            }
        });

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    Gson gson = new Gson();

    @Override
    public void onApiSuccess(String url, String response) {
        super.onApiSuccess(url, response);
        if (url.equals("mobile/api/mapHeader.inc.php")) {
            try {
                JSONObject object = new JSONObject(response).optJSONObject("data");
                // Each optJSONArray result is converted to a JSON string and parsed with Gson into
                // a HouseCheckBean list that replaces the field's previous list.
                area = gson.fromJson(object.optJSONArray("area").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                newhouserange = gson.fromJson(object.optJSONArray("newhouserange").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                maphoussing = gson.fromJson(object.optJSONArray("maphoussing").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                newhousecat = gson.fromJson(object.optJSONArray("newhousecat").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                salehuxing = gson.fromJson(object.optJSONArray("salehuxing").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                salerange = gson.fromJson(object.optJSONArray("salerange").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                rentrange = gson.fromJson(object.optJSONArray("rentrange").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
                renthuxing = gson.fromJson(object.optJSONArray("renthuxing").toString(), new TypeToken<List<HouseCheckBean>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setTopShaixuanData();

        } else if (url.equals("mobile/api/getArea.inc.php")) {
            JSONObject object = null;
            try {
                object = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The child areas come from the top-level "data" array and replace whatever the
            // previous parent pick loaded into the child dropdown.
            areaChild = gson.fromJson(object.optJSONArray("data").toString(), new TypeToken<List<HouseCheckBean>>() {
            }.getType());
            adapterChild.setData(areaChild);
            adapterChild.notifyDataSetChanged();
        }
    }

    /**
     * Makes the four checkboxes behave as mutually exclusive dropdown toggles. Checking one
     * unchecks the others through changeState and highlights only the checked one. Unchecking
     * greys it and hides its layout. Checking radio_0 shows layoutRadio1, and checking radio_1
     * shows layoutRadio0.
     */
    public void addoncl() {
        radio_0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The setChecked(false) calls inside changeState fire the other boxes' own
                    // listeners, whose else branches hide their layouts and grey their text. The
                    // explicit hides below repeat part of that work.
                    changeState(radio_0, checkBoxs);
                    layoutRadio0.setVisibility(View.GONE);
                    layoutRadio2.setVisibility(View.GONE);
                    layoutRadio3.setVisibility(View.GONE);
                    radio_0.setTextColor(Color.parseColor("#fd8238"));
                    radio_1.setTextColor(Color.parseColor("#555555"));
                    radio_2.setTextColor(Color.parseColor("#555555"));
                    radio_3.setTextColor(Color.parseColor("#555555"));
                    layoutRadio1.setVisibility(View.VISIBLE);
                } else {
                    layoutRadio1.setVisibility(View.GONE);
                    radio_0.setTextColor(Color.parseColor("#555555"));
                }
                // Called on both checking and unchecking, so subclasses can hide their own bottom
                // panel whenever a dropdown opens or closes.
                goneBottomLayout();

            }
        });
        radio_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeState(radio_1, checkBoxs);
                    layoutRadio1.setVisibility(View.GONE);
                    layoutRadio2.setVisibility(View.GONE);
                    layoutRadio3.setVisibility(View.GONE);
                    radio_1.setTextColor(Color.parseColor("#fd8238"));
                    radio_0.setTextColor(Color.parseColor("#555555"));
                    radio_2.setTextColor(Color.parseColor("#555555"));
                    radio_3.setTextColor(Color.parseColor("#555555"));
                    layoutRadio0.setVisibility(View.VISIBLE);
                } else {
                    layoutRadio0.setVisibility(View.GONE);
                    radio_1.setTextColor(Color.parseColor("#555555"));
                }
                goneBottomLayout();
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
                goneBottomLayout();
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
                goneBottomLayout();
            }
        });
        // The four view_gone views are routed to onClick, which closes any open dropdown.
        viewGone0.setOnClickListener(this);
        viewGone1.setOnClickListener(this);
        viewGone2.setOnClickListener(this);
        viewGone3.setOnClickListener(this);
    }

    /**
     * Unchecks every box except box; passing null unchecks all four. A CompoundButton notifies its
     * listener only when the state actually changes, so boxes that were already unchecked trigger
     * no callback.
     */
    private void changeState(CheckBox box, CheckBox[] checkBoxs) {
        for (int i = 0; i < checkBoxs.length; i++) {
            if (box != checkBoxs[i]) {
                checkBoxs[i].setChecked(false);
            }
        }
    }

    /**
     * Empty hook for subclasses, run after every checkbox state change.
     */
    public void goneBottomLayout() {

    }

    /**
     * Wires one dropdown list. The parent area list only loads its children. Any other list closes
     * the dropdown, unchecks every box, resets paging and stores the picked key in the field
     * chosen by box's id. It then labels the box with the picked value and calls refresh. Finally
     * the adapter records the picked row so it can be drawn as selected.
     */
    private void listenListViewOnClick(final ListView listView, final LinearLayout layout, final OnlyTextAdapter<HouseCheckBean> adapter, final CheckBox box) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView != listAddressParent) {
                    layout.setVisibility(View.GONE);
                    changeState(null, checkBoxs);
                    // A new filter starts the result list again from the first page.
                    page = 1;
                    switch (box.getId()) {
                        case R.id.radio_0:
                            modid = adapter.getData().get(position).getKey();
                            // Only keys "5" and "7" change the house adapter's tag; any other type
                            // keeps the previous tag.
                            if (modid.equals("5")) {
                                BaseMapHouseActivity.this.adapter.setTag("sale");
                            } else if (modid.equals("7")) {
                                BaseMapHouseActivity.this.adapter.setTag("rent");
                            }
                            // Rebinds the area and type dropdowns to the header lists after a type
                            // change.
                            setTopShaixuanData();
                            break;
                        case R.id.radio_1:
                            // Picking the area that is already current returns here. By that point
                            // the dropdown has been closed and page reset, but no new query is
                            // made, the label is not changed and the row selection is not updated.
                            if (adapter.getData().get(position).getKey().equals(areaid)){
                                return;
                            }
                            if (!TextUtils.isEmpty(adapter.getData().get(position).getMap())) {
                                isCheckArea = true;
                                areaid = adapter.getData().get(position).getKey();
                                // The map string holds longitude first, then latitude. For
                                // example, "120.1,30.2" gives longitude 120.1 and latitude 30.2.
                                // Both values are stored for the next getMapHouse call before the
                                // reverse-geocode request is sent.
                                String[] split = adapter.getData().get(position).getMap().split(",");
                                latitude = Double.parseDouble(split[1]);
                                longitude = Double.parseDouble(split[0]);
                                // geoCoder starts out null here, so a subclass must create it
                                // before any area with coordinates can be picked.
                                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
                            }else {
                                // An area without coordinates cannot centre the map, so the user
                                // is told so and nothing else changes: no label, no query and no
                                // row selection.
                                ToastUtil.showToast(adapter.getData().get(position).getAreaname()+"没有坐标数据");
                                return;
                            }
                            break;
                        case R.id.radio_2:
                            price = adapter.getData().get(position).getKey();
                            break;
                        case R.id.radio_3:
                            cat = adapter.getData().get(position).getKey();
                            break;
                    }
                    box.setText(adapter.getData().get(position).getValue());
                    refresh();
                } else {
                    // Choosing a parent area leaves the dropdown open and fetches its children
                    // into the second list; the actual filter pick happens there.
                    getArea(adapter.getData().get(position).getKey());
                }
                // Not reached by the early returns in the radio_1 branch.
                adapter.pos = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests the child areas of the given parent id; onApiSuccess binds the reply to
     * adapterChild.
     */
    private void getArea(String key) {
        map.clear();
        map.put("parentid", key);
        ApiImpl.getInstance().post("mobile/api/getArea.inc.php", map, this);
    }

    private void refresh() {
        // After any area has been chosen, isCheckArea makes this false. Until then, every query is
        // flagged with isRequestTiaoJian true.
        isRequestTiaoJian = !isCheckArea;
        getMapHouse(longitude, latitude, modid, areaid, cat, price, key);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_gone_0:
            case R.id.view_gone_1:
            case R.id.view_gone_2:
            case R.id.view_gone_3:
                // Tapping any of the four dimmed views closes every dropdown and unchecks all
                // boxes.
                layoutRadio0.setVisibility(View.GONE);
                layoutRadio1.setVisibility(View.GONE);
                layoutRadio2.setVisibility(View.GONE);
                layoutRadio3.setVisibility(View.GONE);
                changeState(null, checkBoxs);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle. It resumes after the activity does, and is
        // paused and destroyed before the activity's own handling.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
