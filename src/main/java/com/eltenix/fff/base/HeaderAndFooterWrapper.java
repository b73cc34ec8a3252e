/*
 * Presents a list of header views followed by another adapter's rows as one adapter. Each header
 * is stored under its own view type, starting at 100000. Positions at or beyond the header count
 * are shifted down and handed to the inner adapter.
 */
package com.eltenix.fff.base;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * - [类] - 在 adapter 的列表前面加上头部 View
 * 内部 adapter 的位置向后移动头部的数量,数据变化后刷新本 wrapper
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int BASE_ITEM_TYPE_HEADER = 100000;
  private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
  private RecyclerView.Adapter innerAdapter;

  public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
    this.innerAdapter = adapter;
  }

  public void addHeaderView(View view) {
    // Keys follow insertion order, e.g. the first header gets 100000 and the second 100001, so
    // keyAt(position) gives the header at that position.
    headerViews.put(headerViews.size() + BASE_ITEM_TYPE_HEADER, view);
  }

  private int getHeadersCount() {
    return headerViews.size();
  }

  private boolean isHeaderViewPos(int position) {
    return position < getHeadersCount();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inner view types are looked up here too and miss, so they must stay clear of the header
    // range.
    View headerView = headerViews.get(viewType);
    if (headerView != null) {
      return new RecyclerView.ViewHolder(headerView) {
      };
    }
    return innerAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (isHeaderViewPos(position)) {
      return;
    }
    // For example, with two headers, position 3 binds inner row 1.
    innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeaderViewPos(position)) {
      return headerViews.keyAt(position);
    }
    return innerAdapter.getItemViewType(position - getHeadersCount());
  }

  @Override
  public int getItemCount() {
    return getHeadersCount() + innerAdapter.getItemCount();
  }
}
