/*
 * Binds the views of a second-hand house release form to fields of the fragment and sends taps on
 * seven of them to the fragment's onClick. All lookups, casts and listener registrations happen in
 * the constructor, in layout-id order. unbind later nulls the fragment fields and detaches the
 * same seven listeners. The seven clickable views are also held here, because unbind can no longer
 * reach them through the fragment.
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
 * Pairs with one fragment instance and one root view; the fragment stays reachable through this
 * object until unbind is called.
 */
public class ReleaseShHouseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to reject a second call.
   */
  private ReleaseShHouseFragment target;

  /**
   * The same view as target.llHouseType, held so its listener can be removed after the fragment
   * field is nulled.
   */
  private View view2131231111;

  /**
   * The same view as target.llHouseInfoTag, held for listener removal.
   */
  private View view2131231110;

  /**
   * The same view as target.llPropertyCompanyType, held for listener removal.
   */
  private View view2131231121;

  /**
   * The same view as target.llHouseFaceTo, held for listener removal.
   */
  private View view2131231109;

  /**
   * The same view as target.llHouseAge, held for listener removal.
   */
  private View view2131231108;

  /**
   * The same view as target.tvSubmit, held for listener removal.
   */
  private View view2131231568;

  /**
   * The same view as target.llCommunity, held for listener removal.
   */
  private View view2131231099;

  /**
   * Main-thread only, as it registers view listeners. Any id missing from source makes the lookup
   * throw IllegalStateException with the quoted field description. A view of the wrong class makes
   * the cast throw. Either way construction stops partway, with the earlier fields already set.
   */
  @UiThread
  public ReleaseShHouseFragment_ViewBinding(final ReleaseShHouseFragment target, View source) {
    this.target = target;

    // Holds each clickable view long enough to cast it, cache it and attach its listener.
    View view;
    // A text view with no listener; taps arrive through llHouseType, bound next.
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHouseType, "field 'llHouseType' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before it is stored in the fragment.
    target.llHouseType = Utils.castView(view, R.id.llHouseType, "field 'llHouseType'", LinearLayout.class);
    // Stored as a plain View because unbind only needs setOnClickListener.
    view2131231111 = view;
    // The debounced listener drops taps that come before its re-enable step posted to the view has
    // run, shared across all views using this listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source here calls the same onClick with the tapped view, so the fragment has
        // to switch on the view id.
        target.onClick(p0);
      }
    });
    // From here to the submit button, fields without a listener are bound by one combined
    // lookup-and-cast call.
    target.etHousePrice = Utils.findRequiredViewAsType(source, R.id.etHousePrice, "field 'etHousePrice'", EditText.class);
    target.tvHouseInfoTag = Utils.findRequiredViewAsType(source, R.id.tvHouseInfoTag, "field 'tvHouseInfoTag'", TextView.class);
    // The info-tag row is the one click source this form has that the rent form lacks.
    view = Utils.findRequiredView(source, R.id.llHouseInfoTag, "field 'llHouseInfoTag' and method 'onClick'");
    target.llHouseInfoTag = Utils.castView(view, R.id.llHouseInfoTag, "field 'llHouseInfoTag'", LinearLayout.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHouseSize = Utils.findRequiredViewAsType(source, R.id.etHouseSize, "field 'etHouseSize'", EditText.class);
    // Text inputs and their companion text views are bound in pairs; this class does not link
    // them.
    target.etHouseSalePoint = Utils.findRequiredViewAsType(source, R.id.etHouseSalePoint, "field 'etHouseSalePoint'", EditText.class);
    target.tvHouseSalePointTxtSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSalePointTxtSize, "field 'tvHouseSalePointTxtSize'", TextView.class);
    target.etHouseOwnerMentality = Utils.findRequiredViewAsType(source, R.id.etHouseOwnerMentality, "field 'etHouseOwnerMentality'", EditText.class);
    target.tvHouseOwnerMentalityTxtSize = Utils.findRequiredViewAsType(source, R.id.tvHouseOwnerMentalityTxtSize, "field 'tvHouseOwnerMentalityTxtSize'", TextView.class);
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
    // Submit shares the onClick entry point with the picker rows.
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
    // Works on a local copy so the fragment is still reachable after this.target is cleared.
    ReleaseShHouseFragment target = this.target;
    // Guards against a double unbind: the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call, even if a step below throws.
    this.target = null;

    // Every field the constructor set is nulled, including those without listeners, so the
    // fragment keeps no view from the released hierarchy.
    target.tvHouseType = null;
    target.llHouseType = null;
    target.etHousePrice = null;
    target.tvHouseInfoTag = null;
    target.llHouseInfoTag = null;
    target.etHouseSize = null;
    target.etHouseSalePoint = null;
    target.tvHouseSalePointTxtSize = null;
    target.etHouseOwnerMentality = null;
    target.tvHouseOwnerMentalityTxtSize = null;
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

    // Removing each listener breaks the link from view to listener to fragment; this uses the
    // cached View fields, since the fragment fields are already null.
    view2131231111.setOnClickListener(null);
    // Clearing the cache leaves this object holding neither views nor the fragment.
    view2131231111 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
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
