/*
 * Connects a SubmitRealNameAuthHolder's fields to the views of an inflated layout and later clears
 * them. The constructor looks up all nine ids in the source view and casts each view to its
 * field's type. findRequiredViewAsType fails, naming the field, when an id is missing or has
 * another type. unbind nulls the target and every field, and throws on a second call.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class SubmitRealNameAuthHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the guard against unbinding twice.
   */
  private SubmitRealNameAuthHolder target;

  @UiThread
  public SubmitRealNameAuthHolder_ViewBinding(SubmitRealNameAuthHolder target, View source) {
    this.target = target;

    // The description string is what the failure message names when the view is missing or has the
    // wrong class, e.g. "field 'etRealName'".
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tvPositiveIdCard = Utils.findRequiredViewAsType(source, R.id.tvPositiveIdCard, "field 'tvPositiveIdCard'", TextView.class);
    target.tvNegativeIdCard = Utils.findRequiredViewAsType(source, R.id.tvNegativeIdCard, "field 'tvNegativeIdCard'", TextView.class);
    target.ivAuthCode = Utils.findRequiredViewAsType(source, R.id.ivAuthCode, "field 'ivAuthCode'", ImageView.class);
    target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tvAuthCode, "field 'tvAuthCode'", TextView.class);
    target.llAuthCode = Utils.findRequiredViewAsType(source, R.id.llAuthCode, "field 'llAuthCode'", FrameLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fields reachable after this.target is cleared on the next lines.
    SubmitRealNameAuthHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etIdCard = null;
    target.tvPositiveIdCard = null;
    target.tvNegativeIdCard = null;
    target.ivAuthCode = null;
    target.tvAuthCode = null;
    target.llAuthCode = null;
    target.tvSubmit = null;
    target.tvReset = null;
  }
}
