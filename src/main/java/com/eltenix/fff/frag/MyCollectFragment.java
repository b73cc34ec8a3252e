/*
 * Shows a vertical list inside the fragment's layout, reading a "type" string from the fragment
 * arguments before the layout is inflated and configuring the list after it. Pull-to-refresh is
 * switched on, load-more is switched off, and getCollectList runs once the list is set up.
 */
package com.eltenix.fff.frag;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.CollectAdapter;
import com.eltenix.fff.view.XRecyclerView;

import java.util.HashMap;

public class MyCollectFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private CollectAdapter collectAdapter;
    private String type;

    @Override
    public void onLayoutBefore() {
        // Requires arguments carrying a "type" entry: missing arguments fail here, and a missing
        // key leaves type null, which makes type.equals in onLayoutAfter throw.
        type = getArguments().getString("type");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.mycollectfragment;
    }

    @Override
    public void onLayoutAfter() {
        // _activity serves as the context, and the manager has to be attached before the list can
        // lay out rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        // With paging off, the list acts as a single page that only a pull refreshes.
        recyclerView.setLoadingMoreEnable(false);

        if (type.equals("scoend")) {

        }
        getCollectList();
    }

    private void getCollectList() {
        new HashMap<>();

    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
    }


}
