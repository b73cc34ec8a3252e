/*
 * ListView adapter that shows one line of text per item and highlights the row whose index equals
 * pos. An empty list gives a single placeholder row instead of no rows.
 */
package com.eltenix.fff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltenix.fff.R;
import com.eltenix.fff.bean.HouseCheckBean;

import java.util.List;

public class OnlyTextAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> Data;
    /**
     * Refers to the text view of the row most recently handled by getView, not to any fixed row.
     */
    public TextView textView;
    /**
     * The value -1 matches no index, so no row is highlighted until a caller sets pos and the rows
     * are drawn again.
     */
    public int pos=-1;

    public OnlyTextAdapter(Context context) {
        this.context = context;
    }

    public OnlyTextAdapter(Context context, List<T> Data) {
        this.context = context;
        this.Data = Data;
    }

    public void setData(List<T> Data) {
        this.Data = Data;
    }

    public List<T> getData() {
        return Data;
    }

    @Override
    public int getCount() {
        // Null data gives 0 rows and an empty list gives 1 placeholder row; otherwise there is one
        // row per item, so 3 items give 3 rows.
        return Data == null ? 0 : Data.size() == 0 ? 1 : Data.size();
    }

    @Override
    public Object getItem(int i) {
        return Data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A view is inflated only when none is offered for reuse; a reused view gets its text
            // and colors reset below.
            view = View.inflate(context, R.layout.listview_only_text_item, null);
        }
        textView = view.findViewById(R.id.text);
        if (Data.size() == 0) {
            textView.setText("暂无数据");
        } else {
            // Items must be HouseCheckBean, otherwise this cast throws ClassCastException whatever
            // T is.
            textView.setText(((HouseCheckBean) Data.get(i)).getValue());
        }
        // Both branches set the background and the text color, so a reused view never keeps the
        // highlight of the row it last showed.
        if (pos==i) {
            view.setBackgroundColor(Color.parseColor("#eeeeee"));
            textView.setTextColor(Color.parseColor("#fd8238"));
        } else {
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            textView.setTextColor(Color.parseColor("#919191"));
        }
        return view;
    }
}
