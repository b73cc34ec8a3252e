/*
 * Connects ModifyUserDataHolder's view fields to the views inside a given root view, wires six of
 * them to the holder's onClick, and undoes all of it on unbind. The constructor looks up each id
 * in source, checks its type and stores it on the holder. The lookups run in a fixed order, so the
 * first missing or wrongly typed view stops construction with an exception. The six clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * holder's fields are cleared, and unbind may run only once.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class ModifyUserDataHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is also how a second unbind call is
   * detected.
   */
  private ModifyUserDataHolder target;

  /**
   * Extra references to the clickable views. They are held here rather than read back from the
   * holder because unbind nulls the holder's fields before it removes the listeners.
   */
  private View ivUserIconView;
  private View tvBoyView;
  private View tvGirlView;
  private View llAreaView;
  private View tvSaveView;
  private View tvResetView;

  /**
   * Must run on the UI thread. Each required lookup throws if source lacks the id, and castView
   * throws if the view is not the declared class, so the layout must contain every id below with a
   * matching type.
   */
  @UiThread
  public ModifyUserDataHolder_ViewBinding(final ModifyUserDataHolder target, View source) {
    this.target = target;

    View view;
    // Views bound to both a field and a click use findRequiredView then castView, so the plain
    // View reference can be kept for the listener. Field-only views use findRequiredViewAsType in
    // one step.
    view = Utils.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    // The debouncing listener drops extra clicks that arrive while one is already being handled,
    // so a quick double tap calls onClick once. All six clickable views pass themselves to the
    // same onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBoy, "field 'tvBoy' and method 'onClick'");
    target.tvBoy = Utils.castView(view, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    tvBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGirl, "field 'tvGirl' and method 'onClick'");
    target.tvGirl = Utils.castView(view, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    tvGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGender = Utils.findRequiredViewAsType(source, R.id.llGender, "field 'llGender'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.llArea, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etContactAddress = Utils.findRequiredViewAsType(source, R.id.etContactAddress, "field 'etContactAddress'", EditText.class);
    target.etPostalNum = Utils.findRequiredViewAsType(source, R.id.etPostalNum, "field 'etPostalNum'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.etDepartment, "field 'etDepartment'", EditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.etPost, "field 'etPost'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The CustomTextView labels are bound last. The cast requires the layout to use that class, or
    // a subclass, at these ids.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", CustomTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", CustomTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", CustomTextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", CustomTextView.class);
  }

  /**
   * Clears the holder reference first, so a second call finds null and throws
   * IllegalStateException instead of touching released views. Subclasses that override this must
   * call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    ModifyUserDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the old view tree alive. Any holder code
    // that touches these fields after unbind will see null.
    target.ivUserIcon = null;
    target.tvAccountName = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.llGender = null;
    target.tvArea = null;
    target.llArea = null;
    target.etEmail = null;
    target.etUserName = null;
    target.etPhone = null;
    target.etContactAddress = null;
    target.etPostalNum = null;
    target.etTelephone = null;
    target.etDepartment = null;
    target.etPost = null;
    target.etQQ = null;
    target.tvSave = null;
    target.tvReset = null;
    target.llContent = null;
    target.tvEmail = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvPhone = null;
    target.tvAreaName = null;

    // Listeners are removed through the saved View references because the holder fields were just
    // cleared. Each removal also drops the anonymous listener's reference to the holder.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvBoyView.setOnClickListener(null);
    tvBoyView = null;
    tvGirlView.setOnClickListener(null);
    tvGirlView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
