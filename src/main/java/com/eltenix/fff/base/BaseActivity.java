/*
 * A base activity that every screen can extend to share setup, lifecycle forwarding and
 * API-callback handling. onCreate registers the activity with AppManager and tints the status bar.
 * It then runs the template steps onLayoutBefore, onLayoutId and onLayoutAfter, with ButterKnife
 * binding in between. Each lifecycle event is passed on to the registered
 * ActivityLifecycleCallbacks and reported to MobclickAgent as a page. As an ApiCallBack, it
 * records each in-flight request URL as a tag and shows or hides a shared loading dialog. Tags
 * still held at destroy are cancelled through ApiImpl.
 */
package com.eltenix.fff.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiCallBack;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.inter.ActivityLifecycleCallbacks;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.DialogUtils;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.util.OSHelper;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.zackratos.ultimatebar.UltimateBar;

/**
 * - [类] - Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements ApiCallBack {
  /**
   * Set to this in onCreate and null before that. The loading dialog and the back-press callbacks
   * use it as their context.
   */
  protected BaseActivity _activity;
  /**
   * onCreate resets this to true after onLayoutBefore. To turn the dialog off, call
   * toggleHasShowLoadDialog in onLayoutAfter or later.
   */
  protected boolean hasShowLoadDialog = true;
  protected FragmentManager fm;
  /**
   * Created on the first showLoading call and reused after that, so the tip text is swapped in
   * place.
   */
  private Dialog loadDialog;
  private Unbinder unbinder;
  /**
   * Callbacks can be added but never removed. A callback receives onActivityCreated only if it is
   * in this list when the loop in onCreate runs.
   */
  private ArrayList<ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
  /**
   * Holds the URLs of requests that have started but not finished. addRequestTag keeps each URL
   * only once.
   */
  private ArrayList<String> requestTags = new ArrayList<>();

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with removeActivity at the end of onDestroy.
    AppManager.getAppManager().addActivity(this);
    setStatusBar(R.color.colorPrimaryDark);
    _activity = this;
    fm = getSupportFragmentManager();
    // Runs before setContentView, so views and ButterKnife bindings are not available yet. Only
    // non-view setup belongs here.
    onLayoutBefore();//初始化一些基本内容
    hasShowLoadDialog = true;
    setContentView(onLayoutId());
    // Binding must come after setContentView, because it looks up views in the inflated layout.
    // onLayoutAfter can then use the bound fields.
    unbinder = ButterKnife.bind(this);
    onLayoutAfter();//加载内容
    // Callbacks added inside onLayoutBefore or onLayoutAfter are already in the list, so they
    // receive this event.
    for (ActivityLifecycleCallbacks callback : callbacks) {
      callback.onActivityCreated(this, savedInstanceState);
    }
    MobclickAgent.setCatchUncaughtExceptions(true);
  }

  @Override
  protected void onStart() {
    super.onStart();
    for (ActivityLifecycleCallbacks callback : callbacks) {
      callback.onActivityStarted(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    for (ActivityLifecycleCallbacks callback : callbacks) {
      callback.onActivityResumed(this);
    }
    // The page name is the title if one is set, otherwise the package name. onPause makes the same
    // choice, so the start and end calls use matching names.
    if (TextUtils.isEmpty(getTitle())) {
      MobclickAgent.onPageStart(getPackageName());
    } else {
      MobclickAgent.onPageStart((String) getTitle());
    }
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    for (ActivityLifecycleCallbacks callback : callbacks) {
      callback.onActivityPaused(this);
    }
    if (TextUtils.isEmpty(getTitle())) {
      MobclickAgent.onPageEnd(getPackageName());
    } else {
      MobclickAgent.onPageEnd((String) getTitle());
    }
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    for (ActivityLifecycleCallbacks callback : callbacks) {
      callback.onActivityStopped(this);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    for (ActivityLifecycleCallbacks callback : callbacks) {
      callback.onActivitySaveInstanceState(this, outState);
    }
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    super.onDestroy();
    // Cancels each request that has not reported success or failure. This stops late callbacks
    // from reaching a destroyed activity.
    for (String requestTag : requestTags) {
      ApiImpl.getInstance().cancelRequest(requestTag);
    }
    unbinder.unbind();
    for (ActivityLifecycleCallbacks callback : callbacks) {
      callback.onActivityDestroyed(this);
    }
    AppManager.getAppManager().removeActivity(this);
  }

  /**
   * 回调可拦截 Activity.onBackPressed()
   */
  @Override
  public void onBackPressed() {
    // Asks callbacks in the order they were added and stops at the first one that returns false,
    // which blocks the default back action. With no callbacks, the default always runs.
    Boolean canFinish = true;
    for (ActivityLifecycleCallbacks callback : callbacks) {
      canFinish = callback.onBackPressed(_activity);
      if (!canFinish) {
        break;
      }
    }
    if (canFinish) {
      super.onBackPressed();
    }
  }

  protected void onLayoutBefore() {
  }

  /**
   * - 添加生命周期回调接口
   */
  public void addActivityCallBack(ActivityLifecycleCallbacks callBack) {
    this.callbacks.add(callBack);
  }

  protected void onLayoutAfter() {
  }

  /**
   * 获取上一个Activity一般类型的数据
   */
  public String getIntentStr(String name) {
    return getIntent().getStringExtra(name);
  }

  @LayoutRes
  protected abstract int onLayoutId();

  /**
   * - 切换是否显示加载框
   */
  protected void toggleHasShowLoadDialog(boolean hasShowLoadDialog) {
    this.hasShowLoadDialog = hasShowLoadDialog;
  }

  /**
   * Tags are URLs, so two overlapping requests to the same URL share one tag. The first one to
   * finish removes it.
   */
  public void addRequestTag(String requestTag) {
    if (!requestTags.contains(requestTag)) {
      this.requestTags.add(requestTag);
    }
  }

  public void removeRequestTag(String requestTag) {
    this.requestTags.remove(requestTag);
  }

  public void showLoading(boolean hasEnableBack) {
    showLoading(hasEnableBack, "加载中...");
  }

  /**
   * If the dialog is already showing, it is dismissed and then shown again with the new tip. It
   * can never be cancelled by touch.
   */
  public void showLoading(boolean hasEnableBack, String tip) {
    if (loadDialog == null) {
      loadDialog = DialogUtils.createLoadingDialog(_activity, tip);
    } else {
      DialogUtils.setTip(loadDialog, tip);
    }
    if (loadDialog.isShowing()) {
      loadDialog.dismiss();
    }
    loadDialog.setCancelable(false);
    // The listener is replaced on every call, so the latest hasEnableBack applies. The back key is
    // always consumed, and the dialog closes only when hasEnableBack is true.
    loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean state = false;
        //拦截返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          state = true;
          if (hasEnableBack) {
            dialog.dismiss();
          }
        }
        return state;
      }
    });
    loadDialog.show();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Checked only on ACTION_DOWN. TDevice decides whether the touch falls outside the focused
    // view, and if so the keyboard is hidden. The event is then dispatched as usual.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (TDevice.isShouldHideInput(v, ev)) {
        TDevice.hideSoftKeyboard(v);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  public void hideLoading() {
    DialogUtils.closeDialog(loadDialog);
  }

  public void setStatusBar(int color) {
    // android 5.0以上
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      //设置状态栏背景
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(ContextCompat.getColor(this, color));
      //设置黑色图标
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      if (OSHelper.isMIUI()) {
        setMiuiStatusBarDarkMode(this, true);
      }
      if (OSHelper.isFlyme()) {
        setMeizuStatusBarDarkIcon(this, true);
      }
      // Applies the same colour again through the UltimateBar library, after the window call
      // above.
      UltimateBar ultimateBar = new UltimateBar(this);
      ultimateBar.setColorStatusBar(ContextCompat.getColor(this, color));
    }
  }

  //返回true表示可以使用。返回false表示不可用
  public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
    Class<? extends Window> clazz = activity.getWindow().getClass();
    try {
      int darkModeFlag;
      Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
      Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
      darkModeFlag = field.getInt(layoutParams);
      Method extraFlageField = clazz.getMethod("setExtraFlags", int.class, int.class);
      extraFlageField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
    } catch (Exception e) {
      if (!TextUtils.isEmpty(e.getMessage())) {
        LogUtils.e(e.getMessage());
      }
      return false;
    }
    return true;
  }

  // 修改flyme状态栏字体颜色（@hide隐藏api）
  public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
    // Example: with bit = 0b0001 and existing meizuFlags = 0b0100, dark gives 0b0101 and not dark
    // gives 0b0100. setAttributes must run to apply the change. Returns false for a null activity
    // or any reflection failure.
    boolean result = false;
    if (activity != null) {
      try {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        Field darkFlag = WindowManager.LayoutParams.class.
            getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        Field meizuFlags = WindowManager.LayoutParams.class.
            getDeclaredField("meizuFlags");
        darkFlag.setAccessible(true);
        meizuFlags.setAccessible(true);
        int bit = darkFlag.getInt(null);
        int value = meizuFlags.getInt(lp);
        if (dark) {
          value |= bit;
        } else {
          value &= ~bit;
        }
        meizuFlags.setInt(lp, value);
        activity.getWindow().setAttributes(lp);
        result = true;
      } catch (Exception e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
          LogUtils.e(e.getMessage());
        }
      }
    }
    return result;
  }

  @Override
  @CallSuper
  public void onApiStart(String url) {
    // Subclasses overriding these three callbacks must call super. Otherwise the request tags and
    // the loading dialog fall out of step.
    addRequestTag(url);
    if (hasShowLoadDialog) {
      showLoading(false);
    }
  }

  @Override
  @CallSuper
  public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
    // Removes the tag and hides the dialog first. A toast appears only when errorTips is
    // non-empty.
    removeRequestTag(url);
    if (hasShowLoadDialog) {
      hideLoading();
    }
    if (!TextUtils.isEmpty(errorTips)) {
      ToastUtil.showToast(errorTips);
    }
  }

  @Override
  @CallSuper
  public void onApiSuccess(String url, String body) {
    // Clears the tag so onDestroy does not cancel a finished request, then hides the dialog if it
    // was shown.
    removeRequestTag(url);
    if (hasShowLoadDialog) {
      hideLoading();
    }
  }
}
