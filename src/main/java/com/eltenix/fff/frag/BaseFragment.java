/*
 * Abstract base for fragments that inflates the layout named by onLayoutId, can keep that root
 * view across view re-creation, binds ButterKnife to it, and calls onLayoutBefore in onCreate and
 * onLayoutAfter once the view exists. It passes visibility changes on to registered callbacks. It
 * implements ApiCallBack by recording request tags and showing or hiding loading on the hosting
 * BaseActivity. onAttach must run before any API callback, since those callbacks use _activity.
 */
package com.eltenix.fff.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.api.ApiCallBack;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.inter.OnFragmentVisibleChangeCallback;
import com.eltenix.fff.util.CollectionUtil;
import com.eltenix.fff.util.ToastUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public abstract class BaseFragment extends PagerVisibleFragment implements ApiCallBack {

    public static <T extends BaseFragment> BaseFragment newInstance(Class<T> clazz) {
        return newInstance(clazz, null);
    }

    /**
     * Fragment.instantiate builds the class by name through its public no-argument constructor,
     * using the application as context; a null args leaves the arguments unset.
     */
    public static <T extends BaseFragment> BaseFragment newInstance(Class<T> clazz, @Nullable Bundle args) {
        BaseFragment fragment = (BaseFragment) BaseFragment.instantiate(BaseApplication.getInstance(), clazz.getName(), args);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    protected BaseActivity _activity;
    protected BaseApplication ac;
    protected Bundle _arguments;
    protected FragmentManager fm;
    protected Fragment _fragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a BaseActivity, and every
        // API callback below relies on this field.
        _activity = (BaseActivity) activity;
        ac = (BaseApplication) _activity.getApplication();
        fm = getChildFragmentManager();
        _fragment = this;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }

    public String intentStr(String key) {
        // Returns an empty string only when there are no arguments; a missing key still gives null
        // from getString.
        return _arguments != null ? _arguments.getString(key) : "";
    }

    private Unbinder unbinder;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _arguments = getArguments();
        onLayoutBefore();
        // Both flags are reset after onLayoutBefore runs, so setHasRecycleView takes effect only
        // when called after super.onCreate and before onCreateView.
        hasShowLoadDialog = true;/*表示当前状态是否需要显示加载框,这里做还原操作*/
        hasRecycleView = true;/*当前状态是否需要缓存RootView,这里做还原操作*/
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (hasRecycleView) {/*是否需要缓存RootView，默认为true*/
            if (rootView != null) {/*不为空，将RootView从parent中脱离*/
                // A view can have only one parent, so the cached root is detached to let the new
                // container add it again without an IllegalStateException.
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            } else {/*第一次展示的时候逻辑都是相同的，没有区别*/
                isViewCreated = false;
                rootView = inflater.inflate(onLayoutId(), null);
            }
        } else {
            isViewCreated = false;
            rootView = inflater.inflate(onLayoutId(), null);
        }
        setRootView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private boolean isViewCreated;/*标记是否被创建了，防止多次执行onLayoutAfter*/

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasRecycleView) {
            // With a cached root, onLayoutAfter runs only on the first view creation; without
            // caching it runs after every inflate.
            if (!isViewCreated) {
                onLayoutAfter();
                isViewCreated = true;
            }
        } else {
            onLayoutAfter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every visibility callback is cleared whenever the view is destroyed, so listeners must
        // register again for a recreated view.
        removeAllVisibleCallbacks();
        unbinder.unbind();
    }

    public void onNewIntent(Intent intent, boolean isRequestData) {}

    public void onLayoutBefore() {}

    public void onLayoutAfter() {}

    @LayoutRes
    protected abstract int onLayoutId();

    /* fragment可见性变化时通知所有回调 */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        for (OnFragmentVisibleChangeCallback mCallback : CollectionUtil.getSnapshot(visibleCallbacks)) {
            mCallback.onFragmentVisibleChange(isVisible);
        }
    }

    /**
     * Backed by a HashMap, so adding the same callback twice keeps one entry, and the order of
     * notification is unspecified.
     */
    private Set<OnFragmentVisibleChangeCallback> visibleCallbacks = Collections.newSetFromMap(new HashMap<OnFragmentVisibleChangeCallback, Boolean>());

    public void addVisibleChangeCallback(OnFragmentVisibleChangeCallback callback) {
        visibleCallbacks.add(callback);
    }

    public void removeVisibleChangeCallback(OnFragmentVisibleChangeCallback callback) {
        visibleCallbacks.remove(callback);
    }

    private void removeAllVisibleCallbacks() {
        visibleCallbacks.clear();
    }

    public Gson gson = new Gson();

    public String getIntentStr(String key) {
        // Reads the hosting activity's intent rather than the fragment arguments that intentStr
        // uses; a missing extra gives null.
        return getActivity() != null && getActivity().getIntent() != null ? getActivity().getIntent().getStringExtra(key) : "";
    }

    public boolean getIntentBoolean(String key, boolean defaultValue) {
        // With no activity or intent this yields false, even when defaultValue is true.
        return getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra(key, defaultValue);
    }

    /* 请求时是否显示加载框 */
    private boolean hasShowLoadDialog = true;

    protected String getTitle() {
        return "";
    }

    private boolean hasRecycleView = true;

    public void setHasRecycleView(boolean hasRecycleView) {
        this.hasRecycleView = hasRecycleView;
    }

    public View getRootView() {
        return rootView;
    }

    @CallSuper
    @Override
    public void onApiStart(String url) {
        // Each url tagged here is removed again by the failure or success callback for the same
        // url.
        _activity.addRequestTag(url);/*在_activity中记录请求tag*/
        if (hasShowLoadDialog) {
            _activity.showLoading(false);
        }
    }

    @CallSuper
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        _activity.removeRequestTag(url);
        if (hasShowLoadDialog) {
            _activity.hideLoading();
        }
        // A toast appears only when the failure carries non-empty tip text.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
        }
    }

    @CallSuper
    @Override
    public void onApiSuccess(String url, String data) {
        _activity.removeRequestTag(url);
        if (hasShowLoadDialog) {
            _activity.hideLoading();
        }
    }
}
