/*
 * Binds a ViewHouseQaBean into a question-and-answer row: the question text, the asking user's
 * name and the answer text.
 */
package com.eltenix.fff.wrapper;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseQaBean;
import com.eltenix.fff.view.CustomTextView;

/**
 * 楼盘问答列表子项
 */
public class HouseQaWrapper extends BaseRecyclerViewWrapper<ViewHouseQaBean> {

    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvQuestionUser)
    CustomTextView tvQuestionUser;
    @BindView(R.id.ivAnswer)
    ImageView ivAnswer;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;

    public HouseQaWrapper(BaseActivity context) {
        super(context);
    }

    public HouseQaWrapper(BaseActivity context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_qa;
    }

    @Override
    public void bindData(int position) {
        tvQuestion.setText(getItem(position).getQuestion());
        // The user name goes through CustomTextView.setConcatText rather than a plain setText.
        tvQuestionUser.setConcatText(getItem(position).getQuestionUserName());
        tvAnswer.setText(getItem(position).getAnswer());
    }
}
