/*
 * Hosts the listing-management screen for second-hand, rental or community homes, chosen by the
 * "title" Intent extra. Three HouseManageFragment pages (published, under review and taken down)
 * share one select-all box and one bulk-refresh button. The box writes into the current page's
 * checked list and its isAllCheck flag. Switching pages copies that page's flag back into the box.
 * The refresh button joins the checked item ids and posts them; on success the current page is
 * unchecked and reloaded.
 */
package com.eltenix.fff.activity.houseManage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.ErShouHouseBean;
import com.eltenix.fff.frag.houseFrag.HouseManageFragment;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc ： 二手、出租管理基类
 */

public class BaseHouseManageActivity extends BaseActivity {


    /**
     * Screen title from the Intent; it selects the module settings and the publish action.
     */
    private String Title;
    private HouseManageFragment houseManageFragment1;
    private HouseManageFragment houseManageFragment2;
    private HouseManageFragment houseManageFragment3;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.viewpagerIndicator)
    public ViewPageIndicator viewpagerIndicator;
    private FragmentPagerAdapter mAdapter;
    /**
     * Module settings handed to every page; they stay "", 0 and "" unless the title sets them, and
     * "小区管理" sets only type.
     */
    private String type = "";
    private int mid;
    /**
     * Page fragments in tab order, returned by the pager adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels in page order; Arrays.asList gives a fixed-size list, so labels can be replaced
     * but not added or removed.
     */
    public List<String> mTitile = Arrays.asList("已发布(0)", "审核中(0)", "已下架(0)");
    private String table = "";
    @BindView(R.id.quanxuan)
    CheckBox quanxuan;
    @BindView(R.id.gengxingshijian)
    LinearLayout gengxingshijian;
    @BindView(R.id.bottom_lay)
    RelativeLayout bottomLay;
    /**
     * The checked list of the page shown at the last refresh click.
     */
    private List<ErShouHouseBean.DataBean.ListBean> listBeans;
    private int status;
    /**
     * True while onPageSelected syncs the shared box, so its listener leaves the tab's checks alone.
     */
    private boolean syncingQuanxuan;

    @Override
    protected void onCreate(Bundle arg0) {
        // The title is set before super.onCreate runs, and onLayoutAfter reads the extra again.
        Title = getIntentStr("title");
        if (!TextUtils.isEmpty(Title))
            setTitle(Title.concat("界面"));
        super.onCreate(arg0);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_manage_base;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        Title = getIntentStr("title");
        // Second-hand shows the bottom bar with id 5 and table sale_5; rental hides it with id 7
        // and rent_7; any other title keeps the defaults.
        switch (Title) {
            case "二手管理":
                bottomLay.setVisibility(View.VISIBLE);
                type = "ershouHouse";
                mid = 5;
                table = "sale_5";
                break;
            case "出租管理":
                bottomLay.setVisibility(View.GONE);
                type = "rentHouse";
                mid = 7;
                table = "rent_7";
                break;
            case "小区管理":
                bottomLay.setVisibility(View.GONE);
                type = "xiaoquHouse";
                break;
            default:
        }
        title.setTitle(Title, true, false).setRightTxt(Color.parseColor("#ff6402"), "发布房源")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only second-hand and rental titles open a release screen; other titles
                        // do nothing on click.
                        switch (Title) {
                            case "二手管理":
                                UIHelper.showReleaseShHouse(_activity, null);
                                break;
                            case "出租管理":
                                UIHelper.showReleaseRentHouse(_activity, null);
                                break;
                            default:
                        }

                    }
                });
        houseManageFragment1 = new HouseManageFragment();
        houseManageFragment2 = new HouseManageFragment();
        houseManageFragment3 = new HouseManageFragment();
        // Every page gets the same module settings and its own status: 3 for published, 2 for
        // under review, 5 for taken down.
        Bundle bundle1 = new Bundle(); //已发布
        bundle1.putString("type", type);
        bundle1.putInt("status", 3);
        bundle1.putInt("mid", mid);
        bundle1.putString("table", table);
        Bundle bundle2 = new Bundle(); //审核中
        bundle2.putString("type", type);
        bundle2.putInt("status", 2);
        bundle2.putInt("mid", mid);
        bundle2.putString("table", table);
        Bundle bundle3 = new Bundle(); //已下架
        bundle3.putString("type", type);
        bundle3.putInt("status", 5);
        bundle3.putInt("mid", mid);
        bundle3.putString("table", table);
        houseManageFragment1.setArguments(bundle1);
        houseManageFragment2.setArguments(bundle2);
        houseManageFragment3.setArguments(bundle3);
        mFragments.add(houseManageFragment1);
        mFragments.add(houseManageFragment2);
        mFragments.add(houseManageFragment3);

        // Hands the pager the three fragments created above, in list order.
        mAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return mFragments.get(arg0);
            }
        };

        // A limit of 3 keeps all three pages alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Shows the new tab's own isAllCheck on the shared box. The listener below is
                // skipped while syncing, so this tab's checked set is kept as it is.
                syncingQuanxuan = true;
                switch (position) {
                    case 0:
                        quanxuan.setChecked(houseManageFragment1.isAllCheck);
                        break;
                    case 1:
                        quanxuan.setChecked(houseManageFragment2.isAllCheck);
                        break;
                    case 2:
                        quanxuan.setChecked(houseManageFragment3.isAllCheck);
                        break;
                    default:
                }
                syncingQuanxuan = false;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        viewpager.setAdapter(mAdapter);
        viewpagerIndicator.setVisibleTabCount(3);
        viewpagerIndicator.setTagTextSize(11);
        viewpagerIndicator.setLineHeight(8);
        viewpagerIndicator.setHighLightTxtColor(Color.parseColor("#ff6402"));
        viewpagerIndicator.setLightColor(Color.parseColor("#ff6402"));
        // Tab titles come from mTitile, so they start with zero counts.
        viewpagerIndicator.setTabsItemTitles(mTitile);
        // Links the indicator to the pager, starting on the first page.
        viewpagerIndicator.setViewPager(viewpager, 0);


        //全选
        quanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Does nothing while onPageSelected copies a page's flag into the box.
                if (syncingQuanxuan) return;
                switch (viewpager.getCurrentItem()) {
                    case 0:
                        // Checking replaces the page's checked list with every loaded row, and
                        // unchecking empties it; with 4 rows loaded, checking leaves all 4
                        // checked, and isAllCheck follows the box.
                        if (isChecked) {
                            houseManageFragment1.getAdapter().getCheckData().clear();
                            houseManageFragment1.getAdapter().getCheckData().addAll(houseManageFragment1.getAdapter().getData());
                        } else {
                            houseManageFragment1.getAdapter().getCheckData().clear();
                        }
                        houseManageFragment1.isAllCheck = isChecked;
                        houseManageFragment1.getAdapter().notifyDataSetChanged();
                        break;
                    case 1:
                        if (isChecked) {
                            houseManageFragment2.getAdapter().getCheckData().clear();
                            houseManageFragment2.getAdapter().getCheckData().addAll(houseManageFragment2.getAdapter().getData());
                        } else {
                            houseManageFragment2.getAdapter().getCheckData().clear();
                        }
                        houseManageFragment2.isAllCheck = isChecked;
                        houseManageFragment2.getAdapter().notifyDataSetChanged();
                        break;
                    case 2:
                        if (isChecked) {
                            houseManageFragment3.getAdapter().getCheckData().clear();
                            houseManageFragment3.getAdapter().getCheckData().addAll(houseManageFragment3.getAdapter().getData());
                        } else {
                            houseManageFragment3.getAdapter().getCheckData().clear();
                        }
                        houseManageFragment3.isAllCheck = isChecked;
                        houseManageFragment3.getAdapter().notifyDataSetChanged();
                        break;
                    default:
                }

            }
        });

        gengxingshijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (viewpager.getCurrentItem()) {
                    case 0:
                        // Picks the checked list of the page now shown.
                        listBeans = houseManageFragment1.getAdapter().getCheckData();
                        break;
                    case 1:
                        listBeans = houseManageFragment2.getAdapter().getCheckData();
                        break;
                    case 2:
                        listBeans = houseManageFragment3.getAdapter().getCheckData();
                        break;
                    default:
                }
                // Nothing is sent when no row is checked.
                if (listBeans == null || listBeans.size() == 0) return;
                StringBuilder builder = new StringBuilder();
                // Item ids are joined with commas and no trailing comma, so ids 12, 15 and 20 give
                // "12,15,20".
                for (int i = 0; i < listBeans.size(); i++) {
                    if (i == listBeans.size() - 1) {
                        builder.append(listBeans.get(i).getItemid());
                    } else {
                        builder.append(listBeans.get(i).getItemid()).append(",");
                    }
                }
                // The request uses module 5 whatever the title, and the joined ids go under type.
                Map<String, Object> map = new HashMap<>();
                map.put("moduleid", 5);
                map.put("action", "refresh");
                map.put("actionname", "Refresh");
                map.put("type", builder.toString());
                ApiImpl.getInstance().post("mobile/api/saleRefresh.inc.php", map, BaseHouseManageActivity.this);
            }
        });

    }

    /**
     * Reloads the lists of all three pages, not only the current one.
     */
    public void refreshXiaJia() {
        houseManageFragment1.refreshList();
        houseManageFragment2.refreshList();
        houseManageFragment3.refreshList();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (url.equals("mobile/api/saleRefresh.inc.php")) {
            // If the box was checked, unchecking it runs its listener, because syncingQuanxuan is
            // false here, so the current page's checks are also cleared there.
            quanxuan.setChecked(false);
            // The current page's checked list is then cleared, its list reloaded and its
            // isAllCheck reset, so the page matches the unchecked box.
            switch (viewpager.getCurrentItem()) {
                case 0:
                    houseManageFragment1.getAdapter().getCheckData().clear();
                    houseManageFragment1.refreshList();
                    houseManageFragment1.isAllCheck = false;
                    break;
                case 1:
                    houseManageFragment2.getAdapter().getCheckData().clear();
                    houseManageFragment2.refreshList();
                    houseManageFragment2.isAllCheck = false;
                    break;
                case 2:
                    houseManageFragment3.getAdapter().getCheckData().clear();
                    houseManageFragment3.refreshList();
                    houseManageFragment3.isAllCheck = false;
                    break;
                default:
            }
        }
        // The base handler runs after the refresh handling, for every URL.
        super.onApiSuccess(url, data);
    }
}
