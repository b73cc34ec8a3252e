/*
 * Exercises map search and the nearby-services map. Each test reaches a map from the resale list,
 * the home grid or a house detail, taps at geographic points to open marker cards, listing lists
 * and info windows, and checks texts, toasts and the id extras of detail screens. Map steps depend
 * on settle to drain the server's answers several times and on tap to turn a LatLng into a screen
 * point through the shown map's projection. mainInSanya repeats the startup used by the list
 * tests, so every test begins after the first location fix.
 */
package com.eltenix.fff.house;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.NearServiceActivity;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.MapViewActivity;
import com.eltenix.fff.service.CoreService;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.eltenix.fff.house.HouseListTest.pick;
import static com.eltenix.fff.house.HouseListTest.tapGrid;
import static com.eltenix.fff.house.HouseListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map search and nearby services, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h760dp")
public class MapSearchTest extends AppTest {

    /**
     * Tapped in several tests to open 榆亚小区's marker; its listing count shows which kind and
     * filters are in effect (2 resale, 1 over 300万, 1 rental).
     */
    private static final LatLng YUYA = new LatLng(18.2300, 109.5010);        // 榆亚小区 (201)

    /** A new process has no location client and no picked city yet (both are singletons). */
    @Test
    public void resaleMapFromTheListShowsCommunityMarkersTheirListingsAndNarrowsByPrice() {
        tapGrid(mainInSanya(), "二手房");
        ErShouHouseActivity list = follow(ErShouHouseActivity.class);
        waitForText(list, "共找到4个楼盘");
        click(list.findViewById(R.id.img_mapSearch));
        MapViewActivity map = follow(MapViewActivity.class);
        // Coming from the resale list, the kind tab reads 二手房 and the area tab reads the located
        // city.
        assertEquals("二手房", text(map, R.id.radio_0));
        assertEquals("三亚", text(map, R.id.radio_1));
        // the location fix centres the map; a community's marker opens its listings
        settle();
        tap(map, YUYA);
        waitForText(map, "2套房源");
        assertEquals("榆亚小区", text(map, R.id.houseName));
        RecyclerView rows = (RecyclerView) map.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("榆亚小区 精装三房", "榆亚小区 海景两房"), houseTitles(rows));
        // Resale prices are in 万/套; the rental list later shows 元/月 in the same view.
        assertEquals("万/套", ((TextView) rows.getChildAt(0).findViewById(R.id.housePriceUnit)).getText().toString());
        click(rows.getChildAt(1));
        assertEquals("302", waitForActivity(ShHouseDetailActivity.class).getStringExtra("shHouseId"));

        // 300万以上 leaves one of 榆亚小区's two, and 鹿回头山庄's one
        click(map.findViewById(R.id.radio_2));
        // Opening a filter tab hides the listing list.
        assertEquals(View.GONE, map.findViewById(R.id.detailsList).getVisibility());
        pick(map, R.id.listView_radio_2, "300万以上");
        settle();
        tap(map, YUYA);
        waitForText(map, "1套房源");
        // a tap on the map beside the markers closes the list; 鹿回头山庄 keeps its marker
        tap(map, new LatLng(18.245, 109.501));
        assertEquals(View.GONE, map.findViewById(R.id.detailsList).getVisibility());
        tap(map, new LatLng(18.215, 109.51));
        waitForText(map, "鹿回头山庄");
        assertEquals("1套房源", text(map, R.id.houseTotal));
        // a 户型 that none of them has
        click(map.findViewById(R.id.radio_3));
        pick(map, R.id.listView_radio_3, "一室");
        // The toast appears only after the filtered request answers, so it is polled rather than
        // read once.
        waitUntil(toast("搜索不到相关房源"));
    }

    @Test
    public void mapFromTheHomeGridShowsNewHouseCardsSwitchesKindAndMovesToThePickedArea() {
        tapGrid(mainInSanya(), "地图找房");
        MapViewActivity map = follow(MapViewActivity.class);
        // Coming from the home grid, the map starts on new houses with the price tab labelled 价格.
        assertEquals("新房", text(map, R.id.radio_0));
        assertEquals("价格", text(map, R.id.radio_2));
        // the first view, around the city centre, shows the new house there
        settle();
        tap(map, new LatLng(18.2555, 109.5135));
        waitForText(map, "12500元/㎡");
        assertEquals("三亚湾公寓", text(map, R.id.newHouseName));
        // the area list: a sub-area without coordinates is refused, one with them moves the map there
        click(map.findViewById(R.id.radio_1));
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_radio_0).getVisibility());
        pick(map, R.id.list_address_parent, "海棠区");
        pick(map, R.id.list_address_chart, "林旺");
        // The refused pick leaves the area label at 三亚, so a sub-area without coordinates changes
        // nothing.
        assertEquals("林旺没有坐标数据", lastToast());
        assertEquals("三亚", text(map, R.id.radio_1));
        click(map.findViewById(R.id.radio_1));
        pick(map, R.id.list_address_parent, "吉阳区");
        pick(map, R.id.list_address_chart, "大东海");
        assertEquals(View.GONE, map.findViewById(R.id.layout_radio_0).getVisibility());
        assertEquals("大东海", text(map, R.id.radio_1));
        settle();
        tap(map, new LatLng(18.222, 109.526));
        waitForText(map, "18000元/㎡");
        assertEquals("大东海花园", text(map, R.id.newHouseName));
        assertEquals("吉阳区榆亚路88号", text(map, R.id.newHouseAddress));
        assertEquals("海景房 地铁沿线", text(map, R.id.newHouseType));
        // No district is picked here: the sub-area list still holds 吉阳区's entries from the last
        // pick.
        click(map.findViewById(R.id.radio_1));
        pick(map, R.id.list_address_chart, "亚龙湾");
        settle();
        tap(map, new LatLng(18.22, 109.64));
        waitForText(map, "500万/套");
        click(map.findViewById(R.id.houseImage));
        assertEquals("104", waitForActivity(NewHouseDetailActivity.class).getStringExtra("houseId"));
        // Opening the detail from the card's image also hides the card.
        assertEquals(View.GONE, map.findViewById(R.id.details).getVisibility());

        // the kind list: 租房 gives community markers with rentals
        click(map.findViewById(R.id.radio_0));
        // The kind list lives in listView_radio_1 inside layout_radio_1; picking 租房 closes it and
        // relabels the fourth tab 户型.
        pick(map, R.id.listView_radio_1, "租房");
        assertEquals(View.GONE, map.findViewById(R.id.layout_radio_1).getVisibility());
        assertEquals("户型", text(map, R.id.radio_3));
        settle();
        tap(map, YUYA);
        waitForText(map, "1套房源");
        RecyclerView rows = (RecyclerView) map.findViewById(R.id.recyclerView);
        assertEquals("元/月", ((TextView) rows.getChildAt(0).findViewById(R.id.housePriceUnit)).getText().toString());
        click(rows.getChildAt(0));
        assertEquals("401", waitForActivity(RentHouseDetailActivity.class).getStringExtra("rentHouseId"));
        // back closes the list before it leaves the screen
        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, map.findViewById(R.id.detailsList).getVisibility());
        // The activity stays alive because the back press closed the list and did not finish the
        // screen.
        assertFalse(map.isFinishing());
    }

    @Test
    public void nearbyServicesFromADetailMapShowThePointsOfEachCategoryAroundTheHouse() {
        tapGrid(mainInSanya(), "二手房");
        ErShouHouseActivity list = follow(ErShouHouseActivity.class);
        waitForText(list, "共找到4个楼盘");
        click(row(list, 0));
        ShHouseDetailActivity detail = follow(ShHouseDetailActivity.class);
        waitForText(detail, "榆亚小区 精装三房");
        click(detail.findViewById(R.id.tvShowMapDetail));
        // The map detail's intent is checked before starting the screen; lat arrives as the string
        // 18.23.
        Intent intent = waitForActivity(NearServiceActivity.class);
        assertEquals("18.23", intent.getStringExtra("lat"));
        NearServiceActivity near = open(NearServiceActivity.class, intent);
        TextureMapView mapView = (TextureMapView) near.findViewById(R.id.mapView);
        idleFor(500);
        // The bank tab is selected when the screen opens, and 500 ms of idling lets its points
        // load.
        assertTrue(near.findViewById(R.id.tvBank).isSelected());
        // the banks within 1000 m; a tap on one opens its window
        tap(mapView, new LatLng(18.2285, 109.4986));
        assertNotNull(findText(mapView, "中国银行(榆亚路支行)"));
        assertNotNull(findText(mapView, "地址：三亚市吉阳区榆亚路"));

        // the bus tab: the stops, named as stops
        click(near.findViewById(R.id.tvBus));
        assertTrue(near.findViewById(R.id.tvBus).isSelected() && !near.findViewById(R.id.tvBank).isSelected());
        idleFor(500);
        tap(mapView, new LatLng(18.2306, 109.5006));
        assertNotNull(findText(mapView, "迎宾路公交站-公交车站"));
        assertNotNull(findText(mapView, "车次：三亚市吉阳区迎宾路"));
        // a tap beside the stops closes the window
        tap(mapView, new LatLng(18.22985, 109.4999));
        assertNull(findText(mapView, "迎宾路公交站-公交车站"));
    }

    @Test
    public void nearbyServicesFromANewHouseShowThePlacesAroundIt() {
        // The new house is entered from its row on the recommend list of the home screen.
        tapRow(waitForText(mainInSanya(), "大东海花园"));
        NewHouseDetailActivity detail = follow(NewHouseDetailActivity.class);
        waitForText(detail, "18000元/㎡");
        click(detail.findViewById(R.id.tvShowMapDetail));
        NearServiceActivity near = open(NearServiceActivity.class, waitForActivity(NearServiceActivity.class));
        TextureMapView mapView = (TextureMapView) near.findViewById(R.id.mapView);
        idleFor(500);
        tap(mapView, new LatLng(18.2235, 109.5255));
        assertNotNull(findText(mapView, "中国建设银行(大东海支行)"));
        click(near.findViewById(R.id.tvLeisure));
        click(near.findViewById(R.id.llServiceContent)); // a tap between the tabs keeps the tab
        assertTrue(near.findViewById(R.id.tvLeisure).isSelected());
        idleFor(500);
        tap(mapView, new LatLng(18.2205, 109.5275));
        assertNotNull(findText(mapView, "大东海滨海浴场"));
    }

    /** Launches the app and lets it take its first location fix (三亚), as its own service does. */
    private MainActivity mainInSanya() {
        MainActivity main = launchToMain();
        startService(CoreService.class, shadowOf(app).getNextStartedService());
        // the home screen adopts the located city's id from the server's answer
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpUtil.getProperty(SpHelper.getSaveData(), "userLocation", "").contains("\"areaid\":\"267\"");
            }
        });
        // Same startup as the list tests: wait for the stored areaid, drain requests, then wait
        // for the first recommend row.
        HouseListTest.answered();
        waitForText(main, "海棠湾壹号");
        return main;
    }

    /** Lets the map get the server's answers and move to where they take it. */
    private static void settle() {
        // One drain can be followed by a new request when an answer moves the map, so three rounds
        // of answered plus 100 ms allow a chain of up to three requests.
        for (int i = 0; i < 3; i++) {
            HouseListTest.answered();
            idleFor(100);
        }
    }

    private static void tap(MapViewActivity map, LatLng at) {
        tap(map.findViewById(R.id.mapView), at);
    }

    /** A finger tap just above the point (a marker's icon stands on its point), on the shown map. */
    private static void tap(View mapView, LatLng at) {
        // The detail map is a MapView and the nearby map a TextureMapView, so both projections are
        // handled; e.g. a point projected to (180, 300) is tapped at (180, 296).
        Point p = mapView instanceof MapView ? ((MapView) mapView).getMap().getProjection().toScreenLocation(at)
                : ((TextureMapView) mapView).getMap().getProjection().toScreenLocation(at);
        int y = p.y - 4;
        // A point outside the view would get no touch, so the test fails here with the projected
        // point in its message.
        assertTrue("off the map: " + p, p.x >= 0 && p.x < mapView.getWidth() && y >= 0 && y < mapView.getHeight());
        long t = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart at the same pixel make a plain tap with no drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, y, 0));
        idle();
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so an earlier one with the same text does not
                // count once another has been shown.
                return text.equals(lastToast());
            }
        };
    }

    private static List<String> houseTitles(RecyclerView rows) {
        idleFor(100);
        List<String> out = new ArrayList<>();
        // Only attached rows are read, and each must have a houseTv1 view.
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.houseTv1)).getText().toString());
        }
        return out;
    }
}
