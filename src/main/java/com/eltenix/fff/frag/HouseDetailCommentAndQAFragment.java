/*
 * Shows a preview of at most two comments or Q&A entries for a house in a non-scrolling list, plus
 * a show-all link. The owner calls bindData with the full list, the total count as text and a flag
 * saying which kind it is. The flag is stored as the link's tag, and tapping the link sends
 * ChangeNewHouseDetailPagerEvent with 3 for comments or 4 for Q&A.
 */
package com.eltenix.fff.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseDetailCommentAndQAAdapter;
import com.eltenix.fff.bean.ViewHouseCommentBean;
import com.eltenix.fff.evnet.ChangeNewHouseDetailPagerEvent;
import com.eltenix.fff.view.CustomTextView;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.ArrayList;

public class HouseDetailCommentAndQAFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvShowAll)
    CustomTextView tvShowAll;

    private HouseDetailCommentAndQAAdapter adapter;

    private DisableScrollLinearLayoutManager layoutManager;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_detial_comment_and_qa;
    }

    @Override
    public void onLayoutAfter() {
        // The layout manager and adapter are built once and kept when the view is recreated, then
        // reattached to each new RecyclerView.
        if (layoutManager == null) {
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (adapter == null) {
            adapter = new HouseDetailCommentAndQAAdapter(_activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tvShowAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowAll:
                // The tag stays null until bindData has run, so a tap before data arrives sends
                // nothing.
                if (tvShowAll.getTag() != null) {
                    ChangeNewHouseDetailPagerEvent.getInstance().send(((boolean) tvShowAll.getTag()) ? 3 : 4);
                }
                break;
        }
    }

    public void bindData(ArrayList<ViewHouseCommentBean> list, String num, boolean isComment) {
        tvShowAll.setTag(isComment);
        if (isComment)
            tvShowAll.setOriginalText("查看全部评论(");
        else
            tvShowAll.setOriginalText("查看全部问答(");
        // The count is appended after the opening bracket set above. For example, num "12"
        // produces the link text ending in "(12)".
        tvShowAll.setConcatText(num.concat(")"));
        // Only items 0 and 1 are copied. A list of five shows its first two entries, while a list
        // of two or fewer is handed to the adapter directly.
        if (list.size() > 2) {
            ArrayList<ViewHouseCommentBean> list_1 = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                ViewHouseCommentBean bean = list.get(i);
                list_1.add(bean);
            }
            adapter.setDataAndRefresh(list_1);
        } else
            adapter.setDataAndRefresh(list);

    }
}
