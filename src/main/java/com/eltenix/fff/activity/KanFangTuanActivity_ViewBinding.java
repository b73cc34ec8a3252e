/*
 * Fills and clears the activity's @BindView fields. The one-argument constructor searches the
 * window's decor view. The two-argument one assigns each field from source, and
 * findRequiredViewAsType fails with the quoted field name when an id is missing or has another
 * class. unbind drops the target first and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.eltenix.fff.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.TitleView;

public class KanFangTuanActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. A null value means the bindings were already cleared.
   */
  private KanFangTuanActivity target;

  @UiThread
  public KanFangTuanActivity_ViewBinding(KanFangTuanActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KanFangTuanActivity_ViewBinding(KanFangTuanActivity target, View source) {
    this.target = target;

    // Each class argument must match the declared type of the activity field. The quoted string
    // names that field in the error raised for a missing or mismatched view.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TitleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.baomingTime = Utils.findRequiredViewAsType(source, R.id.baoming_time, "field 'baomingTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.jiege = Utils.findRequiredViewAsType(source, R.id.jiege, "field 'jiege'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.loupanTv1 = Utils.findRequiredViewAsType(source, R.id.loupan_tv1, "field 'loupanTv1'", TextView.class);
    target.loupanTv2 = Utils.findRequiredViewAsType(source, R.id.loupan_tv2, "field 'loupanTv2'", TextView.class);
    target.loupanTv3 = Utils.findRequiredViewAsType(source, R.id.loupan_tv3, "field 'loupanTv3'", TextView.class);
    target.loupanTv4 = Utils.findRequiredViewAsType(source, R.id.loupan_tv4, "field 'loupanTv4'", TextView.class);
    target.loupanTv5 = Utils.findRequiredViewAsType(source, R.id.loupan_tv5, "field 'loupanTv5'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.liuyan = Utils.findRequiredViewAsType(source, R.id.liuyan, "field 'liuyan'", EditText.class);
    target.lijiBaoming = Utils.findRequiredViewAsType(source, R.id.liji_baoming, "field 'lijiBaoming'", TextView.class);
    target.activityDetails = Utils.findRequiredViewAsType(source, R.id.activity_details, "field 'activityDetails'", TextView.class);
    target.zixunPhone = Utils.findRequiredViewAsType(source, R.id.zixun_phone, "field 'zixunPhone'", TextView.class);
    target.layHouseDetails = Utils.findRequiredViewAsType(source, R.id.lay_house_details, "field 'layHouseDetails'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.woyaoBaoming = Utils.findRequiredViewAsType(source, R.id.woyao_baoming, "field 'woyaoBaoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanFangTuanActivity target = this.target;
    // Stops a second unbind from running over already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views once binding ends.
    target.title1 = null;
    target.title = null;
    target.baomingTime = null;
    target.tv1 = null;
    target.renshu = null;
    target.houseName = null;
    target.jiege = null;
    target.image = null;
    target.loupanTv1 = null;
    target.loupanTv2 = null;
    target.loupanTv3 = null;
    target.loupanTv4 = null;
    target.loupanTv5 = null;
    target.name = null;
    target.phone = null;
    target.liuyan = null;
    target.lijiBaoming = null;
    target.activityDetails = null;
    target.zixunPhone = null;
    target.layHouseDetails = null;
    target.scrollView = null;
    target.woyaoBaoming = null;
  }
}
