/*
 * Connects each view field of BaseHouseFragment to its view in the inflated layout, and later
 * clears those references. The constructor looks up every id in the source view and stores the
 * cast result on the target. unbind nulls every one of those fields and drops the target, so
 * unbind may run only once per binding. The fields it writes are protected or package-private,
 * which is why the class sits in the same package as the fragment.
 */
package com.eltenix.fff.frag.houseFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.XRecyclerView;

public class BaseHouseFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is the marker used to reject a second unbind.
   */
  private BaseHouseFragment target;

  @UiThread
  public BaseHouseFragment_ViewBinding(BaseHouseFragment target, View source) {
    this.target = target;

    // The description string is used only in the exception message that names the field which
    // could not be bound.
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
    // Plain findRequiredView is enough here because the field is declared as View, so no cast is
    // needed.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHouseFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the fragment.
    this.target = null;

    // Nulling each field releases the views while the fragment object may live on; any later use
    // of these fields in the fragment sees null.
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
  }
}
