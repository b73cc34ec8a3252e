// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Called on submit with the chosen index of each column; an unused column gives 0.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
