/*
 * Binds the nine form views of CompanyAuthHolder from source in the constructor and nulls them in
 * unbind, with no listeners attached. The held target is the only state, and a null value marks
 * the binding as already released.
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

public class CompanyAuthHolder_ViewBinding implements Unbinder {
  private CompanyAuthHolder target;

  @UiThread
  public CompanyAuthHolder_ViewBinding(CompanyAuthHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class. The
    // quoted text names the field in the error.
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.etCompanyPhone, "field 'etCompanyPhone'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.etContactPhone, "field 'etContactPhone'", EditText.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tvBusinessLicense, "field 'tvBusinessLicense'", TextView.class);
    target.ivAuthCode = Utils.findRequiredViewAsType(source, R.id.ivAuthCode, "field 'ivAuthCode'", ImageView.class);
    target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tvAuthCode, "field 'tvAuthCode'", TextView.class);
    // The view under llAuthCode is cast to FrameLayout, so a different layout class under that id
    // makes construction throw.
    target.llAuthCode = Utils.findRequiredViewAsType(source, R.id.llAuthCode, "field 'llAuthCode'", FrameLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthHolder target = this.target;
    // A second unbind throws rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared so the holder no longer references views of the old layout.
    target.etCompany = null;
    target.etCompanyPhone = null;
    target.etContactPhone = null;
    target.tvBusinessLicense = null;
    target.ivAuthCode = null;
    target.tvAuthCode = null;
    target.llAuthCode = null;
    target.tvSubmit = null;
    target.tvReset = null;
  }
}
