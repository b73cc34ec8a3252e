/*
 * Searches listings by keyword. onLayoutAfter wires the input field and runs searchKey at once
 * with the input's current text. Every later search goes through the same method, whether it
 * starts from the keyboard action, the search icon or a tapped hot keyword. onApiSuccess shows the
 * result panel, rebuilds the hot-keyword chips and shows a count row for each category the
 * response includes. Tapping a row opens that category's list with the trimmed input as keyword,
 * unless its count is empty or "0". Clearing the input hides the panel until the next response
 * arrives.
 */
package com.eltenix.fff.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.HomeSearchBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.FlowLayout;
import com.eltenix.fff.view.TitleView;

import java.util.List;

public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.tvNewHouseNum)
    TextView tvNewHouseNum;
    @BindView(R.id.llNewHouseNum)
    LinearLayout llNewHouseNum;
    @BindView(R.id.tvCommunityNum)
    TextView tvCommunityNum;
    @BindView(R.id.llCommunityNum)
    LinearLayout llCommunityNum;
    @BindView(R.id.tvShHouseNum)
    TextView tvShHouseNum;
    @BindView(R.id.llShHouseNum)
    LinearLayout llShHouseNum;
    @BindView(R.id.tvRentHouseNum)
    TextView tvRentHouseNum;
    @BindView(R.id.llRentHouseNum)
    LinearLayout llRentHouseNum;
    @BindView(R.id.tvNewsNum)
    TextView tvNewsNum;
    @BindView(R.id.llNewsNum)
    LinearLayout llNewsNum;
    @BindView(R.id.tvSearchHot)
    TextView tvSearchHot;
    @BindView(R.id.flowLSearchHot)
    FlowLayout flowLSearchHot;

    /**
     * The paddings and params are computed once in onLayoutBefore and reused for every chip that
     * createFlowLChild builds.
     */
    private int dp10, dp6;
    private ViewGroup.MarginLayoutParams params;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dp10 = (int) TDevice.dpToPixel(10);
        dp6 = (int) TDevice.dpToPixel(6);
        // All chips share this one MarginLayoutParams instance, which gives each chip 13dp of
        // space on the right and 10dp above. Changing it later alters the spacing of every chip.
        params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) TDevice.dpToPixel(13);
        params.topMargin = (int) TDevice.dpToPixel(10);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("搜索", true, false);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's send action or an Enter key event starts a search.
                // Returning true marks the event as consumed; any other action goes to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKey();
                    return true;
                }
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only an emptied input hides the panel; typing by itself never starts a search.
                if (s.length() == 0) {
                    llSearchContent.setVisibility(View.GONE);
                }
            }
        });
        // The first search runs as soon as the screen is laid out, before the user types, so the
        // panel and the hot keywords load for the input's initial text.
        searchKey();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("mobile/api/searchKey.inc.php".equals(url)) {
            // The panel may have been hidden by clearing the input, and any response for this URL
            // shows it again.
            if (llSearchContent.getVisibility() == View.GONE) {
                llSearchContent.setVisibility(View.VISIBLE);
            }
            HomeSearchBean bean = GsonUtil.toBean(data, HomeSearchBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    //热搜关键词
                    createFlowLChild(bean.getData().getKeyworlist(), flowLSearchHot);

                    // Each category row is shown only when its count object is present and hidden
                    // otherwise, so the set of rows can change from one response to the next. The
                    // count is displayed as the text the response carries.
                    if (bean.getData().getNewhousenum() != null) {
                        llNewHouseNum.setVisibility(View.VISIBLE);
                        tvNewHouseNum.setText(bean.getData().getNewhousenum().getNum());
                    } else {
                        llNewHouseNum.setVisibility(View.GONE);
                    }
                    if (bean.getData().getCommunitynum() != null) {
                        llCommunityNum.setVisibility(View.VISIBLE);
                        tvCommunityNum.setText(bean.getData().getCommunitynum().getNum());
                    } else {
                        llCommunityNum.setVisibility(View.GONE);
                    }
                    if (bean.getData().getSalenum() != null) {
                        llShHouseNum.setVisibility(View.VISIBLE);
                        tvShHouseNum.setText(bean.getData().getSalenum().getNum());
                    } else {
                        llShHouseNum.setVisibility(View.GONE);
                    }
                    if (bean.getData().getRentnum() != null) {
                        llRentHouseNum.setVisibility(View.VISIBLE);
                        tvRentHouseNum.setText(bean.getData().getRentnum().getNum());
                    } else {
                        llRentHouseNum.setVisibility(View.GONE);
                    }
                    if (bean.getData().getArticlenum() != null) {
                        llNewsNum.setVisibility(View.VISIBLE);
                        tvNewsNum.setText(bean.getData().getArticlenum().getNum());
                    } else {
                        llNewsNum.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @OnClick({R.id.ivSearch, R.id.llNewHouseNum, R.id.llCommunityNum, R.id.llShHouseNum, R.id.llRentHouseNum, R.id.llNewsNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                searchKey();
                break;
            case R.id.llNewHouseNum:
                // The count is checked as text: an empty label or exactly "0" shows a toast
                // instead of opening the list. The trimmed input is passed as the keyword and the
                // remaining string arguments are empty, and the same pattern repeats for each
                // category below.
                if (!TextUtils.isEmpty(tvNewHouseNum.getText()) && !"0".equals(tvNewHouseNum.getText().toString())) {
                    UIHelper.showNewHouse(_activity, etInput.getText().toString().trim(), "", "", "", "");
                } else {
                    ToastUtil.showToast("暂无相关数据");
                }
                break;
            case R.id.llCommunityNum:
                if (!TextUtils.isEmpty(tvCommunityNum.getText()) && !"0".equals(tvCommunityNum.getText().toString())) {
                    UIHelper.showXiaoQuHouse(_activity, etInput.getText().toString().trim());
                } else {
                    ToastUtil.showToast("暂无相关数据");
                }
                break;
            case R.id.llShHouseNum:
                if (!TextUtils.isEmpty(tvShHouseNum.getText()) && !"0".equals(tvShHouseNum.getText().toString())) {
                    UIHelper.showErShouHouse(_activity, etInput.getText().toString().trim(), "", "", "", "", "");
                } else {
                    ToastUtil.showToast("暂无相关数据");
                }
                break;
            case R.id.llRentHouseNum:
                if (!TextUtils.isEmpty(tvRentHouseNum.getText()) && !"0".equals(tvRentHouseNum.getText().toString())) {
                    UIHelper.showRentHouse(_activity, etInput.getText().toString().trim(), "", "", "", "", "");
                } else {
                    ToastUtil.showToast("暂无相关数据");
                }
                break;
            case R.id.llNewsNum:
                if (!TextUtils.isEmpty(tvNewsNum.getText()) && !"0".equals(tvNewsNum.getText().toString())) {
                    //楼盘资讯
                } else {
                    ToastUtil.showToast("暂无相关数据");
                }
                break;
        }
    }

    /**
     * Sends the trimmed input to the searchKey API with this activity as the callback, so the
     * result comes back through onApiSuccess.
     */
    public void searchKey() {
        ApiImpl.getInstance().searchKey(etInput.getText().toString().trim(), this);
    }

    private void createFlowLChild(List<HomeSearchBean.KeyBean> bean, FlowLayout flowLayout) {
        // Old chips are removed first, so each response replaces the keywords instead of adding to
        // them.
        flowLayout.removeAllViews();
        for (int i = 0; i < bean.size(); i++) {
            final HomeSearchBean.KeyBean keyBean = bean.get(i);
            TextView tv = new TextView(_activity);
            tv.setText(keyBean.getKeyword());
            tv.setTextColor(0xFF919191);
            tv.setTag(keyBean);
            tv.setPadding(dp10, dp6, dp10, dp6);
            tv.setLayoutParams(params);
            tv.setTextSize(11);
            tv.setBackgroundResource(R.drawable.bg_home_search_hot_tv);
            flowLayout.addView(tv);
            // Tapping a chip copies its trimmed text into the input, moves the cursor to the end
            // and searches for that keyword.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etInput.setText(((TextView) v).getText().toString().trim());
                    etInput.setSelection(((TextView) v).getText().toString().trim().length());
                    searchKey();
                }
            });
        }
        // The hot-keyword header and layout are made visible after the loop, even when the list
        // was empty.
        tvSearchHot.setVisibility(View.VISIBLE);
        flowLSearchHot.setVisibility(View.VISIBLE);
    }
}
