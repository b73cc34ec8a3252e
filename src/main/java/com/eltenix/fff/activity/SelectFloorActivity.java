/*
 * Lists the results of the fenxiaoSelect endpoint in a list that supports pull-to-refresh and
 * load-more, filtered by the text in the search box. Each request goes through ApiImpl with this
 * activity as the callback. onApiSuccess and onApiFailure pick out their responses by comparing
 * the endpoint path. The string field currentPage is shared state: refresh, submitting a search
 * and clearing the text reset it to "1", load-more increments it before requesting, and a failure
 * decrements it. A response for page "1" replaces the adapter data, and any later page is
 * appended. The search box stays unfocusable until the view bound as view is clicked, and dragging
 * the list takes focus away again.
 */
package com.eltenix.fff.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SelectFloorAdapter;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.FloorListBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.XRecyclerView;

/**
 * 分销选择楼盘页面
 */

public class SelectFloorActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.titleView)
    TitleView titleView;

    private SelectFloorAdapter adapter;

    /**
     * Kept as a string because it is passed straight into the request. The value "1" is what
     * onApiSuccess and onApiFailure test to tell a first page from a later one.
     */
    private String currentPage = "1";
    /**
     * Holds the last parsed response, and stays null until one parses. onLoadMore reads its
     * hasMore() to decide whether another page may be requested.
     */
    private FloorListBean bean;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_floor;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("选择分销楼盘", true, false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so starting a drag makes the box
                // unfocusable and hides the keyboard.
                if (1 == newState) {//滑动事件
                    requestEtFocus(false);
                }
            }
        });
        // Starts with the search box unfocusable, so the keyboard is not shown when the page
        // opens.
        requestEtFocus(false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME send action and a hardware Enter key. event is null for
                // plain IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    TDevice.hideSoftKeyboard(etSearch);
                    // A submitted search always restarts at page 1, so its results replace the
                    // list instead of being appended.
                    currentPage = "1";
                    ApiImpl.getInstance().fenxiaoSelect(etSearch.getText().toString().trim(), currentPage, SelectFloorActivity.this);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only an empty box triggers a query here, reloading the unfiltered first page;
                // non-empty text waits until the user submits.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    currentPage = "1";
                    ApiImpl.getInstance().fenxiaoSelect(etSearch.getText().toString().trim(), currentPage, SelectFloorActivity.this);
                }
                // Clears the hint while there is any text, including whitespace, and restores it
                // when the box is empty.
                if (etSearch.getText().toString().length() > 0) {
                    etSearch.setHint("");
                } else {
                    etSearch.setHint("搜索楼盘");
                }
            }
        });

        adapter = new SelectFloorAdapter(_activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPage = "1";
                ApiImpl.getInstance().fenxiaoSelect(etSearch.getText().toString().trim(), currentPage, SelectFloorActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Advances only when the last response reported more data. For example, "2"
                // becomes "3" before the request is sent.
                if (bean != null && bean.hasMore()) {
                    currentPage = String.valueOf(Integer.valueOf(currentPage) + 1);
                    ApiImpl.getInstance().fenxiaoSelect(etSearch.getText().toString().trim(), currentPage, SelectFloorActivity.this);
                }
            }
        });
        ApiImpl.getInstance().fenxiaoSelect(etSearch.getText().toString().trim(), currentPage, this);
    }

    @OnClick({R.id.view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view:
                requestEtFocus(true);
                break;
        }
    }

    @Override
    public void onApiFailure(String api, String errorCode, String failTip, Exception e) {
        super.onApiFailure(api, errorCode, failTip, e);
        // Resets the list on every failure, whichever endpoint failed.
        recyclerView.reset();
        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed load of "3" leaves "2". Page "1" is never decremented.
        if ("mobile/api/fenxiaoSelect.inc.php".equals(api) && !"1".equals(currentPage)) {
            currentPage = String.valueOf(Integer.valueOf(currentPage) - 1);
        }
    }

    @Override
    public void onApiSuccess(String api, String data) {
        super.onApiSuccess(api, data);
        recyclerView.reset();
        if ("mobile/api/fenxiaoSelect.inc.php".equals(api)) {
            bean = GsonUtil.toBean(data, FloorListBean.class);
            if (bean != null) {
                // Load-more follows the server's hasMore flag on every parsed response.
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if (bean.getData() != null && bean.getData().getItem() != null && bean.getData().getItem().size() > 0) {
                    // The first page replaces the data and scrolls back to the top; other pages
                    // are appended.
                    if ("1".equals(currentPage)) {
                        adapter.setDataAndRefresh(bean.getData().getItem());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(bean.getData().getItem());
                    }
                } else {
                    // An empty first page with nothing more clears the list, so results from an
                    // earlier search do not remain. Load-more is disabled for any empty page.
                    if (!bean.hasMore() && "1".equals(currentPage) && (bean.getData() == null || bean.getData().getItem() == null || bean.getData().getItem().size() == 0)) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            } else {
                // Here bean is null, so the condition reduces to currentPage being "1". Because
                // bean was overwritten with null, onLoadMore does nothing until a later request
                // succeeds.
                if ("1".equals(currentPage) && (bean == null || bean.getData() == null || bean.getData().getItem() == null || bean.getData().getItem().size() == 0)) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }


    /**
     * Switches focusability, clickability, cursor, focus and keyboard together, and always moves
     * the cursor to the end of the text.
     */
    public void requestEtFocus(boolean isCanFocus) {
        etSearch.setFocusable(isCanFocus);
        etSearch.setFocusableInTouchMode(isCanFocus);
        etSearch.setClickable(isCanFocus);
        if (isCanFocus) {
            etSearch.requestFocus();
            TDevice.showSoftKeyboard(etSearch);
        } else {
            TDevice.hideSoftKeyboard(etSearch);
        }
        etSearch.setCursorVisible(isCanFocus);
        etSearch.setSelection(etSearch.length());
    }
}
