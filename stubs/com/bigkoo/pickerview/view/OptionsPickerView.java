// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
// A bottom dialog with cancel and submit and one to three NumberPicker columns: either linked
// (the second and third columns follow the choice before them) or independent (setNPicker).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];

    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private boolean linkage;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView btnCancel = makeButton("取消", cancelColor);
        TextView btnSubmit = makeButton("确定", submitColor);
        View space = new View(context);
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < columns.length; i++) {
            // The platform NumberPicker stands in for the library's own WheelView, so the wheel
            // looks and scrolls as Android's picker does, not as the library's.
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns[i].setWrapSelectorWheel(false);
            columns[i].setVisibility(View.GONE);
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    refreshLinkedColumn2();
                    refreshLinkedColumn3();
                }
            }
        });
        columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    refreshLinkedColumn3();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (OptionsPickerView.this.listener != null) {
                    OptionsPickerView.this.listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
                }
            }
        });

        // This stub always shows a plain Dialog; the library, unless set up as a dialog, instead
        // adds the picker to the activity's decor view at the bottom with a slide-in animation.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * One column.
     */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Linked columns: options2Items.get(i) belongs to option i of the first column, and
     * options3Items.get(i).get(j) to option j of the second.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.linkage = true;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(columns[0], options1Items, 0);
        refreshLinkedColumn2();
        refreshLinkedColumn3();
    }

    /**
     * Independent columns.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linkage = false;
        fill(columns[0], options1Items, 0);
        fill(columns[1], options2Items, 0);
        fill(columns[2], options3Items, 0);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void refreshLinkedColumn2() {
        if (options2Items == null) {
            fill(columns[1], null, 0);
            return;
        }
        int i = selected(0);
        fill(columns[1], i < options2Items.size() ? options2Items.get(i) : null, columns[1].getValue());
    }

    private void refreshLinkedColumn3() {
        if (options3Items == null) {
            fill(columns[2], null, 0);
            return;
        }
        int i = selected(0);
        int j = selected(1);
        List<T> items = null;
        if (i < options3Items.size() && options3Items.get(i) != null && j < options3Items.get(i).size()) {
            items = options3Items.get(i).get(j);
        }
        fill(columns[2], items, columns[2].getValue());
    }

    private int selected(int column) {
        NumberPicker picker = columns[column];
        return picker.getVisibility() == View.VISIBLE ? picker.getValue() : 0;
    }

    private void fill(NumberPicker picker, List<T> items, int keep) {
        if (items == null) {
            items = Collections.emptyList();
        }
        if (items.isEmpty()) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            if (item instanceof IPickerViewData) {
                labels[i] = ((IPickerViewData) item).getPickerViewText();
            } else {
                labels[i] = String.valueOf(item);
            }
        }
        // The old labels are dropped first: NumberPicker checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.min(Math.max(keep, 0), labels.length - 1));
        picker.setVisibility(View.VISIBLE);
    }

    private TextView makeButton(String text, int color) {
        TextView button = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }
}
