package com.eltenix.fff.activity;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.view.TitleView;

/**
 * Only supplies its layout and binds the title and map views; no further behaviour.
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
}
