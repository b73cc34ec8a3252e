/*
 * Shows a map centred on a position passed in the intent, searches nearby points of interest for
 * the selected category tab, and draws the results as markers. When the map finishes loading, the
 * bank tab is selected and requestLocationToMapCenter centres the camera and runs the first
 * search. Later tab taps reuse the stored centre and search again. Results arrive in
 * onGetPoiResult, which rebuilds a MyPoiOverlay and makes it the marker click handler. Tapping a
 * marker fills the shared MapWindowHolder and builds an info window above the marker, and moveMap
 * pans the map so the window fits before showing it.
 */
package com.eltenix.fff.activity;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.holder.MapWindowHolder;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.view.PoiOverlay;
import com.eltenix.fff.view.TitleView;

import java.util.List;

public class NearServiceActivity extends BaseActivity implements OnGetPoiSearchResultListener{
    /**
     * Intent extra keys for latitude and longitude, kept as strings and parsed only when the map
     * has loaded.
     */
    public static final String BUNDLE_KEY_LAT = "lat";
    public static final String BUNDLE_KEY_LON = "lon";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.llServiceContent)
    LinearLayout llServiceContent;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvEdu)
    TextView tvEdu;
    @BindView(R.id.tvBus)
    TextView tvBus;
    @BindView(R.id.tvSubway)
    TextView tvSubway;
    @BindView(R.id.tvExercise)
    TextView tvExercise;
    @BindView(R.id.tvLeisure)
    TextView tvLeisure;
    @BindView(R.id.tvShopping)
    TextView tvShopping;
    @BindView(R.id.tvHospital)
    TextView tvHospital;

    private String lat;
    private String lon;
    /**
     * Centre of every nearby search. Only requestLocationToMapCenter sets it, so tab taps search
     * around the original position even after moveMap has panned the map.
     */
    private LatLng currentLatLng;
    /**
     * One holder is shared by all info windows: each marker tap rebinds it and reuses its root
     * view.
     */
    private MapWindowHolder holder;
    private PoiSearch poiSearch;
    private BaiduMap map;
    /**
     * Pixel height of the marker image, used to lift the info window above the marker and to
     * reserve room for it in moveMap.
     */
    private int imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is the listener for every search result, and the instance is released in
        // onDestroy.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instance and forwards destruction to the map view, matching the
        // resume and pause forwarding below.
        if (poiSearch != null){
            poiSearch.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Both extras must hold numeric text, because onMapLoaded passes them to Double.valueOf,
        // which throws otherwise.
        lat = getIntentStr(BUNDLE_KEY_LAT);
        lon = getIntentStr(BUNDLE_KEY_LON);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_near_service;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("位置及周边",true,false);

        // Hides the zoom buttons and scale bar and keeps the map flat and north-up by turning off
        // tilt and rotation gestures.
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);

        map = mapView.getMap();
        UiSettings settings = map.getUiSettings();
        settings.setOverlookingGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);

        // Reads only the marker image bounds. Index 1 of the returned array is the height.
        int[] widthHeight = getImageWidthHeight(R.mipmap.img_map_marker);
        imageHeight = widthHeight[1];

        // Any tap on the map or on a built-in POI closes the open info window. Returning true
        // marks the POI tap as handled.
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                map.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                map.hideInfoWindow();
                return true;
            }
        });
        // The first search waits until the map has loaded. It highlights the bank tab and uses
        // that tab's label as the keyword.
        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                renderNearServiceContent(tvBank);
                requestLocationToMapCenter(new LatLng(Double.valueOf(lat), Double.valueOf(lon)), tvBank.getText().toString(),true);
            }
        });

        holder = new MapWindowHolder(_activity);
    }

    @OnClick({R.id.tvBank,R.id.tvEdu,R.id.tvShopping,R.id.tvSubway,R.id.tvHospital,R.id.tvExercise,R.id.tvLeisure,R.id.tvBus,R.id.llServiceContent})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvBank:
            case R.id.tvBus:
            case R.id.tvEdu:
            case R.id.tvExercise:
            case R.id.tvHospital:
            case R.id.tvLeisure:
            case R.id.tvShopping:
            case R.id.tvSubway:
            case R.id.llServiceContent:
                // The container itself is no tab, so a tap between the tabs searches nothing.
                if (!(view instanceof TextView)) {
                    break;
                }
                // Clears the old markers and window at once, before the new result arrives. The
                // search still centres on currentLatLng, not on the current camera.
                map.hideInfoWindow();
                map.clear();
                renderNearServiceContent((TextView) view);
                poiSearch.searchNearby(new PoiNearbySearchOption()
                        .keyword(((TextView) view).getText().toString())
                        .location(currentLatLng)
                        .radius(1000));
                break;
        }
    }


    /**
     * Marks tv selected, deselects every other TextView child, and stores tv as the container's
     * tag. onPoiClick reads that tag to know whether the bus tab is active. Children that are not
     * TextViews are left untouched.
     */
    private void renderNearServiceContent(TextView tv){
        tv.setSelected(true);
        llServiceContent.setTag(tv);
        for (int i = 0; i < llServiceContent.getChildCount(); i++){
            if (llServiceContent.getChildAt(i) instanceof TextView && !tv.equals(llServiceContent.getChildAt(i))){
                llServiceContent.getChildAt(i).setSelected(false);
            }
        }
    }

    /**
     * 获取资源大小
     * @param imgResId 资源id
     * @return 0为宽，1为高
     */
    private int[] getImageWidthHeight(int imgResId){
        // Decoding bounds only fills outWidth and outHeight without allocating a bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        //Returns null, sizes are in the options variable
        BitmapFactory.decodeResource(_activity.getResources(), imgResId ,options);
        return new int[]{options.outWidth,options.outHeight};
    }

    /**
     * Latest overlay, replaced on each successful search. moveMap reads its info window.
     */
    private MyPoiOverlay overlay;

    /**
     * Saves ll as the search centre and moves the camera there at zoom 19, animated or immediate.
     * It then searches for service within radius 1000 of that point.
     */
    public void requestLocationToMapCenter(LatLng ll,String service,boolean isAnim) {
        LogUtils.d("requestLocationToMapCenter");
        currentLatLng = ll;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(19);
        if (isAnim){
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }else {
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(service)
                .location(currentLatLng)
                .radius(1000));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        LogUtils.d("onGetPoiResult");
        // A missing or not-found result returns early and leaves the map as the last tab tap
        // cleared it.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            LogUtils.d("未找到结果");
            return;
        }
        // On success the map is cleared again. A new overlay becomes the marker click listener
        // before its markers are added, and zoomToSpan then fits the camera to them.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            map.clear();
            overlay = new MyPoiOverlay(map);
            map.setOnMarkerClickListener(overlay);
            overlay.setData(result);
            overlay.addToMap();
            overlay.zoomToSpan();
            return;
        }
        // For example, suggestions A and B produce the log text 在A,B,找到结果, with a comma after each
        // city. Other error codes fall through without action.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            LogUtils.d(strInfo);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        LogUtils.d("onGetPoiDetailResult");
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        LogUtils.d("onGetPoiDetailResult");
        // Logs the address of each non-null detail. A failed result, or a null or empty list, only
        // logs a message.
        if (poiDetailSearchResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtils.d("抱歉，未找到结果");
        } else {
            List<PoiDetailInfo> poiDetailInfoList = poiDetailSearchResult
                    .getPoiDetailInfoList();
            if (null == poiDetailInfoList || poiDetailInfoList.isEmpty()) {
                LogUtils.d("抱歉，检索结果为空");
                return;
            }
            for (int i = 0; i < poiDetailInfoList.size(); i++) {
                PoiDetailInfo poiDetailInfo = poiDetailInfoList.get(i);
                if (null != poiDetailInfo) {
                    LogUtils.d(poiDetailInfo.getAddress());
                }
            }
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        LogUtils.d("onGetPoiIndoorResult");
    }

    //移动地图到指定图标
    private void moveMap(LatLng latLng,int viewWindowWidth,int viewWindowHeight){
        Point point = map.getProjection().toScreenLocation(latLng);
        Point centerPoint = new Point();
        centerPoint.x = (int) (mapView.getWidth() * 1.0f / 2);
        centerPoint.y = (int) (mapView.getHeight() * 1.0f / 2);
        LogUtils.d("pointX:" + point.x +",pointY:" + point.y);
        LogUtils.d("mapViewTop:" + mapView.getTop() +"\nmapViewLeft:" + mapView.getLeft() +
                "\nmapViewBottom:" + mapView.getBottom() + "\nmapViewRight:" + mapView.getRight());
        // The space needed above the marker is the window height plus 1.5 marker heights, matching
        // the InfoWindow offset. Example: point.y 300, window height 250 and marker height 60 give
        // 300 - (250 + 90) = -40. The centre moves 40 px up, so the marker lands 40 px lower.
        float dy = point.y - (viewWindowHeight + imageHeight * 1.5f);
        if (dy < 0){
            centerPoint.y += dy;
        }

        // The window is centred horizontally on the marker. Example: point.x 100 and width 300
        // give minDx -50, which moves the centre 50 px left. Otherwise, overflow past the map
        // view's right edge moves the centre right by the excess.
        float minDx = point.x - viewWindowWidth * 1.0f / 2;
        float maxDx = point.x + viewWindowWidth * 1.0f / 2;
        if (minDx < 0){
            centerPoint.x += minDx;
        }else if (maxDx > mapView.getRight()){
            centerPoint.x += maxDx - mapView.getRight();
        }
        LogUtils.d("movePointX:" + centerPoint.x +",movePointY:" + centerPoint.y);
        LogUtils.d("===============================");
        // Converting the shifted pixel back gives the new camera target. The window is shown right
        // after the pan starts.
        LatLng moveLatLng = map.getProjection().fromScreenLocation(centerPoint);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(moveLatLng);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        map.showInfoWindow(overlay.getInfoWindow());
    }

    /**
     * Overlay whose marker taps open the custom info window built from the shared holder.
     */
    private class MyPoiOverlay extends PoiOverlay {
        private InfoWindow infoWindow;
        private LatLng poiLatLon;

        public InfoWindow getInfoWindow() {
            return infoWindow;
        }

        public LatLng getPoiLatLon() {
            return poiLatLon;
        }

        MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // index is the position in the current result's POI list.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            map.hideInfoWindow();
            // The second argument is true only while the bus tab is the selected tab stored on the
            // container.
            holder.bindData(poi,tvBus.equals(llServiceContent.getTag()));
            poiLatLon = poi.getLocation();

            // An offset of -1.5 marker heights places the window above the marker, the same room
            // moveMap reserves.
            infoWindow = new InfoWindow(holder.getRoot(), poi.getLocation(), (int) (-imageHeight * 1.5));
            moveMap(poiLatLon,holder.getViewWindowWidth(),holder.getViewWindowHeight());
            // Returning true consumes the tap.
            return true;
        }
    }
}
