/*
 * Fills one news row with title, source, creation time, review text and picture. Tapping it opens
 * an in-app web page with the item's URL, title and share picture/content.
 */
package com.eltenix.fff.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewNewsBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;

public class HomeItemFloorNewsWrapper extends BaseRecyclerViewWrapper<ViewNewsBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvReView)
    TextView tvReView;
    @BindView(R.id.ivNewsPic)
    ImageView ivNewsPic;

    public HomeItemFloorNewsWrapper(BaseActivity mActivity) {
        super(mActivity);
    }

    public HomeItemFloorNewsWrapper(BaseActivity mActivity, ViewGroup mParentView) {
        super(mActivity, mParentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_item_news;
    }

    @Override
    public void bindData(int position) {
        // Declared final so the click listener below captures this row's item.
        final ViewNewsBean item = getItem(position);
        tvTitle.setText(item.getTitle());
        tvFrom.setText(item.getForm());
        tvCreateTime.setText(item.getCreateData());
        tvReView.setText(item.getReview());
        ImageLoadUtil.load(_activity, ivNewsPic, item.getPic());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes URL, title, share picture and share content in that order.
                UIHelper.showWeb(_activity, item.getUrl(), item.getTitle(),item.getSharePic(),item.getShareContent());
            }
        });
    }
}
