/*
 * Looks up each view that BaseHouseActivity uses by its resource id and assigns it into the
 * activity's fields, then clears those same fields when unbind is called. A binding object is made
 * once per activity with either the whole window or a given root view as the place to search.
 * unbind must be called at most once, after which the activity's view fields are all null.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.XRecyclerView;

public class BaseHouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private BaseHouseActivity target;

  @UiThread
  public BaseHouseActivity_ViewBinding(BaseHouseActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's full view hierarchy, which means setContentView has to have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHouseActivity_ViewBinding(BaseHouseActivity target, View source) {
    // Stored first so that unbind can later reach the same activity and reset its fields.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent under
    // source or the view is not of the given class; the quoted field name goes into that message.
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
    // The view_gone ids are bound with findRequiredView and no class check, so those fields
    // receive a plain View of any type.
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
    BaseHouseActivity target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partly finished call
    // counts as unbound.
    this.target = null;

    // Each view bound in the constructor is reset to null here, so the activity stops holding
    // references to its views.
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
