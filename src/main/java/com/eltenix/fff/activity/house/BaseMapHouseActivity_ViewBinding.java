/*
 * Binds the views of a layout to the fields of BaseMapHouseActivity and later releases them. The
 * constructor finds each id under a source view, checks its class and stores it in the matching
 * field on the target. The target reference is kept so that unbind can null the same fields again.
 * Bind only after the activity's content view exists, and call unbind at most once per binding.
 */
package com.eltenix.fff.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.eltenix.fff.R;
import com.eltenix.fff.view.XRecyclerView;

public class BaseMapHouseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private BaseMapHouseActivity target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public BaseMapHouseActivity_ViewBinding(BaseMapHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Other callers can pass a narrower source view; every id listed below must exist under it.
   */
  @UiThread
  public BaseMapHouseActivity_ViewBinding(BaseMapHouseActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is absent under source, using the quoted field
    // description in the message; a view of another class also fails instead of being assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.imgMapSearch = Utils.findRequiredViewAsType(source, R.id.img_mapSearch, "field 'imgMapSearch'", ImageView.class);
    target.topShaixuan = Utils.findRequiredViewAsType(source, R.id.top_shaixuan, "field 'topShaixuan'", LinearLayout.class);
    target.radio_0 = Utils.findRequiredViewAsType(source, R.id.radio_0, "field 'radio_0'", CheckBox.class);
    target.radio_1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio_1'", CheckBox.class);
    target.radio_2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio_2'", CheckBox.class);
    target.radio_3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio_3'", CheckBox.class);
    target.layoutTworowParent = Utils.findRequiredViewAsType(source, R.id.layout_tworow_parent, "field 'layoutTworowParent'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.listViewRadio2 = Utils.findRequiredViewAsType(source, R.id.listView_radio_2, "field 'listViewRadio2'", ListView.class);
    // The untyped lookup is used where the field only needs to be a plain View, so no class check
    // is made.
    target.viewGone1 = Utils.findRequiredView(source, R.id.view_gone_1, "field 'viewGone1'");
    target.layoutRadio2 = Utils.findRequiredViewAsType(source, R.id.layout_radio_2, "field 'layoutRadio2'", LinearLayout.class);
    target.listAddressParent = Utils.findRequiredViewAsType(source, R.id.list_address_parent, "field 'listAddressParent'", ListView.class);
    target.listAddressChart = Utils.findRequiredViewAsType(source, R.id.list_address_chart, "field 'listAddressChart'", ListView.class);
    target.viewGone2 = Utils.findRequiredView(source, R.id.view_gone_2, "field 'viewGone2'");
    target.layoutRadio1 = Utils.findRequiredViewAsType(source, R.id.layout_radio_1, "field 'layoutRadio1'", LinearLayout.class);
    target.listViewRadio1 = Utils.findRequiredViewAsType(source, R.id.listView_radio_1, "field 'listViewRadio1'", ListView.class);
    target.listViewRadio3 = Utils.findRequiredViewAsType(source, R.id.listView_radio_3, "field 'listViewRadio3'", ListView.class);
    target.viewGone3 = Utils.findRequiredView(source, R.id.view_gone_3, "field 'viewGone3'");
    target.layoutRadio3 = Utils.findRequiredViewAsType(source, R.id.layout_radio_3, "field 'layoutRadio3'", LinearLayout.class);
    target.viewGone0 = Utils.findRequiredView(source, R.id.view_gone_0, "field 'viewGone0'");
    target.layoutRadio0 = Utils.findRequiredViewAsType(source, R.id.layout_radio_0, "field 'layoutRadio0'", LinearLayout.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", ImageView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The map view is bound like any other view; its lifecycle calls are left to the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.houseStatus = Utils.findRequiredViewAsType(source, R.id.houseStatus, "field 'houseStatus'", TextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.houseTotal = Utils.findRequiredViewAsType(source, R.id.houseTotal, "field 'houseTotal'", TextView.class);
    target.detailsList = Utils.findRequiredViewAsType(source, R.id.detailsList, "field 'detailsList'", RelativeLayout.class);
    target.newHouseName = Utils.findRequiredViewAsType(source, R.id.newHouseName, "field 'newHouseName'", TextView.class);
    target.houseImage = Utils.findRequiredViewAsType(source, R.id.houseImage, "field 'houseImage'", ImageView.class);
    target.newHouseStatus = Utils.findRequiredViewAsType(source, R.id.newHouseStatus, "field 'newHouseStatus'", TextView.class);
    target.newHouseAddress = Utils.findRequiredViewAsType(source, R.id.newHouseAddress, "field 'newHouseAddress'", TextView.class);
    target.newHouseType = Utils.findRequiredViewAsType(source, R.id.newHouseType, "field 'newHouseType'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", RelativeLayout.class);
    target.imageFront = Utils.findRequiredView(source, R.id.imageFront, "field 'imageFront'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind sees null and
    // throws instead of clearing twice.
    BaseMapHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected once the activity is gone;
    // code that still reads these fields after unbind gets null.
    target.recyclerView = null;
    target.edSearch = null;
    target.imgMapSearch = null;
    target.topShaixuan = null;
    target.radio_0 = null;
    target.radio_1 = null;
    target.radio_2 = null;
    target.radio_3 = null;
    target.layoutTworowParent = null;
    target.imgMore = null;
    target.listViewRadio2 = null;
    target.viewGone1 = null;
    target.layoutRadio2 = null;
    target.listAddressParent = null;
    target.listAddressChart = null;
    target.viewGone2 = null;
    target.layoutRadio1 = null;
    target.listViewRadio1 = null;
    target.listViewRadio3 = null;
    target.viewGone3 = null;
    target.layoutRadio3 = null;
    target.viewGone0 = null;
    target.layoutRadio0 = null;
    target.goBack = null;
    target.total = null;
    target.mapView = null;
    target.houseStatus = null;
    target.houseName = null;
    target.houseTotal = null;
    target.detailsList = null;
    target.newHouseName = null;
    target.houseImage = null;
    target.newHouseStatus = null;
    target.newHouseAddress = null;
    target.newHouseType = null;
    target.details = null;
    target.imageFront = null;
  }
}
