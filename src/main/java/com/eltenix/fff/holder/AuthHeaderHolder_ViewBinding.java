/*
 * Connects each annotated field of AuthHeaderHolder to the view with the matching id inside the
 * given source view, and clears them again on unbind. Each lookup is required and checks the type,
 * and the field name text is used in the error message. The binding keeps its target only until
 * unbind, and a second unbind throws IllegalStateException.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.TitleView;

public class AuthHeaderHolder_ViewBinding implements Unbinder {
  private AuthHeaderHolder target;

  @UiThread
  public AuthHeaderHolder_ViewBinding(AuthHeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is not of the requested class, so a layout change that drops any of these ids breaks
    // construction.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.ivStateSubmit = Utils.findRequiredViewAsType(source, R.id.ivStateSubmit, "field 'ivStateSubmit'", ImageView.class);
    target.ivStateReview = Utils.findRequiredViewAsType(source, R.id.ivStateReview, "field 'ivStateReview'", ImageView.class);
    target.ivStatePass = Utils.findRequiredViewAsType(source, R.id.ivStatePass, "field 'ivStatePass'", ImageView.class);
    target.llStateContent = Utils.findRequiredViewAsType(source, R.id.llStateContent, "field 'llStateContent'", LinearLayout.class);
    target.tvStateSubmit = Utils.findRequiredViewAsType(source, R.id.tvStateSubmit, "field 'tvStateSubmit'", TextView.class);
    target.tvStateReview = Utils.findRequiredViewAsType(source, R.id.tvStateReview, "field 'tvStateReview'", TextView.class);
    target.tvStatePass = Utils.findRequiredViewAsType(source, R.id.tvStatePass, "field 'tvStatePass'", TextView.class);
    target.llStateTxtContent = Utils.findRequiredViewAsType(source, R.id.llStateTxtContent, "field 'llStateTxtContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthHeaderHolder target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even one unbind marks the binding
    // as spent.
    this.target = null;

    target.titleView = null;
    target.ivStateSubmit = null;
    target.ivStateReview = null;
    target.ivStatePass = null;
    target.llStateContent = null;
    target.tvStateSubmit = null;
    target.tvStateReview = null;
    target.tvStatePass = null;
    target.llStateTxtContent = null;
  }
}
