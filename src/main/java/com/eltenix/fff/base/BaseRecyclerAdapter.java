/*
 * Owns the row data of a RecyclerView and delegates each row's layout and binding to a wrapper
 * object that the holder carries. Rows are created through createViewWrapper, given a back
 * reference to this adapter and the current data list, then bound by position. An empty list with
 * hasEmptyView set becomes one placeholder row of type TYPE_EMPTY. The selected-items list is
 * shared with every wrapper through getCheckData.
 */
package com.eltenix.fff.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.eltenix.fff.adapter.DefaultEmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * - [类] - RecyclerView 适配器基类,每一行由 createViewWrapper 创建的 BaseRecyclerViewWrapper 显示
 * 数据为空且 hasEmptyView 时显示一行 DefaultEmptyWrapper
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.WrapperViewHolder> {
  private static final int TYPE_EMPTY = -1;
  protected BaseActivity _activity;
  /* 交给 wrapper 使用的标记 */
  public String tag;
  private List<T> data = new ArrayList<>();
  /* 选中的数据 */
  private List<T> checkData = new ArrayList<>();
  private boolean hasEmptyView = true;

  public BaseRecyclerAdapter(BaseActivity _activity) {
    this._activity = _activity;
  }

  /**
   * - 创建 type 类型的列表项
   */
  protected abstract BaseRecyclerViewWrapper<T> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type);

  @Override
  public WrapperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseRecyclerViewWrapper<T> wrapper;
    if (viewType == TYPE_EMPTY) {
      wrapper = new DefaultEmptyWrapper<>(_activity, parent);
    } else {
      wrapper = createViewWrapper(_activity, parent, viewType);
    }
    wrapper.adapter = this;
    wrapper.mData = data;
    // Applies the wrapper's params, or its MATCH_PARENT × WRAP_CONTENT fallback, to the row root.
    wrapper.root.setLayoutParams(wrapper.getLayoutParams());
    return new WrapperViewHolder(wrapper);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(WrapperViewHolder holder, int position) {
    // The placeholder row has no data to bind.
    if (getItemViewType(position) == TYPE_EMPTY) {
      return;
    }
    BaseRecyclerViewWrapper<T> wrapper = (BaseRecyclerViewWrapper<T>) holder.wrapper;
    // setDataAndRefresh 可能换了数据列表
    wrapper.mData = data;
    wrapper.bindData(position);
  }

  @Override
  public int getItemCount() {
    // For example, an empty list gives 1 row with hasEmptyView set and 0 rows without it; three
    // items give 3 rows.
    return data.size() == 0 && hasEmptyView ? 1 : data.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (data.size() == 0 && hasEmptyView) {
      return TYPE_EMPTY;
    }
    // Non-empty rows use the default type 0 unless a subclass overrides this, and that type
    // reaches createViewWrapper; subclass types must avoid -1.
    return super.getItemViewType(position);
  }

  public T getItem(int position) {
    return data.get(position);
  }

  public List<T> getData() {
    return data;
  }

  public List<T> getCheckData() {
    return checkData;
  }

  /**
   * - 数据为空时是否显示空布局,默认显示
   */
  public void setHasEmptyView(boolean hasEmptyView) {
    this.hasEmptyView = hasEmptyView;
    notifyDataSetChanged();
  }

  /**
   * - 使用 data 作为数据并刷新,之后 getData() 返回的就是 data
   */
  public void setDataAndRefresh(List<T> data) {
    // The list is kept by reference, so addData and clearDataAndRefresh then change the caller's
    // list too.
    this.data = data == null ? new ArrayList<T>() : data;
    notifyDataSetChanged();
  }

  /**
   * - 在末尾追加数据并刷新
   */
  public void addData(List<T> data) {
    if (data != null) {
      this.data.addAll(data);
    }
    notifyDataSetChanged();
  }

  public void clearDataAndRefresh() {
    data.clear();
    notifyDataSetChanged();
  }

  public static class WrapperViewHolder extends RecyclerView.ViewHolder {
    private BaseRecyclerViewWrapper wrapper;

    public WrapperViewHolder(BaseRecyclerViewWrapper wrapper) {
      super(wrapper.root);
      this.wrapper = wrapper;
    }
  }
}
