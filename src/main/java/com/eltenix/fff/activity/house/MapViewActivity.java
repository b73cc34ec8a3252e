/*
 * Shows houses for sale, new builds or rentals as price or count markers on a Baidu map, and opens
 * a detail panel or a paged list when a marker is tapped. Setup reads intent extras, then either
 * waits for a device location fix or queries the intent's coordinates at once. Each homeMap
 * response rebuilds two parallel lists, the marker options and their label texts, which marker
 * taps use to redraw the chosen marker on top. The shared request map, the page counter and the
 * flags isSelectMarker, isCheckArea and zoom decide whether a map move reloads houses.
 */
package com.eltenix.fff.activity.house;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.MapHouseBean;
import com.eltenix.fff.bean.MapNewHouseDetailsBean;
import com.eltenix.fff.bean.MapRentHouseBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MapViewActivity extends BaseMapHouseActivity implements
        OnGetGeoCoderResultListener {

    /**
     * Last zoom level seen when a map move ends; it starts at 14 to match the zoomTo(14) applied
     * after a location fix, so a pan at that level counts as a plain pan.
     */
    private float zoom = 14;

    private BaiduMap baiduMap;
    private MapHouseBean mapHouseBean;

    /**
     * Set by a marker tap and cleared by the next touch, so the map move caused by centering on a
     * tapped marker does not reload the houses.
     */
    private boolean isSelectMarker;
    private LinearLayout back_map;
    private TextView name, mianji;
    /**
     * Last new-house detail response; it stays null until the first one arrives, which the image
     * click handler checks.
     */
    private MapNewHouseDetailsBean bean;
    /**
     * view_fangyuan is one inflated marker layout, reused as a template and rendered into a
     * separate bitmap for each marker.
     */
    private View view, view_fangyuan;

    private LocationClient mLocationClient;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * One MarkerOptions per house that has coordinates, in server order; entries without
     * coordinates are skipped, so positions here can differ from positions in the server list.
     */
    List<OverlayOptions> options = new ArrayList<>();
    /**
     * Holds two strings per entry in options, the name and then the price or count text, so option
     * a's texts sit at 2a and 2a+1.
     */
    List<String> marker = new ArrayList<>();

    @Override
    public void onLayoutAfter() {
        // Missing extras fall back to defaults before the superclass hook runs, so these fields
        // already hold values when it is called.
        houseType = getIntentStr("houseType") == null ? "newHouse" : getIntentStr("houseType");
        areaid = "".equals(getIntentStr("areaid")) ? "267" : getIntentStr("areaid");
        // The default area name is used when either the name or the latitude is empty, which keeps
        // the label consistent with the default coordinates below.
        areaname = TextUtils.isEmpty(getIntentStr("areaname")) || TextUtils.isEmpty(getIntentStr("lat")) ? "三亚" : getIntentStr("areaname");
        // Double.parseDouble throws NumberFormatException if the lat or longt extra is present but
        // not numeric.
        latitude = Double.parseDouble(TextUtils.isEmpty(getIntentStr("lat")) ? "18.2571" : getIntentStr("lat"));
        longitude = Double.parseDouble(TextUtils.isEmpty(getIntentStr("longt")) ? "109.5189" : getIntentStr("longt"));
        modid = getIntentStr("modid") == null ? "6" : getIntentStr("modid");

        super.onLayoutAfter();
        // Values other than "5", "6" and "7" leave the first filter label unchanged.
        switch (modid) {
            case "5":
                radio_0.setText("二手房");
                break;
            case "6":
                radio_0.setText("新房");
                break;
            case "7":
                radio_0.setText("租房");
                break;
        }
        radio_1.setText(areaname);

        total.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        // Requests coordinates in Baidu's bd09ll latitude/longitude form, which the map then
        // centers on directly.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        mLocationClient.setLocOption(option);

        // Only the default area "267" waits for a location fix; any other area loads houses around
        // the intent's coordinates immediately, with isCheckArea set so an empty result shows a
        // toast.
        if (mLocationClient != null && "267".equals(areaid)) {
                // A running client is asked for a fresh fix; otherwise start() begins locating,
                // and either path ends in MyLocationListener.
                if (mLocationClient.isStarted())
                    mLocationClient.requestLocation();
                else
                    mLocationClient.start();
        } else {
            isCheckArea = true;
            getMapHouse(longitude, latitude, modid, areaid, cat, price, key);
        }

        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Reloads only when a move ends at the same zoom as before, i.e. a pan. For
                // example, at zoom 14 a pinch to 15 takes the else branch, stores 15 and does not
                // reload; a later pan at 15 then reloads around the new center.
                if (mapStatus != null && !isSelectMarker && zoom == mapStatus.zoom && !isCheckArea) {
                    latitude = mapStatus.target.latitude;
                    longitude = mapStatus.target.longitude;
                    getMapHouse(longitude, latitude, modid, areaid, cat, price, key);
                } else {
                    // Also clears isCheckArea, so after an area query only the first finished move
                    // is ignored.
                    zoom = mapStatus.zoom;
                    isCheckArea = false;
                }
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                isSelectMarker = true;

                // The marker title holds the index it had in the house list, so parsing it finds
                // the list entry to load. The marker to highlight is the option with that title.
                setCheckStatus(optionIndexOf(marker.getTitle()));

                // The request map is shared with getMapHouse and load-more, so it is cleared to
                // drop the x, y and key entries of the last map query.
                map.clear();
                // Mode "6" fills the single new-house panel. "5" and every other mode reset the
                // list to page 1, clear it and request listings for the tapped community.
                if (modid.equals("6")) {
                    details.setVisibility(View.VISIBLE);
                    map.put("mod", "new");
                    // Integer.parseInt on the title recovers the server-list index stored in
                    // onApiSuccess, so it finds the house even if some entries were skipped for
                    // lacking coordinates.
                    map.put("itemid", mapHouseBean.getData().getList().get(Integer.parseInt(marker.getTitle())).getFloorId());
                } else if (modid.equals("5")) {
                    detailsList.setVisibility(View.VISIBLE);
                    adapter.getData().clear();
                    page = 1;
                    houseName.setText(mapHouseBean.getData().getList().get(Integer.parseInt(marker.getTitle())).getCommunityname());
                    houseid = mapHouseBean.getData().getList().get(Integer.parseInt(marker.getTitle())).getCommunityid();
                    map.put("mod", "sale");
                    map.put("houseid", houseid);
                } else {
                    detailsList.setVisibility(View.VISIBLE);
                    adapter.getData().clear();
                    page = 1;
                    houseName.setText(mapHouseBean.getData().getList().get(Integer.parseInt(marker.getTitle())).getCommunityname());
                    houseid = mapHouseBean.getData().getList().get(Integer.parseInt(marker.getTitle())).getCommunityid();
                    map.put("mod", "rent");
                    map.put("houseid", houseid);
                }
                map.put("price", price);
                map.put("cat", cat);

                // The response is handled by the mapDetail branch of onApiSuccess.
                ApiImpl.getInstance().post("mobile/api/mapDetail.inc.php", map, MapViewActivity.this);

                return true;
            }
        });
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch ends the marker-selected state, so the user's own drags reload houses
                // again.
                isSelectMarker = false;
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map hides both detail views.
                detailsList.setVisibility(View.GONE);
                details.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        /**
         * 图片布局完成后，高度设为宽度的 3/5
         */
        houseImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Waits for the first layout that gives a real width. For example, width 500 sets
                // height 300. The listener is then removed, because changing the layout params
                // would otherwise trigger this again on every layout.
                if (houseImage.getWidth() > 0) {
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) houseImage.getLayoutParams();
                    layoutParams2.width = houseImage.getWidth();
                    layoutParams2.height = houseImage.getWidth() * 3 / 5;
                    houseImage.setLayoutParams(layoutParams2);

                    imageFront.setVisibility(View.VISIBLE);
                    // The front image gets the same params so it covers the house image exactly.
                    imageFront.setLayoutParams(layoutParams2);

                    houseImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        /**
         * 点击查看楼盘详情 (只有新房)
         */
        houseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the new-house flow sets bean, so in other modes the click does nothing.
                if (bean != null) {
                    UIHelper.showNewHouseDetail(_activity, bean.getData().getTitle(), bean.getData().getItemid());
                    details.setVisibility(View.GONE);
                }
            }
        });
        // Mode "5" lists sale items and any other mode uses "rent"; the list is shown only when
        // mode is not "6".
        adapter = new HouseBaseAdapter(this, "mapHouse", "5".equals(modid) ? "sale" : "rent");
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Advances the page and reuses the houseid from the last marker tap; the other
                // keys already in the map from that request are sent again with the new page
                // number.
                recyclerView.reset();
                page++;
                if (modid.equals("5")) {
                    map.put("mod", "sale");
                    map.put("houseid", houseid);
                } else if (modid.equals("7")) {
                    map.put("mod", "rent");
                    map.put("houseid", houseid);
                }
                map.put("price", price);
                map.put("cat", cat);
                map.put("page", page);
                ApiImpl.getInstance().post("mobile/api/mapDetail.inc.php", map, MapViewActivity.this);
            }
        });
    }


    @Override
    public void getMapHouse(double jing, double wei, String modid, String areaid, String cat, String price, String key) {
        map.clear();
        map.put("x", jing);
        map.put("y", wei);
        map.put("modid", modid);
        map.put("cat", cat);
        map.put("price", price);
        map.put("key", key);
        ApiImpl.getInstance().post("mobile/api/homeMap.inc.php", map, MapViewActivity.this);
    }

    @Override
    public void goneBottomLayout() {
        // Used when the bottom detail views must be dismissed; each one is hidden only if it is
        // currently showing.
        if (details.getVisibility() == View.VISIBLE)
            details.setVisibility(View.GONE);
        if (detailsList.getVisibility() == View.VISIBLE)
            detailsList.setVisibility(View.GONE);
    }

    @Override
    protected void setTopShaixuanData() {
        super.setTopShaixuanData();
        switch (modid) {
            case "6":
                radio_3.setText("类型");
                adapter_radio_2.setData(newhouserange);
                adapter_radio_3.setData(newhousecat);
                break;
            case "5":
                radio_3.setText("户型");
                adapter_radio_2.setData(salerange);
                adapter_radio_3.setData(salehuxing);
                break;
            case "7":
                radio_3.setText("户型");
                adapter_radio_2.setData(rentrange);
                adapter_radio_3.setData(renthuxing);
                break;
        }
        adapter_radio_2.notifyDataSetChanged();
        adapter_radio_3.notifyDataSetChanged();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (baiduMap != null && reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR
                && reverseGeoCodeResult.getLocation() != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation());
            baiduMap.animateMapStatus(u);
        }
    }

    @Override
    public void onApiStart(String url) {
        // The loading dialog appears only for detail requests, so panning, which sends homeMap
        // requests, never flashes it; failure and success hide it under the same url check.
        toggleHasShowLoadDialog(false);
        super.onApiStart(url);
        if (!"mobile/api/homeMap.inc.php".equals(url)) //请求地图数据时不显示
            _activity.showLoading(false);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (!"mobile/api/homeMap.inc.php".equals(url))
            _activity.hideLoading();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (!"mobile/api/homeMap.inc.php".equals(url))
            _activity.hideLoading();
        if (url.equals("mobile/api/homeMap.inc.php")) {
            // options and marker are cleared together so the two-strings-per-option layout of
            // marker stays aligned.
            mapHouseBean = gson.fromJson(data, MapHouseBean.class);
            options.clear();
            marker.clear();
            if(mapHouseBean.getData().getList()!=null && mapHouseBean.getData().getList().size()>0){
                for (int i = 0; i < mapHouseBean.getData().getList().size(); i++) {
                    MapHouseBean.DataBean dataBean = mapHouseBean.getData().getList().get(i);
                    // Entries with an empty coordinate string get no marker, but later ones keep
                    // their own index i as title and zIndex.
                    if (!dataBean.getBmapx().equals("") && !dataBean.getBmapy().equals("")) {
                        // Inflated once; its text and background are overwritten for each house
                        // before fromView captures the bitmap.
                        if (view_fangyuan == null) {
                            view_fangyuan = LayoutInflater.from(this).inflate(R.layout.baidumap_poi, null);
                        }
                        name = (TextView) view_fangyuan.findViewById(R.id.name);
                        mianji = (TextView) view_fangyuan.findViewById(R.id.mianji);
                        back_map = (LinearLayout) view_fangyuan.findViewById(R.id.back_map);
                        back_map.setBackgroundResource(R.mipmap.baidumap_uncheck);

                        String tt = "";
                        // For new houses, price_sta "1" shows saleCount as a price per square
                        // meter and "0" as a price per unit. For example, "12000" gives
                        // "12000元/㎡", while a value that does not parse as an integer, such as
                        // "1.2", is shown unchanged. Other modes show the listing count.
                        if (modid.equals("6") && dataBean.getPrice_sta().equals("1")) {
                            try {
                                int aa = Integer.parseInt(dataBean.getSaleCount());
                                tt = aa + "元/㎡";
                            } catch (Exception e) {//无法转为整数时直接显示原值
                                tt = dataBean.getSaleCount();
                            }
                        } else if (modid.equals("6") && dataBean.getPrice_sta().equals("0")) {
                            try {
                                int aa = Integer.parseInt(dataBean.getSaleCount());
                                tt = aa + "万/套";
                            } catch (Exception e) {//无法转为整数时直接显示原值
                                tt = dataBean.getSaleCount();
                            }
                        } else {
                            tt = dataBean.getHousenums() + "套";
                        }
                        name.setText(modid.equals("6") ? dataBean.getFloor() : dataBean.getCommunityname());
                        mianji.setText(tt);
                        BitmapDescriptor bd_temp = BitmapDescriptorFactory.fromView(view_fangyuan);
                        // bmapy is used as latitude and bmapx as longitude. The anchor places the
                        // label's bottom center on the point, and the title holds the server-list
                        // index that marker taps parse back.
                        MarkerOptions oo = new MarkerOptions().position(new LatLng(Double.parseDouble(dataBean.getBmapy()), Double.parseDouble(dataBean.getBmapx()))).icon(bd_temp).anchor(0.5f, 1).zIndex(i).title("" + i);
                        options.add(oo);
                        marker.add(modid.equals("6") ? dataBean.getFloor() : dataBean.getCommunityname());
                        marker.add(tt);
                    }
                }
            }
            // An area query redraws with a toast on empty results, a filter query also pans to the
            // first marker, and a plain pan just replaces the overlays.
            if (isCheckArea) {
                initMap(2, options,null);
            } else if (isRequestTiaoJian) {
                isRequestTiaoJian = false;
                initMap(3, options,null);
            } else {
                initMap(1, options,null);
            }
        } else if (url.equals("mobile/api/mapDetail.inc.php")) {
            if (modid.equals("6")) {
                bean = gson.fromJson(data, MapNewHouseDetailsBean.class);
                newHouseName.setText(bean.getData().getTitle());
                ImageLoadUtil.load(this, houseImage, bean.getData().getThumb());
                // A price of "0" is shown as pending regardless of price_sta.
                if ("0".equals(bean.getData().getPrice())) {
                    newHouseStatus.setText("待定");
                } else if (bean.getData().getPrice_sta().equals("1")) {
                    newHouseStatus.setText(bean.getData().getPrice() + "元/㎡");
                } else {
                    newHouseStatus.setText(bean.getData().getPrice() + "万/套");
                }
                newHouseAddress.setText(bean.getData().getAreaid());
                newHouseType.setText(bean.getData().getCatid());
            } else {
                MapRentHouseBean rentHouseBean = gson.fromJson(data, MapRentHouseBean.class);
                // Appends rather than replaces, because a marker tap clears the adapter before
                // page 1 while load-more pages add to it.
                adapter.addData(rentHouseBean.getData());
                // Load-more stays enabled only while the server reports isMore as 1.
                if (rentHouseBean.getPage().getIsMore() == 1) {
                    recyclerView.setLoadingMoreEnable(true);
                } else {
                    recyclerView.setLoadingMoreEnable(false);
                }
                adapter.notifyDataSetChanged();
                houseTotal.setText(rentHouseBean.getPage().getTotalRow() + "套房源");
            }
        }
        // The superclass handler runs only after this class has updated the map or detail views.
        super.onApiSuccess(url, data);
    }

    @Override
    protected void initMap(int type, List<OverlayOptions> options, String realty) {
        if (type == 1) {
            baiduMap.clear();
            baiduMap.addOverlays(options);
        } else if (type == 2) {
            baiduMap.clear();
            if (options.size() == 0) {
                ToastUtil.showToast("搜索不到相关房源");
            } else {
                baiduMap.addOverlays(options);
            }
        } else if (type == 3) {
            baiduMap.clear();
            if (options.size() == 0) {
                ToastUtil.showToast("搜索不到相关房源");
            } else {
                baiduMap.addOverlays(options);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(((MarkerOptions) options.get(0)).getPosition()));
            }
        } else {
            baiduMap.clear();
            if (options.size() == 0) {
                ToastUtil.showToast("搜索不到相关房源");
            } else {
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14);
                baiduMap.setMapStatus(msu);
                baiduMap.addOverlays(options);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(((MarkerOptions) options.get(type - 5)).getPosition()));
            }
        }
    }

    /**
     * Handles location fixes; it stops the client after the first fix it handles.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                if (location != null && mapView != null) {
                    int locType = location.getLocType();
                    // Only GPS, network, offline and cached fixes replace the coordinates; other
                    // result types keep the intent or default coordinates.
                    if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                            || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }

                    // houseType from the intent overrides modid here, because this path runs only
                    // for the default area.
                    switch (houseType) {
                        case "newHouse":
                            radio_0.setText("新房");
                            modid = "6";
                            break;
                        case "saleHouse":
                            radio_0.setText("二手房");
                            modid = "5";
                            break;
                        case "rentHouse":
                            radio_0.setText("租房");
                            modid = "7";
                            break;
                    }

                    getMapHouse(longitude, latitude, modid, areaid, cat, price, key);

                    // Centers on the fix, then applies zoom 14 so the stored zoom field matches
                    // and later pans reload.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                    baiduMap.animateMapStatus(u);
                    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14);
                    baiduMap.setMapStatus(msu);
                    // Stopped after the first result so that location loads houses only once.
                    mLocationClient.stop();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Rebuilds every marker, giving the chosen one the checked background and zIndex w - 1 so it
     * draws on top. The last marker takes the chosen one's old zIndex, and all others keep their
     * index. For example, with w = 4 and check 1: option 1 gets z 3, option 3 gets z 1, and 0 and
     * 2 keep 0 and 2. If the last marker is the one chosen, the first branch handles it.
     */
    public void setCheckStatus(int checkPosition) {
        int w = options.size();
        for (int a = 0; a < w; a++) {
            if (a == checkPosition) {
                back_map.setBackgroundResource(R.mipmap.baidumap_check);
                name.setText(marker.get(a * 2));
                mianji.setText(marker.get(a * 2 + 1));
                // Each bitmap is rendered from the shared view right after its texts are set, so
                // every marker keeps its own label.
                BitmapDescriptor bd_temp = BitmapDescriptorFactory.fromView(view_fangyuan);
                MarkerOptions oo = new MarkerOptions().position(((MarkerOptions) options.get(a)).getPosition()).icon(bd_temp).anchor(0.5f, 1).zIndex(w - 1).title(((MarkerOptions) options.get(a)).getTitle());
                options.set(a, oo);
            } else if (a == w - 1) {
                back_map.setBackgroundResource(R.mipmap.baidumap_uncheck);
                name.setText(marker.get(a * 2));
                mianji.setText(marker.get(a * 2 + 1));
                BitmapDescriptor bd_temp = BitmapDescriptorFactory.fromView(view_fangyuan);
                MarkerOptions oo = new MarkerOptions().position(((MarkerOptions) options.get(a)).getPosition()).icon(bd_temp).anchor(0.5f, 1).zIndex(checkPosition).title(((MarkerOptions) options.get(a)).getTitle());
                options.set(a, oo);
            } else {
                back_map.setBackgroundResource(R.mipmap.baidumap_uncheck);
                name.setText(marker.get(a * 2));
                mianji.setText(marker.get(a * 2 + 1));
                BitmapDescriptor bd_temp = BitmapDescriptorFactory.fromView(view_fangyuan);
                MarkerOptions oo = new MarkerOptions().position(((MarkerOptions) options.get(a)).getPosition()).icon(bd_temp).anchor(0.5f, 1).zIndex(a).title(((MarkerOptions) options.get(a)).getTitle());
                options.set(a, oo);
            }
        }
        // Redraws all markers and centers on the chosen one through the index-plus-5 type of
        // initMap.
        initMap(checkPosition + 5, options,null);
    }

    /**
     * Linear search by title; returns -1 when no option has that title.
     */
    private int optionIndexOf(String title) {
        for (int a = 0; a < options.size(); a++) {
            if (title.equals(((MarkerOptions) options.get(a)).getTitle())) {
                return a;
            }
        }
        return -1;
    }

    /**
     * Back closes the detail panel first, then the list, one per press, and returns false without
     * calling super, so the activity closes only when neither is showing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (details.getVisibility() == View.VISIBLE) {
                details.setVisibility(View.GONE);
                return false;
            }
            if (detailsList.getVisibility() == View.VISIBLE) {
                detailsList.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
