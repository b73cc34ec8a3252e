/*
 * Shared base for house-list fragments: it picks one of two layouts from its tag, binds the
 * filter, search and list views, and wires a pull-to-refresh XRecyclerView whose refresh and
 * load-more gestures call refreshData and loadData, which subclasses override. A subclass must
 * create adapter before it calls onLayoutAfter, because that method sets the adapter on the list
 * and notifies it. Subclasses share the page counter, the request map and the Gson instance. Their
 * loaders advance page, and this class steps it back when a request fails.
 */
package com.eltenix.fff.frag.houseFrag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.RecommendFragment;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseHouseFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    protected XRecyclerView recyclerView;
    @BindView(R.id.ed_search)
    protected EditText edSearch;
    @BindView(R.id.img_mapSearch)
    protected ImageView imgMapSearch;
    @BindView(R.id.top_shaixuan)
    protected LinearLayout topShaixuan;
    @BindView(R.id.radio_0)
    protected CheckBox radio_0;
    @BindView(R.id.radio_1)
    protected CheckBox radio_1;
    @BindView(R.id.radio_2)
    protected CheckBox radio_2;
    @BindView(R.id.radio_3)
    protected CheckBox radio_3;
    @BindView(R.id.layout_tworow_parent)
    protected LinearLayout layoutTworowParent;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.listView_radio_2)
    ListView listViewRadio2;
    @BindView(R.id.view_gone_1)
    View viewGone1;
    @BindView(R.id.layout_radio_2)
    LinearLayout layoutRadio2;
    @BindView(R.id.list_address_parent)
    ListView listAddressParent;//区域下的父地址
    @BindView(R.id.list_address_chart)
    ListView listAddressChart;//区域下的子地址
    @BindView(R.id.view_gone_2)
    View viewGone2;
    @BindView(R.id.layout_radio_1)
    LinearLayout layoutRadio1;
    @BindView(R.id.listView_radio_1)
    ListView listViewRadio1;
    @BindView(R.id.listView_radio_3)
    ListView listViewRadio3;
    @BindView(R.id.view_gone_3)
    View viewGone3;
    @BindView(R.id.layout_radio_3)
    LinearLayout layoutRadio3;
    @BindView(R.id.view_gone_0)
    View viewGone0;
    @BindView(R.id.layout_radio_0)
    LinearLayout layoutRadio0;
    @BindView(R.id.goBack)
    ImageView goBack;
    @BindView(R.id.total)
    TextView total;

    /**
     * Left null here; subclasses assign it before super.onLayoutAfter, which dereferences it.
     */
    protected HouseBaseAdapter adapter;
    protected ArrayList<String> data = new ArrayList<>();
    /**
     * Request parameters reused across calls; subclasses clear and refill the map before each
     * post.
     */
    public Map<String, Object> map = new HashMap<>();
    public boolean isCanLongClick = false;
    public RecommendFragment recommendFragment;
    private LinearLayoutManager layoutManager;
    /**
     * Empty by default, so the no-arg constructor selects the regular layout; only the value
     * "shoucang" selects the second layout.
     */
    public String tag = "";
    /**
     * Starts at 1; loaders pre-increment it, and onApiFailure steps it back but never below 1.
     */
    public int page = 1;
    Gson gson = new Gson();

    @SuppressLint("ValidFragment")
    public BaseHouseFragment(String tag) {
        this.tag = tag;
    }

    public BaseHouseFragment() {
    }

    @Override
    protected int onLayoutId() {
        return tag.equals("shoucang")?R.layout.fragment_house_recycler_view2:R.layout.fragment_house_recycler_view;
    }

    @Override
    public void onLayoutAfter() {
        // The filter bar and the total count are hidden for every subclass of this base.
        topShaixuan.setVisibility(View.GONE);
        total.setVisibility(View.GONE);
        // The manager is created and attached only on the first call; later calls keep the
        // existing one.
        if(layoutManager==null) {
            layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response says more pages exist; subclasses turn it on from
        // the isMore flag.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                BaseHouseFragment.this.refreshData();
            }

            @Override
            public void onLoadMore() {
                BaseHouseFragment.this.loadData();
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
        super.onApiFailure(url, errorNo, errorTips, e);
        // A failed load-more goes back to the page shown, and the list can be pulled again.
        recyclerView.reset();
        // Example: a load-more raised page from 2 to 3 and failed, so page returns to 2 and the
        // next load-more asks for 3 again; page 1 is left as it is.
        if (page > 1) page -= 1;
    }

    /**
     * Empty hook for pull-to-refresh; subclasses override it.
     */
    public void refreshData() {
    }


    /**
     * Empty hook for load-more; subclasses override it.
     */
    public void loadData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data1) {
        // Only passes the result on to the base fragment.
        super.onActivityResult(requestCode, resultCode, data1);
    }
}
