/*
 * Fills one row of a house comment list from the ViewHouseCommentBean at the bound position. The
 * avatar is loaded through ImageLoadUtil.loadAvatar, and the user name, comment date and comment
 * text are copied into TextViews.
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
public class HouseCommentWrapper extends BaseRecyclerViewWrapper<ViewHouseCommentBean> {

    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAwesomeCount)
    TextView tvAwesomeCount;
    @BindView(R.id.tvCommentContent)
    TextView tvCommentContent;

    public HouseCommentWrapper(BaseActivity context) {
        super(context);
    }

    public HouseCommentWrapper(BaseActivity context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_comment;
    }

    @Override
    public void bindData(int position) {
        // Each getItem(position) call reads the same bean. The avatar, name, date and text are set
        // on every bind, so a recycled row shows none of the earlier comment's values.
        ImageLoadUtil.loadAvatar(_activity, ivUserIcon, getItem(position).getUserIcon());
        tvUserName.setText(getItem(position).getUserName());
        tvDate.setText(getItem(position).getCommentDate());
        tvCommentContent.setText(getItem(position).getComment());
    }
}
