/*
 * Binds six views of a BaseHouseManageActivity into its fields, looking each one up by id under a
 * root view, and clears those fields again on unbind. Each binding can be unbound only once.
 */
package com.eltenix.fff.activity.houseManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.ViewPageIndicator;

public class BaseHouseManageActivity_ViewBinding implements Unbinder {
  private BaseHouseManageActivity target;

  @UiThread
  public BaseHouseManageActivity_ViewBinding(BaseHouseManageActivity target) {
    // With no root given, the lookup runs under the activity window's decor view, so every view in
    // the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHouseManageActivity_ViewBinding(BaseHouseManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // binding fails at once rather than leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpagerIndicator, "field 'viewpagerIndicator'", ViewPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.gengxingshijian = Utils.findRequiredViewAsType(source, R.id.gengxingshijian, "field 'gengxingshijian'", LinearLayout.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", CheckBox.class);
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHouseManageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.title = null;
    target.viewpagerIndicator = null;
    target.viewpager = null;
    target.gengxingshijian = null;
    target.quanxuan = null;
    target.bottomLay = null;
  }
}
