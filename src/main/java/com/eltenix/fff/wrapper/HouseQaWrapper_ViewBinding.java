/*
 * Looks up HouseQaWrapper's five view fields by id when constructed and sets them back to null on
 * unbind. tvQuestionUser is cast to CustomTextView instead of TextView.
 */
package com.eltenix.fff.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class HouseQaWrapper_ViewBinding implements Unbinder {
  private HouseQaWrapper target;

  /**
   * Annotated for the UI thread; source must contain all five ids, or construction throws at the
   * first missing one.
   */
  @UiThread
  public HouseQaWrapper_ViewBinding(HouseQaWrapper target, View source) {
    this.target = target;

    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // A view with this id that is not a CustomTextView also makes the lookup throw.
    target.tvQuestionUser = Utils.findRequiredViewAsType(source, R.id.tvQuestionUser, "field 'tvQuestionUser'", CustomTextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.ivAnswer, "field 'ivAnswer'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseQaWrapper target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuestion = null;
    target.tvQuestion = null;
    target.tvQuestionUser = null;
    target.ivAnswer = null;
    target.tvAnswer = null;
  }
}
