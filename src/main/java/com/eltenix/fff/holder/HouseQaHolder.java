/*
 * Shows a pull-to-refresh list of questions and answers for one house and pages through them from
 * the server. Refresh and load-more both go through requestData, which records the requested page
 * in currentPage and keeps the prior value in previousPage. The API answers back into onApiSuccess
 * or onApiFailure on this holder. On success the response is parsed into bean; page "1" replaces
 * the list, later pages append to it, and load-more is switched on or off from bean.hasMore(). On
 * failure the previous page number is restored. The tvQa label opens the submit screen using the
 * house data held by HouseDetailBeanEvent.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseQaAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.HouseQAListBean;
import com.eltenix.fff.bean.ViewHouseQaBean;
import com.eltenix.fff.evnet.HouseDetailBeanEvent;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ColorDividerItemDecoration;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;

/**
 * HouseQaHolder
 */

public class HouseQaHolder extends BaseHolder {

    @BindView(R.id.tvQa)
    TextView tvQa;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private HouseQaAdapter adapter;

    private int dividerColor;
    private LinearLayoutManager layoutManager;
    private String currentPage;
    private String previousPage;
    private HouseQAListBean bean;

    public HouseQaHolder(Context context) {
        super(context);
    }

    public HouseQaHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_qa;
    }

    @Override
    public void onLayoutAfter() {
        // Zero marks the colour as not yet parsed; the parsed #E8E8E8 is opaque and so never zero.
        if (dividerColor == 0) {
            dividerColor = Color.parseColor("#E8E8E8");
        }

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        if (adapter == null) {
            adapter = new HouseQaAdapter(_activity);
        }

        recyclerView.setLayoutManager(layoutManager);
        // Load-more starts off and is switched on only in onApiSuccess, once a response reports
        // more pages.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(dividerColor));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Refresh always restarts at page "1", which onApiSuccess treats as a replace
                // rather than an append.
                requestData(_activity.getIntentStr("houseId"), "1");
            }

            @Override
            public void onLoadMore() {
                // 有更多的情况下onLoadMore才调用
                if (bean != null && bean.hasMore()) {
                    // The next page is currentPage plus one, e.g. "2" after "1"; currentPage must
                    // hold a numeric string here, and it does once any request has been made.
                    requestData(_activity.getIntentStr("houseId"), String.valueOf(Integer.valueOf(currentPage) + 1));
                }

            }
        });
    }

    public void requestData(String houseId, String page) {
        // Saving the old page first lets onApiFailure roll back: a failed "3" after "2" leaves
        // currentPage at "2", so the next load-more asks for "3" again.
        this.previousPage = this.currentPage;
        this.currentPage = page;
        ApiImpl.getInstance().newHouseQa(houseId, page, this);
    }

    @OnClick({R.id.tvQa})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvQa:
                // Without the house detail data there is no title or id to pass on, so only a
                // toast is shown.
                if (HouseDetailBeanEvent.getInstance().getData() == null) {
                    ToastUtil.showToast("获取数据失败，请重新进入楼盘详情界面");
                    return;
                }

                // 点击发布
                String houseTitle = HouseDetailBeanEvent.getInstance().getData().getItem().getTitle();
                String houseId = HouseDetailBeanEvent.getInstance().getData().getItem().getItemid();
                UIHelper.showSubmitCommentAndQa(_activity,
                        houseTitle, houseId, false);
                break;
            default:
                break;
        }
    }

    /**
     * 请求回来的数据
     *
     * @param memberBeans
     */
    public void bindData(ArrayList<ViewHouseQaBean> memberBeans) {
        adapter.setDataAndRefresh(memberBeans);
    }

    @Override
    public void onApiFailure(String CallId, String errorNo, String strMsg, Exception e) {
        super.onApiFailure(CallId, errorNo, strMsg, e);
        // Runs for every failed call, before the CallId is checked.
        recyclerView.reset();
        if ("mobile/api/wenfang.inc.php".equals(CallId)) {
            // The failed page was not shown, so the next load-more asks for it again.
            currentPage = previousPage;
        }
    }

    @Override
    public void onApiSuccess(String CallId, String response) {
        super.onApiSuccess(CallId, response);
        // Like the failure path, this runs for any CallId before the response is matched.
        recyclerView.reset();

        if ("mobile/api/wenfang.inc.php".equals(CallId)) {
            // bean is replaced even when parsing yields null, so onLoadMore and getData always see
            // the latest response.
            bean = GsonUtil.toBean(response, HouseQAListBean.class);

            if (bean != null) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if (bean.getData() != null && bean.getData().getWenfang() != null && bean.getData().getWenfang().size() > 0) {

                    // Page "1" replaces the list and scrolls to the top; any other page appends to
                    // what is already shown.
                    if ("1".equals(currentPage)) {
                        bindData(HouseQAListBean.convertToViewHouseCommentBean(bean.getData()));
                        recyclerView.smoothScrollToPosition(0);
                    } else {

                        adapter.addData(HouseQAListBean.convertToViewHouseCommentBean(bean.getData()));
                    }

                } else {
                    // For an empty response, the list is cleared only on page "1" with no more
                    // pages, so stale items vanish; on later pages the items already shown stay.
                    if (!bean.hasMore() && "1".equals(currentPage)
                            && (bean.getData() == null || bean.getData().getWenfang() == null || bean.getData().getWenfang().size() == 0)) {
                        // 没有更多 && 是刷新  && 没有数据 = 暂无数据
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            } else {

                // With bean null, only the page-"1" case decides whether the list is cleared;
                // load-more is turned off either way.
                if ("1".equals(currentPage)
                        && (bean == null || bean.getData() == null || bean.getData().getWenfang() == null || bean.getData().getWenfang().size() == 0)) {
                    // 是刷新  && 没有数据 = 暂无数据
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Returns the bean from the latest successful call, null until one arrives; a failed call
     * leaves it unchanged.
     */
    public HouseQAListBean getData() {
        return bean;
    }
}
