/*
 * Lets a list item tell the adapter which row view type it needs.
 */
package com.eltenix.fff.base;

public interface SimpleBaseListBean {
    int getItemViewType();
}
