/*
 * Shows a house's comments in a paged pull-to-refresh list, with a button that opens a screen for
 * posting a comment. onLayoutAfter wires the list: a refresh requests page "1" for the intent's
 * houseId, and load-more requests the next page while the last response reports more. requestData
 * records currentPage before calling the API with this holder as callback. onApiSuccess then uses
 * currentPage to choose between replacing the list and appending to it, and it enables or disables
 * load-more from each response.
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
import com.eltenix.fff.adapter.HouseCommentAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.HouseCommentListBean;
import com.eltenix.fff.bean.ViewHouseCommentBean;
import com.eltenix.fff.evnet.HouseDetailBeanEvent;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ColorDividerItemDecoration;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;

public class HouseCommentHolder extends BaseHolder {

    @BindView(R.id.tvComment)
    TextView tvComment;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private int                  dividerColor;
    private LinearLayoutManager  layoutManager;
    private HouseCommentAdapter  adapter;
    private HouseCommentListBean bean;
    private String               currentPage;

    public HouseCommentHolder(Context context) {
        super(context);
    }

    public HouseCommentHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_comment;
    }

    @Override
    public void onLayoutAfter() {
        // A zero color and null manager or adapter mean "not yet made", so a repeated call reuses
        // the existing objects instead of creating new ones.
        if (dividerColor == 0) {
            dividerColor = Color.parseColor("#E8E8E8");
        }
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (adapter == null) {
            adapter = new HouseCommentAdapter(_activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);

        // Load-more starts off and is switched on only after a response reports hasMore, so no
        // next-page request can run before a page has arrived.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(dividerColor));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                requestData(_activity.getIntentStr("houseId"), "1");
            }

            @Override
            public void onLoadMore() {
                // Example: the last request was page "2" and the response says more exist, so
                // currentPage "2" becomes a request for "3". The check uses bean from the latest
                // successful parse.
                if (bean != null && bean.hasMore()) {
                    requestData(_activity.getIntentStr("houseId"), String.valueOf((Integer.valueOf(currentPage) + 1)));
                }
            }
        });
    }

    @Override
    public void onApiFailure(String method, String errno, String msg, Exception e) {
        super.onApiFailure(method, errno, msg, e);
        // reset runs on both failure and success before any other handling of the response.
        recyclerView.reset();
    }

    @Override
    public void onApiSuccess(String method, String response) {
        super.onApiSuccess(method, response);
        recyclerView.reset();
        // Only the comment-list endpoint is handled here; responses for other methods go only to
        // the base class.
        if ("mobile/api/commentlist.inc.php".equals(method)) {
            bean = GsonUtil.toBean(response, HouseCommentListBean.class);
            if (bean != null) {
                // The hasMore value from this response decides whether a further load-more can
                // fire.
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                //有数据：第一页则刷新，否则追加
                if (bean.getData() != null && bean.getData().getDianping() != null && bean.getData().getDianping().size() > 0) {
                    // currentPage is the page last requested: a response for "1" replaces the
                    // whole list and scrolls to the top, and any other page is appended below.
                    if ("1".equals(currentPage)) {
                        bindData(HouseCommentListBean.convertToViewHouseCommentBean(bean.getData()));
                        recyclerView.smoothScrollToPosition(0);
                    }
                    else {
                        adapter.addData(HouseCommentListBean.convertToViewHouseCommentBean(bean.getData()));
                    }
                }
                else {
                    //如果没有下一页且是第一页，且第一页数据为空，就清空数据
                    if (!bean.hasMore() && "1".equals(currentPage) && (bean.getData() == null || bean.getData().getDianping() == null || bean.getData().getDianping().size() == 0)) {
                        adapter.clearDataAndRefresh();
                    }
                    // Any empty page turns load-more off, overriding the hasMore value set above.
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
            else {
                // When parsing returns null, a first-page request clears the list, and load-more
                // is turned off for every page.
                if ("1".equals(currentPage) && (bean == null || bean.getData() == null || bean.getData().getDianping() == null || bean.getData().getDianping().size() == 0)) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Replaces the adapter's whole content; onApiSuccess uses it for page one, and callers can
     * pass already converted beans.
     */
    public void bindData(ArrayList<ViewHouseCommentBean> beans) {
        adapter.setDataAndRefresh(beans);
    }

    //房源ID，页
    public void requestData(String houseId, String pageNum) {
        // Set before the request so that onApiSuccess can tell which page the response belongs to.
        currentPage = pageNum;
        ApiImpl.getInstance().newHouseComment(houseId, pageNum, this);
    }

    @OnClick({ R.id.tvComment })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tvComment:
            // Title and id come from the shared HouseDetailBeanEvent instance, not from this
            // holder's bean; when that instance has no data, a toast is shown instead of opening
            // the screen.
            if (HouseDetailBeanEvent.getInstance().getData() == null) {
                ToastUtil.showToast("获取数据失败，请重新进入楼盘详情界面");
            }
            else {
                String title =  HouseDetailBeanEvent.getInstance().getData().getItem().getTitle();
                String houseId = HouseDetailBeanEvent.getInstance().getData().getItem().getItemid();
                UIHelper.showSubmitCommentAndQa(_activity, title, houseId, true);
            }
            break;
        }
    }

    /**
     * Returns the last parsed response, which is null before the first success or after a parse
     * that fails.
     */
    public HouseCommentListBean getData() {
        return bean;
    }
}
