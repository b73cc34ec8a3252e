/*
 * Binds a ViewHouseCommentBean into a house-detail row laid out by
 * item_house_detail_comment_and_qa. The avatar goes through ImageLoadUtil.loadAvatar, and the user
 * name, comment date and comment text go into TextViews. It reads the same bean fields as
 * HouseCommentWrapper but uses its own layout.
 */
package com.eltenix.fff.wrapper;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseCommentBean;
import com.eltenix.fff.util.ImageLoadUtil;

/**
 * 楼盘评论列表子项
 */
public class HouseDetailCommentAndQAWrapper extends BaseRecyclerViewWrapper<ViewHouseCommentBean> {

    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCommentContent)
    TextView tvCommentContent;

    public HouseDetailCommentAndQAWrapper(BaseActivity context) {
        super(context);
    }

    public HouseDetailCommentAndQAWrapper(BaseActivity context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_detail_comment_and_qa;
    }

    @Override
    public void bindData(int position) {
        // Every view is overwritten on each bind, so a recycled row keeps nothing of its previous
        // comment.
        ImageLoadUtil.loadAvatar(_activity, ivUserIcon, getItem(position).getUserIcon());
        tvUserName.setText(getItem(position).getUserName());
        tvDate.setText(getItem(position).getCommentDate());
        tvCommentContent.setText(getItem(position).getComment());
    }
}
