/*
 * Shows a paged, pull-to-refresh list of residential communities (小区) filtered by a search box,
 * with all data fetched through the selectCommunity API. Typing submits, clearing the text,
 * pull-to-refresh and the initial load all request page 1; load-more requests the page after
 * loadedPage, and onApiSuccess either replaces the list (page 1) or appends to it. The search box
 * is kept unfocusable until the tap target view is clicked, and dragging the list turns it off
 * again and hides the keyboard.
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
import com.eltenix.fff.adapter.SelectCommunityAdapter;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.CommunityListBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.XRecyclerView;

/**
 * 选择小区
 */
public class SelectCommunityActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private SelectCommunityAdapter adapter;
    /**
     * The from-tag constants are public and are not read by this class.
     */
    public static final String BUNDLE_KEY_FROM_TAG = "fromTag";
    public static final String TYPE_MAIN_RENT = "main.rent";
    public static final String TYPE_MAIN_SH = "main.sh";

    public static final String TYPE_RENT = "rent";

    public static final String TYPE_SH = "sh";
    private CommunityListBean bean;

    /**
     * Page of the request most recently sent; onApiSuccess reads it to decide between replacing
     * and appending.
     */
    private String currentPage = "1";
    /**
     * Last page whose response was applied; the next load-more request follows it.
     */
    private String loadedPage = "1";
    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_community;
    }
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        //设置标题
        titleView.setTitle("小区", true, false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // Dragging the list drops focus from the search box and hides the keyboard.
                    requestEtFocus(false);
                }
            }
        });
        requestEtFocus(false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event !=null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER)) {

                        TDevice.hideSoftKeyboard(etSearch);
                        // A new search always restarts at page 1, and its reply replaces the list.
                        currentPage = "1";
                        //请求数据
                        ApiImpl.getInstance()
                                .selectCommunity(etSearch.getText().toString().trim(),currentPage,SelectCommunityActivity.this);


                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                //当editText内容为空时，数据为全部数据
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    currentPage = "1";
                    //请求数据
                    ApiImpl.getInstance()
                            .selectCommunity(etSearch.getText().toString().trim(),currentPage,SelectCommunityActivity.this);
                }
                // The hint is cleared by hand while there is text and restored when the box is
                // empty.
                if (etSearch.getText().toString().length()>0){
                    etSearch.setHint("");
                }else {
                    etSearch.setHint("请输入小区名称搜索");
                }
            }
        });
        adapter = new SelectCommunityAdapter(_activity);
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        //recycleView默认竖向，此处不写，也可以；
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPage = "1";
                //请求数据
                ApiImpl.getInstance()
                        .selectCommunity(etSearch.getText().toString().trim(),currentPage,SelectCommunityActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Load-more only fires when the last reply said more pages exist; for example with
                // loadedPage "2" this requests "3".
                if (bean != null && bean.hasMore()) {
                    currentPage = String.valueOf(Integer.valueOf(loadedPage) + 1);
                    //请求数据
                    ApiImpl.getInstance()
                            .selectCommunity(etSearch.getText().toString().trim(),currentPage,SelectCommunityActivity.this);
                }

            }
        });
        ApiImpl.getInstance()
                .selectCommunity(etSearch.getText().toString().trim(),currentPage,SelectCommunityActivity.this);
    }
    @OnClick({R.id.view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                requestEtFocus(true);
                break;
        }
    }
    /**
     * Failure does not change currentPage or loadedPage, so a retried load-more asks for the same
     * page again.
     */
    @Override
    public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
        super.onApiFailure(url, errorNo, errorTips, e);
        // A failed refresh or load-more ends too, so the list can be pulled or scrolled again.
        recyclerView.reset();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("mobile/api/selectCommunity.inc.php".equals(url)){
            bean = GsonUtil.toBean(data, CommunityListBean.class);
            // Marks the page as applied, so the next load-more continues from it.
            loadedPage = currentPage;
            recyclerView.reset();
            if (bean != null){
                // The footer's load-more state follows the server's hasMore flag for each reply.
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if (bean.getData()!=null && bean.getData().getList()!=null && bean.getData().getList().size()>0){
                    if ("1".equals(currentPage)){
                        adapter.setDataAndRefresh(bean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    }else {
                        adapter.addData(bean.getData().getList());
                    }
                }else {
                    // Reached only when the reply has no rows; the list is emptied only for an
                    // empty first page with no more data, and an empty later page keeps the rows
                    // already shown.
                    if (!bean.hasMore() && "1".equals(currentPage) && (bean.getData()==null || bean.getData().getList()==null || bean.getData().getList().size()==0)){
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }

            }else {
                if ("1".equals(currentPage)){
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }
    /**
     * 控制EditText获得焦点/失去焦点
     */
    public void requestEtFocus(boolean requestFocus) {
        // Focusable, focusable-in-touch-mode and clickable are switched together so the box cannot
        // take focus or clicks while it is off.
        etSearch.setFocusable(requestFocus);
        etSearch.setFocusableInTouchMode(requestFocus);
        etSearch.setClickable(requestFocus);
        if (requestFocus) {
            etSearch.requestFocus();
            TDevice.showSoftKeyboard(etSearch);
        } else {
            TDevice.hideSoftKeyboard(etSearch);
        }
        etSearch.setCursorVisible(requestFocus);
        // Keeps the cursor at the end of the current text.
        etSearch.setSelection(etSearch.length());
    }

}
