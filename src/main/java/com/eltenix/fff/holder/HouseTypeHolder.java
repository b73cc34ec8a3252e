/*
 * Shows house layouts filtered by room count: five tab labels pick a type number, and a vertical
 * list shows the layouts for that type. Each type's list is fetched from the server once and
 * cached in map, so switching back to a tab redraws from memory instead of asking again.
 * requestData always asks for currentHouseType. onApiSuccess stores the reply under whatever
 * currentHouseType is when the reply arrives, so the cache stays keyed right only if the tab
 * doesn't change between request and reply. The first reply carrying per-type counts fills the tab
 * labels and reveals the tab row; later counts are ignored.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseTypeAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.HouseTypeListBean;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * HouseTypeHolder
 */

public class HouseTypeHolder extends BaseHolder {

    @BindView(R.id.llTypeTag)
    LinearLayout llTypeTag;


    @BindView(R.id.tvOneHouse)
    CustomTextView tvOneHouse;
    @BindView(R.id.tvTwoHouse)
    CustomTextView tvTwoHouse;
    @BindView(R.id.tvThreeHouse)
    CustomTextView tvThreeHouse;
    @BindView(R.id.tvFourHouse)
    CustomTextView tvFourHouse;
    @BindView(R.id.tvFiveHouse)
    CustomTextView tvFiveHouse;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private HouseTypeAdapter adapter;

    /**
     * The type number sent to the server and used as the cache key; it is read from the selected
     * tab's view tag.
     */
    private int currentHouseType = 1; // 当前选择的户型（默认第一个1室）

    // 保存数据的Map 当切换户型的时候可以从这里面获取户型数据
    private ArrayMap<Integer, ArrayList<ViewHouseTypeBean>> map = new ArrayMap<>();

    /**
     * Read from the activity's intent in onLayoutBefore, before any request can be made.
     */
    private String houseId;

    /**
     * Once set, this blocks later responses from redrawing the tab counts.
     */
    private List<HouseTypeListBean.HuxingnumBean> houseTypeNum;

    public HouseTypeHolder(Context context) {
        super(context);
    }

    public HouseTypeHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_type;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        houseId = _activity.getIntentStr("houseId");
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        if (adapter == null) {
            adapter = new HouseTypeAdapter(_activity);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first tab starts selected and its tag sets the type, so the tab tags in the layout
        // must be integer strings or Integer.valueOf throws.
        tvOneHouse.setSelected(true);
        currentHouseType = Integer.valueOf(tvOneHouse.getTag().toString());
    }

    /**
     * 标签切换渲染UI
     *
     * @param tab 选中Tab
     */
    private void renderUI(TextView tab) {
        // The row's tag holds the last chosen tab, and choosing that tab again does nothing. The
        // tag starts unset, so the first tab chosen is handled even if it is the default one.
        if (tab.equals(llTypeTag.getTag())) {
            return;
        }

        // 设置除了自己Tab之外 都是false
        llTypeTag.setTag(tab);
        tab.setSelected(true);
        for (int i = 0; i < llTypeTag.getChildCount(); i++) {
            if (!tab.equals(llTypeTag.getChildAt(i))) {
                llTypeTag.getChildAt(i).setSelected(false);
            }
        }

        currentHouseType = Integer.valueOf(tab.getTag().toString());

        // The cached list for this type; null means it was never fetched, and requestData fills it
        // through onApiSuccess.
        ArrayList<ViewHouseTypeBean> data = map.get(currentHouseType);

        if (data != null) {
            adapter.setDataAndRefresh(data);
        } else {
            // 从网络获取
            requestData();
        }

    }

    /**
     * 当前户型数据
     *
     * @return ArrayList<ViewHouseTypeBean>
     */
    public ArrayList<ViewHouseTypeBean> getCurrentData() {
        // Returns null if the current type has not been loaded yet.
        return map.get(currentHouseType);
    }

    public void requestData() {
        ApiImpl.getInstance().newHouseType(houseId,
                String.valueOf(currentHouseType), this);
    }

    @Override
    public void onApiSuccess(String CallId, String response) {
        super.onApiSuccess(CallId, response);

        if ("mobile/api/huxing.inc.php".equals(CallId)) {
            HouseTypeListBean bean = GsonUtil.toBean(response, HouseTypeListBean.class);
            if (bean != null && bean.getData() != null) {

                List<HouseTypeListBean.HuxingnumBean> houseTypeNum = bean.getData().getHuxingnum();

                // Counts are drawn from the first response that carries them; after that, the
                // non-null field stops any redraw.
                if (houseTypeNum != null && houseTypeNum.size() > 0 && this.houseTypeNum == null) {
                    this.houseTypeNum = houseTypeNum;
                    renderTextUI(this.houseTypeNum);
                }

                ArrayList<ViewHouseTypeBean> beans = HouseTypeListBean.convertToViewHouseTypeBeans(bean.getData());
                // Stored under the type selected now, which is the one requested unless the tab
                // changed while waiting.
                map.put(currentHouseType, beans);
                adapter.setDataAndRefresh(beans);
            }
        }
    }

    private void renderTextUI(List<HouseTypeListBean.HuxingnumBean> houseTypeNum) {

        llTypeTag.setVisibility(View.VISIBLE);

        for (HouseTypeListBean.HuxingnumBean bean : houseTypeNum) {

            // Keys 0 to 3 go to the first four labels, and any other key, including negative ones,
            // falls to the fifth; e.g. key 1 with value "8" writes "(8)" to tvTwoHouse. A null
            // value would throw in concat.
            if (bean.getKey() == 0) { // 一居
                tvOneHouse.setConcatText("(".concat(bean.getValue()).concat(")"));
            } else if (bean.getKey() == 1) {
                tvTwoHouse.setConcatText("(".concat(bean.getValue()).concat(")"));
            } else if (bean.getKey() == 2) {
                tvThreeHouse.setConcatText("(".concat(bean.getValue()).concat(")"));
            } else if (bean.getKey() == 3) {
                tvFourHouse.setConcatText("(".concat(bean.getValue()).concat(")"));
            } else {
                tvFiveHouse.setConcatText("(".concat(bean.getValue()).concat(")"));
            }
        }
    }

    @OnClick({R.id.tvOneHouse, R.id.tvTwoHouse, R.id.tvThreeHouse, R.id.tvFourHouse, R.id.tvFiveHouse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOneHouse: // 一居
                renderUI(tvOneHouse);
                break;
            case R.id.tvTwoHouse: // 2
                renderUI(tvTwoHouse);
                break;
            case R.id.tvThreeHouse: // 3
                renderUI(tvThreeHouse);
                break;
            case R.id.tvFourHouse: // 4居
                renderUI(tvFourHouse);
                break;
            case R.id.tvFiveHouse:
                renderUI(tvFiveHouse);
                break;

            default:
                break;
        }

    }

}
