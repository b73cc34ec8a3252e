/*
 * Shows a Baidu map centred on one coordinate and marks bus stops found within 1000 metres of it,
 * with a popup for a tapped stop. onLayoutAfter sets up the map and creates the popup holder, and
 * onViewAttachedToWindow creates the PoiSearch. Both must have run before bindData or
 * requestLocationToMapCenter centres the map and starts the search. The search answers
 * asynchronously in onGetPoiResult, which replaces everything on the map with a MyPoiOverlay; its
 * onPoiClick binds the popup and calls moveMap to pan the map and show it. The owning screen must
 * forward onResume, onPause and onDestroy to the map view.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.PoiOverlay;

import java.util.List;

public class HouseDetailMapHolder extends BaseHolder implements OnGetPoiSearchResultListener {


    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tvShowMapDetail)
    TextView tvShowMapDetail;
    /**
     * Set in onLayoutAfter; every map call below depends on it.
     */
    private BaiduMap map;
    /**
     * Last centre passed to requestLocationToMapCenter, used both as the search origin and by the
     * detail click.
     */
    private LatLng currentLatLng;
    private PoiSearch poiSearch;
    /**
     * One popup content holder reused for every tapped stop; its root view becomes the InfoWindow
     * content.
     */
    private MapWindowHolder holder;
    /**
     * Pixel height of the marker image, used to lift the popup 1.5 marker heights above the tapped
     * point.
     */
    private int imagHeight;

    public HouseDetailMapHolder(Context activity) {
        super(activity);
    }

    public HouseDetailMapHolder(Context activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_map;
    }

    @OnClick(R.id.tvShowMapDetail)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowMapDetail:
                if (isShowDetail)
                    UIHelper.showNearService(_activity, String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.longitude));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // A new search is created on each attach and destroyed on detach, so searches can only be
        // started while the view is attached.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        poiSearch.destroy();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        map = mapView.getMap();
        UiSettings mUiSettings = map.getUiSettings();
        mUiSettings.setOverlookingGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        // Index 1 of the returned pair is the height.
        imagHeight = getImageWidthHeight(R.mipmap.img_map_marker)[1];
        // A tap on blank map or on a built-in map label closes any open popup.
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件
             *
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
                map.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                map.hideInfoWindow();
                return true;
            }
        });
        // Created after the map is configured so that onPoiClick can bind into it.
        holder = new MapWindowHolder(_activity);
    }

    /**
     * Does nothing unless both strings are non-empty; a non-numeric value makes Double.valueOf
     * throw NumberFormatException. The move is not animated.
     */
    public void bindData(String lat, String lon) {
        if (!TextUtils.isEmpty(lat)) {
            if (!TextUtils.isEmpty(lon)) {
                requestLocationToMapCenter(new LatLng(Double.valueOf(lat), Double.valueOf(lon)), false);
            }
        }
    }

    /**
     * 1.定位后将地图中心移至定位点
     */
    public void requestLocationToMapCenter(LatLng ll, boolean isAnim) {
        LogUtils.d("requestLocationToMapCenter");
        // Stored before the search so that the detail click and the search use the same point.
        currentLatLng = ll;
        MapStatus.Builder builder = new MapStatus.Builder();
        // Fixed zoom of 19, whatever the previous map state was.
        builder.target(ll).zoom(19.0f);
        if (isAnim) {
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        // Searches for the keyword 公交 (bus) within a 1000 metre radius; results arrive in
        // onGetPoiResult.
        poiSearch.searchNearby(new PoiNearbySearchOption().keyword("公交").location(currentLatLng).radius(1000));
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        LogUtils.d("onGetPoiResult");
        // A null result or no match leaves whatever is already drawn on the map.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            LogUtils.d("未找到结果");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Clearing first removes markers from the previous search. The new overlay is
            // registered as the marker listener so its onPoiClick receives taps, and it is kept in
            // overlay for moveMap.
            map.clear();
            overlay = new MyPoiOverlay(map);
            map.setOnMarkerClickListener(overlay);
            overlay.setData(poiResult);
            overlay.addToMap();
            overlay.zoomToSpan();
            return;
        }
        // Error codes other than these three are ignored. Example: suggested cities A and B
        // produce the log text 在A,B,找到结果.
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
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
        // This only logs the address of each non-null entry; a failed or empty result logs a
        // message and returns.
        if (poiDetailSearchResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtils.d("抱歉，未找到结果");
            return;
        }

        List<PoiDetailInfo> poiDetailInfoList = poiDetailSearchResult.getPoiDetailInfoList();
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

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        LogUtils.d("onGetPoiIndoorResult");
    }


    /**
     * Each lifecycle call is passed unchanged to the map view and has to be invoked by the screen
     * that owns this holder.
     */
    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    /**
     * Defaults to true, so the detail click works until setTitle turns it off.
     */
    private boolean isShowDetail = true;

    public void setTitle(String title, boolean isShowDetail) {
        this.isShowDetail = isShowDetail;
        tvShowMapDetail.setText(title);
        // The right-hand arrow appears only when detail is enabled; 0 removes it.
        tvShowMapDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, isShowDetail ? R.mipmap.img_home_show_more_arrow : 0, 0);
    }

    /**
     * 地图聚点
     */
    private class MyPoiOverlay extends PoiOverlay {
        /**
         * Popup built on the last tap; moveMap shows it through overlay.getInfoWindow().
         */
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
            // index is the position in the search result list; the tapped PoiInfo supplies both
            // the popup data and the anchor point.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            map.hideInfoWindow();
            holder.bindData(poi, true);
            poiLatLon = poi.getLocation();
            // Offset example: a 40 pixel marker gives -60, the same 1.5 marker heights that
            // moveMap reserves above the point.
            infoWindow = new InfoWindow(holder.getRoot(), poi.getLocation(), (int) (-imagHeight * 1.5));
            moveMap(poiLatLon, holder.getViewWindowWidth(), holder.getViewWindowHeight());
            return true;
        }
    }

    private MyPoiOverlay overlay;

    /**
     * Pans the map so the popup fits. It projects the point to screen pixels, starts from the view
     * centre, shifts that centre by any overflow, then animates there and shows the popup.
     * Example: a 1080x600 map, point (50,120), a 300x200 popup and a 40 pixel marker give spaceY =
     * 120-(200+60) = -140, so centre y goes 300→160. spaceX = 50-150 = -100, so centre x goes
     * 540→440, and the tapped point ends up further down and to the right on screen.
     */
    private void moveMap(LatLng latLng, int viewWindowWidth, int viewWindowHeight) {

        Point point = map.getProjection().toScreenLocation(latLng);
        Point centerPoint = new Point();
        centerPoint.x = (int) (mapView.getWidth() * 1.0f / 2);
        centerPoint.y = (int) (mapView.getHeight() * 1.0f / 2);
        LogUtils.d("pointX:" + point.x + ",pointY:" + point.y);
        LogUtils.d("mapViewTop:" + mapView.getTop() + "\n" +
                "mapViewLeft:" + mapView.getLeft() + "\n" +
                "mapViewBottom:" + mapView.getBottom() + "\n" +
                "mapViewRight:" + mapView.getRight());

        // Space above the point minus the popup and the marker lift; a negative value means the
        // popup would be cut off at the top.
        float spaceY = point.y - (viewWindowHeight + imagHeight * 1.5f);
        if (spaceY < 0) {
            centerPoint.y += spaceY;
        }
        float spaceX = point.x - viewWindowWidth * 1.0f / 2;
        float rightSpaceX = point.x + viewWindowWidth * 1.0f / 2;
        // Only one horizontal side is corrected; left overflow is checked first, and the right
        // overflow is measured against mapView.getRight().
        if (spaceX < 0) {
            centerPoint.x += spaceX;
        } else if (rightSpaceX > mapView.getRight()) {
            centerPoint.x = (int) (centerPoint.x + rightSpaceX - mapView.getRight());
        }

        LogUtils.d("movePointX:" + centerPoint.x + ",movePointY:" + centerPoint.y);
        LogUtils.d("===============================");
        LatLng moveLatLng = map.getProjection().fromScreenLocation(centerPoint);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(moveLatLng);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Shows the popup built by the most recent onPoiClick.
        map.showInfoWindow(overlay.getInfoWindow());
    }

    /**
     * Decodes only the image bounds, so no pixel data is loaded, and returns {width, height}.
     */
    public int[] getImageWidthHeight(int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(_activity.getResources(), resourceId, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
