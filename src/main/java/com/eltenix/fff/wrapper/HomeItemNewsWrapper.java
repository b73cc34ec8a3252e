/*
 * Fills one news row on the home screen from a ViewNewsBean with its title, source, creation time,
 * review text and picture. Tapping the row opens the item's URL in the web screen and passes along
 * the share picture and share text.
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

/**
 * 项目：FFF
 * Desc 首页-》新闻
 */
public class HomeItemNewsWrapper extends BaseRecyclerViewWrapper<ViewNewsBean> {


    @BindView(R.id.ivNewsPic)
    ImageView ivNewsPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvReView)
    TextView tvReView;

    public HomeItemNewsWrapper(BaseActivity activity) {
        super(activity);
    }

    public HomeItemNewsWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_item_news;
    }

    @Override
    public void bindData(int position) {
        final ViewNewsBean item = getItem(position);

        tvTitle.setText(item.getTitle());

        tvFrom.setText(item.getForm());

        tvCreateTime.setText(item.getCreateData());

        tvReView.setText(item.getReview());

        ImageLoadUtil.load(_activity, ivNewsPic, item.getPic());

        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row opens the news it currently shows.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showWeb(_activity, item.getUrl(), item.getTitle(), item.getSharePic(), item.getShareContent());
            }
        });

    }
}
