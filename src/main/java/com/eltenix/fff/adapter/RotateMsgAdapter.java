/*
 * Feeds a CustomAdapter-based message view from a list of RotateMagBean items that the adapter
 * owns. Each item is inflated into a text row. Clicking a row whose URL is set opens that page
 * through UIHelper.showWeb, with the title and share fields.
 */
package com.eltenix.fff.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltenix.fff.R;
import com.eltenix.fff.bean.RotateMagBean;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomAdapter;

import java.util.ArrayList;

public class RotateMsgAdapter extends CustomAdapter<RotateMagBean> {
    /**
     * setData copies into this list, so later changes to the caller's list are not seen here.
     */
    private ArrayList<RotateMagBean> beans=new ArrayList<>();

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public RotateMagBean getItem(final int position) {
        return beans.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 0;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // A fresh view is inflated with a null root on every call, because this getView signature
        // offers no view to reuse.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_rotate_msg,null);
        TextView textView=(TextView)view.findViewById(R.id.tvNews);
        textView.setText(getItem(position).getMsg());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up again at click time, so if setData has run in between, the
                // click uses the item now at that position.
                RotateMagBean bean= getItem(position);
                // Items with a null or empty URL show their text but do nothing when tapped.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    // AppManager's current activity serves as the context for opening the page.
                    UIHelper.showWeb(AppManager.getAppManager().currentActivity(), bean.getUrl(),bean.getTitle(),bean.getSharePic(),bean.getShareContent());
                }
            }
        });
        return view;
    }

    public void setData(ArrayList<RotateMagBean> data) {
        // Clearing before adding replaces the whole contents; a null argument makes addAll throw
        // NullPointerException.
        beans.clear();
        beans.addAll(data);
    }
}
