/*
 * Builds the paged grid of home shortcut buttons for a ViewPager entirely in code, with no layout
 * files. setDataAndRefresh supplies one ModBean list per page, and instantiateItem lays each page
 * out as a vertical stack of horizontal rows of up to five equal-width cells, showing an icon over
 * a label or a blank Space. Each cell's click handler switches on the bean's mod code to open a
 * screen, and the house listing screens get location extras from the CityBean set through
 * setCityBean. Because getItemPosition returns POSITION_NONE, every refresh rebuilds all pages
 * from the current data.
 */
package com.eltenix.fff.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.FenXiaoActivity;
import com.eltenix.fff.activity.ZiXunActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.MapViewActivity;
import com.eltenix.fff.activity.house.NewHouseActivity;
import com.eltenix.fff.activity.house.RentHouseActivity;
import com.eltenix.fff.activity.house.XiaoQuHouseActivity;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.bean.ModBean;
import com.eltenix.fff.evnet.AddHouseEvent;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFuncAdapter extends PagerAdapter {
    private BaseActivity activity;

    /**
     * Pixel sizes are converted from dp once in the constructor and reused for row heights, icon
     * size and row spacing.
     */
    private int dp63;
    private int dp40;
    private int dp13;

    /**
     * Each inner list is the full content of one page; the outer list's size is the page count.
     */
    private ArrayList<ArrayList<ModBean>> datas;
    private LinearLayout.LayoutParams tvParams;
    /**
     * These LayoutParams objects are shared by every cell, icon and label the adapter creates, so
     * changing one of them changes all views that use it.
     */
    private final LinearLayout.LayoutParams itemParams;
    private LinearLayout.LayoutParams ivParams;
    private final int txtColor;

    private CityBean cityBean;

    public HomeFuncAdapter(BaseActivity activity){
        this.activity = activity;

        dp63 = (int) TDevice.dpToPixel(63);
        dp40 = (int) TDevice.dpToPixel(40);
        dp13 = (int) TDevice.dpToPixel(13);

        datas = new ArrayList<>();
        // Width 0 with weight 1 splits a row's width evenly among its cells, so a row of three
        // cells gets thirds and a row of five gets fifths.
        itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1f);

        ivParams = new LinearLayout.LayoutParams(dp40,dp40);
        ivParams.gravity = Gravity.CENTER_HORIZONTAL;

        // Height 0 with weight 1 lets the label take whatever height the 40dp icon leaves in the
        // cell, and bottom gravity keeps the text at the lower edge.
        tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,0,1f);
        tvParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        txtColor = Color.parseColor("#919191");
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are plain views added to the container, so removing the same object returned by
        // instantiateItem is enough to tear a page down.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page with five beans or fewer is one 63dp row; with more, the height is two rows plus
        // the 13dp gap, for example seven beans give 63*2+13 dp.
        ArrayList<ModBean> modBeans = datas.get(position);
        LinearLayout vll = new LinearLayout(activity);
        if(modBeans.size() <= 5) {
            vll.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp63));
        }else{
            vll.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp63*2+dp13));
        }
        vll.setOrientation(LinearLayout.VERTICAL);

        LinearLayout hll = null;
        for (int i = 0; i < modBeans.size(); i++) {
            // A new row starts at indices 0, 5, 10 and so on; on a page of more than five beans
            // only the first row gets the bottom margin, because the container has no children yet
            // when it is created.
            if(i%5 == 0){
                if(modBeans.size() > 5) {
                    hll = createHll(vll.getChildCount() == 0);
                    vll.addView(hll);
                }else{
                    hll = createHll(false);
                    vll.addView(hll);
                }
            }
            if(hll != null){
                ModBean modBean = modBeans.get(i);
                // A bean with an empty mod code becomes a blank Space of the same weight, which
                // keeps the column positions aligned.
                if(TextUtils.isEmpty(modBean.getMod())){
                    hll.addView(createSpace());
                }else {
                    hll.addView(createItem(modBean));
                }
            }
        }

        container.addView(vll);
        return vll;
    }

    private View createSpace() {
        Space space = new Space(activity);
        space.setLayoutParams(itemParams);
        return space;
    }

    /**
     * Builds one clickable cell; the listener captures this bean, so the click acts on the mod
     * code the cell was created with.
     */
    private View createItem(final ModBean modBean) {
        LinearLayout item = new LinearLayout(activity);
        item.setLayoutParams(itemParams);
        item.setOrientation(LinearLayout.VERTICAL);
        item.addView(createIv(modBean.getIcon()));
        item.addView(createTv(modBean.getName()));

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mod codes not listed here do nothing on click.
                switch (modBean.getMod()){
                    case "6":
                        Intent intent6 = new Intent(activity,NewHouseActivity.class);
                        // When no CityBean has been set, the listing screens receive empty strings
                        // for the area and coordinate extras.
                        intent6.putExtra("areaid",cityBean==null?"":cityBean.getAreaid());
                        intent6.putExtra("areaname",cityBean==null?"":cityBean.getAreaname());
                        intent6.putExtra("lat",cityBean==null?"":cityBean.getLat());
                        intent6.putExtra("longt",cityBean==null?"":cityBean.getLng());
                        activity.startActivity(intent6);
                        break;
                    case "5":
                        Intent intent5 = new Intent(activity,ErShouHouseActivity.class);
                        intent5.putExtra("areaid",cityBean==null?"":cityBean.getAreaid());
                        intent5.putExtra("areaname",cityBean==null?"":cityBean.getAreaname());
                        intent5.putExtra("lat",cityBean==null?"":cityBean.getLat());
                        intent5.putExtra("longt",cityBean==null?"":cityBean.getLng());
                        activity.startActivity(intent5);
                        break;
                    case "7":
                        Intent intent7 = new Intent(activity,RentHouseActivity.class);
                        intent7.putExtra("areaid",cityBean==null?"":cityBean.getAreaid());
                        intent7.putExtra("areaname",cityBean==null?"":cityBean.getAreaname());
                        intent7.putExtra("lat",cityBean==null?"":cityBean.getLat());
                        intent7.putExtra("longt",cityBean==null?"":cityBean.getLng());
                        activity.startActivity(intent7);
                        break;
                    case "18":
                        Intent intent18 = new Intent(activity,XiaoQuHouseActivity.class);
                        intent18.putExtra("areaid",cityBean==null?"":cityBean.getAreaid());
                        intent18.putExtra("areaname",cityBean==null?"":cityBean.getAreaname());
                        intent18.putExtra("lat",cityBean==null?"":cityBean.getLat());
                        intent18.putExtra("longt",cityBean==null?"":cityBean.getLng());
                        activity.startActivity(intent18);
                        break;
                    //我要卖房
                    case "102":
                        // The add-house event is sent only when checkLogin returns true for this
                        // activity.
                        if(UserHelper.getInstance().checkLogin(activity)) {
                            AddHouseEvent.getInstance().send();
                        }
                        break;
                    //推荐赚钱
                    case "103":
                        Intent intent15 = new Intent(activity, FenXiaoActivity.class);
                        intent15.putExtra("tag", "fenxiao");
                        activity.startActivity(intent15);
                        break;
                    case "8":
                        Intent intent8 = new Intent(activity, ZiXunActivity.class);
                        activity.startActivity(intent8);
                        break;
                    //地图找房
                    case "100":
                        Intent mapIntent = new Intent(activity, MapViewActivity.class);
                        mapIntent.putExtra("launchType", "mapHouse");
                        // Unlike the listing screens, the map screen receives fixed area and
                        // coordinate defaults when no CityBean has been set.
                        mapIntent.putExtra("areaid",cityBean==null?"267":cityBean.getAreaid());
                        mapIntent.putExtra("areaname",cityBean==null?"三亚":cityBean.getAreaname());
                        mapIntent.putExtra("lat",cityBean==null?"18.2571":cityBean.getLat());
                        mapIntent.putExtra("longt",cityBean==null?"109.5189":cityBean.getLng());
                        activity.startActivity(mapIntent);
                        break;
                    //看房团
                    case "15":
                        Intent intent = new Intent(activity, FenXiaoActivity.class);
                        intent.putExtra("tag", "kanfangtuan");
                        activity.startActivity(intent);
                        break;
                    //月供计算器
                    case "104":
                        UIHelper.showCalculation(activity,"",null);
                        break;
                }
            }
        });

        return item;
    }

    /**
     * Builds the 12sp grey label, filling the height left under the icon through the shared
     * tvParams.
     */
    private View createTv(String name) {
        TextView tv = new TextView(activity);
        tv.setLayoutParams(tvParams);
        tv.setGravity(Gravity.BOTTOM);
        tv.setText(name);

        tv.setTextSize(12);
        tv.setTextColor(txtColor);

        return tv;
    }

    /**
     * Builds the 40dp square icon, stretched with FIT_XY and loaded through ImageLoadUtil with the
     * default picture as both placeholder and error image.
     */
    private View createIv(String pic) {
        ImageView iv = new ImageView(activity);
        iv.setLayoutParams(ivParams);

        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageLoadUtil.loadAvatar(activity,iv,pic,R.mipmap.img_default_pic,R.mipmap.img_default_pic);

        return iv;
    }

    /**
     * Creates one 63dp horizontal row; the bottom margin adds the 13dp gap that the two-row page
     * height allows for.
     */
    private LinearLayout createHll(boolean isSetMarginBottom) {
        LinearLayout ll = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp63);
        if(isSetMarginBottom) {
            params.setMargins(0, 0, 0, dp13);
        }
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Copies the given pages into the adapter's own list, so later changes to the caller's outer
     * list do not change the page count until this is called again.
     */
    public void setDataAndRefresh(List<ArrayList<ModBean>> datas) {
        this.datas.clear();
        this.datas.addAll(datas);

        notifyDataSetChanged();
    }

    /**
     * Returning POSITION_NONE tells the ViewPager to destroy and recreate every page after
     * notifyDataSetChanged, so new data always shows up.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Read only when a cell is clicked, so a city set after the pages are built still applies to
     * the next click.
     */
    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }
}
