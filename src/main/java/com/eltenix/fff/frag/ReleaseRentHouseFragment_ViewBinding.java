/*
 * Finds the views of a rent-house release form inside a given root view and stores each one in a
 * field of the fragment. It also sends taps on eight of those views to the fragment's single
 * onClick method. The constructor does all of this in one pass, and unbind reverses it: it nulls
 * every fragment field and detaches each listener. Only the views that get a listener are also
 * kept in this object's own fields, because unbind needs them after the fragment's references are
 * gone. An instance supports one bind followed by one unbind.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

/**
 * While bound, an instance holds the fragment, so keeping it alive also keeps the fragment
 * reachable until unbind runs.
 */
public class ReleaseRentHouseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that it already ran.
   */
  private ReleaseRentHouseFragment target;

  /**
   * The same object as target.tvEntireRent, kept here so unbind can still remove its listener
   * after nulling the fragment field.
   */
  private View view2131231418;

  /**
   * The same object as target.tvSharedRent, kept only for listener removal.
   */
  private View view2131231550;

  /**
   * The same object as target.llHouseType, kept only for listener removal.
   */
  private View view2131231111;

  /**
   * The same object as target.llPropertyCompanyType, kept only for listener removal.
   */
  private View view2131231121;

  /**
   * The same object as target.llHouseFaceTo, kept only for listener removal.
   */
  private View view2131231109;

  /**
   * The same object as target.tvSubmit, kept only for listener removal.
   */
  private View view2131231568;

  /**
   * The same object as target.llHouseAge, kept only for listener removal.
   */
  private View view2131231108;

  /**
   * The same object as target.llCommunity, kept only for listener removal.
   */
  private View view2131231099;

  /**
   * Must run on the main thread because it attaches listeners to views. Each required lookup
   * throws IllegalStateException quoting its description if source lacks the id, and each cast
   * throws if the view has another class, so a layout that is missing or retypes any view fails
   * here rather than leaving a null field.
   */
  @UiThread
  public ReleaseRentHouseFragment_ViewBinding(final ReleaseRentHouseFragment target, View source) {
    this.target = target;

    // Reused scratch variable that holds each clickable view from lookup, through the cast into
    // the fragment field, to listener registration.
    View view;
    // The quoted description is used only in the exception message; it names onClick because this
    // view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tvEntireRent, "field 'tvEntireRent' and method 'onClick'");
    target.tvEntireRent = Utils.castView(view, R.id.tvEntireRent, "field 'tvEntireRent'", TextView.class);
    // The uncast View is cached for unbind, so it does not depend on the fragment field surviving.
    view2131231418 = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until its posted
    // re-enable step has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the fragment can tell the eight click sources apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSharedRent, "field 'tvSharedRent' and method 'onClick'");
    target.tvSharedRent = Utils.castView(view, R.id.tvSharedRent, "field 'tvSharedRent'", TextView.class);
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and cast in one call; with no listener, no View field is needed for it.
    target.llRentType = Utils.findRequiredViewAsType(source, R.id.llRentType, "field 'llRentType'", LinearLayout.class);
    // The text view gets no listener; taps are taken from llHouseType just below.
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHouseType, "field 'llHouseType' and method 'onClick'");
    target.llHouseType = Utils.castView(view, R.id.llHouseType, "field 'llHouseType'", LinearLayout.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next inputs are bound as fields only; nothing here watches their text.
    target.etHouseRentPrice = Utils.findRequiredViewAsType(source, R.id.etHouseRentPrice, "field 'etHouseRentPrice'", EditText.class);
    target.etHouseSize = Utils.findRequiredViewAsType(source, R.id.etHouseSize, "field 'etHouseSize'", EditText.class);
    target.etCommunityOther = Utils.findRequiredViewAsType(source, R.id.etCommunityOther, "field 'etCommunityOther'", EditText.class);
    target.tvCommunityOtherTxtSize = Utils.findRequiredViewAsType(source, R.id.tvCommunityOtherTxtSize, "field 'tvCommunityOtherTxtSize'", TextView.class);
    target.etServiceIntro = Utils.findRequiredViewAsType(source, R.id.etServiceIntro, "field 'etServiceIntro'", EditText.class);
    target.tvServiceIntroTxtSize = Utils.findRequiredViewAsType(source, R.id.tvServiceIntroTxtSize, "field 'tvServiceIntroTxtSize'", TextView.class);
    target.flAddImage = Utils.findRequiredViewAsType(source, R.id.flAddImage, "field 'flAddImage'", FrameLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvPropertyCompanyType = Utils.findRequiredViewAsType(source, R.id.tvPropertyCompanyType, "field 'tvPropertyCompanyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPropertyCompanyType, "field 'llPropertyCompanyType' and method 'onClick'");
    target.llPropertyCompanyType = Utils.castView(view, R.id.llPropertyCompanyType, "field 'llPropertyCompanyType'", LinearLayout.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseFaceTo = Utils.findRequiredViewAsType(source, R.id.tvHouseFaceTo, "field 'tvHouseFaceTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHouseFaceTo, "field 'llHouseFaceTo' and method 'onClick'");
    target.llHouseFaceTo = Utils.castView(view, R.id.llHouseFaceTo, "field 'llHouseFaceTo'", LinearLayout.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseAge = Utils.findRequiredViewAsType(source, R.id.tvHouseAge, "field 'tvHouseAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHouseAge, "field 'llHouseAge' and method 'onClick'");
    target.llHouseAge = Utils.castView(view, R.id.llHouseAge, "field 'llHouseAge'", LinearLayout.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHouseFloorNum = Utils.findRequiredViewAsType(source, R.id.etHouseFloorNum, "field 'etHouseFloorNum'", EditText.class);
    target.etHouseFloorCount = Utils.findRequiredViewAsType(source, R.id.etHouseFloorCount, "field 'etHouseFloorCount'", EditText.class);
    target.flAddVideo = Utils.findRequiredViewAsType(source, R.id.flAddVideo, "field 'flAddVideo'", FrameLayout.class);
    target.etContactUserName = Utils.findRequiredViewAsType(source, R.id.etContactUserName, "field 'etContactUserName'", EditText.class);
    target.etContactUserPhone = Utils.findRequiredViewAsType(source, R.id.etContactUserPhone, "field 'etContactUserPhone'", EditText.class);
    // Submit goes to the same onClick as the picker rows, so the fragment must tell it apart by
    // its id.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131231568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCommunity, "field 'llCommunity' and method 'onClick'");
    target.llCommunity = Utils.castView(view, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep using the fragment after the field is cleared.
    ReleaseRentHouseFragment target = this.target;
    // A second call finds null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so a later exception cannot make a repeat call look like the
    // first one.
    this.target = null;

    // From here on, any fragment code that reads these fields gets null instead of a view from the
    // old hierarchy.
    target.tvEntireRent = null;
    target.tvSharedRent = null;
    target.llRentType = null;
    target.tvHouseType = null;
    target.llHouseType = null;
    target.etHouseRentPrice = null;
    target.etHouseSize = null;
    target.etCommunityOther = null;
    target.tvCommunityOtherTxtSize = null;
    target.etServiceIntro = null;
    target.tvServiceIntroTxtSize = null;
    target.flAddImage = null;
    target.etTitle = null;
    target.tvPropertyCompanyType = null;
    target.llPropertyCompanyType = null;
    target.tvHouseFaceTo = null;
    target.llHouseFaceTo = null;
    target.tvHouseAge = null;
    target.llHouseAge = null;
    target.etHouseFloorNum = null;
    target.etHouseFloorCount = null;
    target.flAddVideo = null;
    target.etContactUserName = null;
    target.etContactUserPhone = null;
    target.tvSubmit = null;
    target.tvCommunity = null;
    target.llCommunity = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable; the cached fields are needed because the fragment fields were nulled
    // above.
    view2131231418.setOnClickListener(null);
    // Drops this object's own reference as well, so after unbind it holds no views.
    view2131231418 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231568.setOnClickListener(null);
    view2131231568 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
  }
}
