/*
 * Shows a house-type section made of three parts: a row of plain text tags built at runtime into
 * llTypeContent, a horizontal RecyclerView of ViewHouseTypeBean items, and a "more" label that
 * carries the type count. onLayoutBefore prepares the layout params, padding and colour that
 * createTv reuses for every tag. onLayoutAfter creates the layout manager and adapter once and
 * attaches them. bindData needs both of those steps done first, since it uses params and the
 * adapter. Tapping the more label only sends 2 through ChangeNewHouseDetailPagerEvent and opens
 * nothing here.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseDetailTypeAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.evnet.ChangeNewHouseDetailPagerEvent;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.CustomTextView;

import java.util.ArrayList;

/**
 * houseDetailTypeHolder
 */

public class HouseDetailTypeHolder extends BaseHolder {

    @BindView(R.id.llTypeContent)
    LinearLayout llTypeContent;

    @BindView(R.id.tvShowMoreHouseType)
    CustomTextView tvShowMoreHouseType;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HouseDetailTypeAdapter adapter;

    /**
     * Shared by every tag TextView; its 10dp right margin spaces the tags apart, so createTv
     * depends on onLayoutBefore having run.
     */
    private LinearLayout.LayoutParams params;

    private LinearLayoutManager layoutManager;

    private int dp15;

    private int textColor;

    public HouseDetailTypeHolder(Context context) {
        super(context);
    }

    public HouseDetailTypeHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_type;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, (int) TDevice.dpToPixel(10), 0);
        dp15 = (int) TDevice.dpToPixel(15);
        textColor = Color.parseColor("#444444");
    }

    @Override
    public void onLayoutAfter() {

        // Created only on the first layout, so a repeated onLayoutAfter reuses the same manager
        // and adapter and keeps any data already set.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        if (adapter == null) {
            adapter = new HouseDetailTypeAdapter(_activity);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tvShowMoreHouseType})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvShowMoreHouseType: // 更多
                ChangeNewHouseDetailPagerEvent.getInstance().send(2);
                break;
            default:

                break;
        }
    }

    private TextView createTv(String tagName) {
        TextView tvTag = new TextView(_activity);
        tvTag.setLayoutParams(params);
        tvTag.setPadding(0, dp15, 0, dp15);
        tvTag.setTextColor(textColor);
        tvTag.setText(tagName);
        return tvTag;
    }

    public void bindData(ArrayList<ViewHouseTypeBean> types,
                         ArrayList<String> tags) {

        // For three types setConcatText receives "3)"; how that joins the label's own text is left
        // to CustomTextView.
        tvShowMoreHouseType.setConcatText(String.valueOf(types.size()).concat(")"));

        // Clears the tags from any earlier bind so repeated calls don't stack duplicates; an empty
        // tags list leaves the row empty.
        llTypeContent.removeAllViews();

        for (String tag : tags) {
            llTypeContent.addView(createTv(tag));
        }

        tvShowMoreHouseType.setConcatText(String.valueOf(types.size()).concat(")"));

        // types must not be null, since its size() is already read above; the adapter receives
        // this same list.
        adapter.setDataAndRefresh(types);
    }

}
