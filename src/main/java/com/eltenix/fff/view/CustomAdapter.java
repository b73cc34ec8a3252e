/*
 * Abstract data source for a custom container view: subclasses report the item count, items, view
 * types and per-position views, and call notifyDataSetChange so the registered listener can
 * rebuild.
 */
package com.eltenix.fff.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class CustomAdapter<T> {

    public OnDataSetChangeListener listener;

    public void notifyDataSetChange() {
        if (listener != null) {
            listener.onDataSetChange();
        }
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops notifications.
     */
    public void setListener(OnDataSetChangeListener listener) {
        this.listener = listener;
    }

    public interface OnDataSetChangeListener {
        void onDataSetChange();
    }

    public abstract int getViewTypeCount();

    public abstract int getItemViewType(int position);

    public abstract int getCount();

    public abstract T getItem(int position);

    public abstract View getView(int position, ViewGroup parent);
}
