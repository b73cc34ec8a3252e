package com.eltenix.fff.activity;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.view.TitleView;

/**
 * Supplies its layout, binds the title and map views and forwards lifecycle calls to the map view.
 */
@Deprecated
public class SearchHouseForMapActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.mapView)
    MapView mapView;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_house_for_map;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
