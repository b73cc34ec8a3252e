/*
 * Binds a ViewNewsBean into a news row that shows the time, the title and optional content.
 * Tapping anywhere on the row passes the item's URL, title, share picture and share text to
 * UIHelper.showWeb.
 */
package com.eltenix.fff.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewNewsBean;
import com.eltenix.fff.util.UIHelper;

/**
 * 楼盘资讯列表子项
 */
public class HouseDetailNewsWrapper extends BaseRecyclerViewWrapper<ViewNewsBean> {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public HouseDetailNewsWrapper(BaseActivity context) {
        super(context);
    }

    public HouseDetailNewsWrapper(BaseActivity context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_detail_news;
    }

    @Override
    public void bindData(int position) {
        tvTime.setText(getItem(position).getCreateData());
        tvTitle.setText(getItem(position).getTitle());
        // Null or empty content hides the view so it takes no space. The VISIBLE branch is needed
        // because a recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(getItem(position).getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(getItem(position).getContent());
        }
        // A new listener replaces the old one on each bind. The item is looked up again by
        // position when the row is clicked, not when it is bound.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到对应的web页面
                UIHelper.showWeb(_activity,getItem(position).getUrl(),getItem(position).getTitle(),getItem(position).getSharePic(),getItem(position).getShareContent());
            }
        });
    }
}
