/*
 * Binds one second-hand house listing into a list row and handles its tap, its long-press and the
 * server replies. The inherited tag selects the list kind: "manage" shows a selection checkbox and
 * status-dependent long-press menus, and "collect" shows a favorite marker. Selections live in the
 * adapter's check data: bindData reads it, the checkbox and dialogs write it, and onApiSuccess
 * consumes it after a delete. Requests post with this wrapper as callback, and onApiSuccess
 * branches on the request path.
 */
package com.eltenix.fff.wrapper.house;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.houseManage.BaseHouseManageActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ErShouHouseBean;
import com.eltenix.fff.util.DialogUtil;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ConfirmDialog;
import com.eltenix.fff.view.CustomPopupWindow;
import com.eltenix.fff.view.MultiShapeView;

import org.json.JSONException;
import org.json.JSONObject;

public class ErShouHouseWrapper extends BaseRecyclerViewWrapper<ErShouHouseBean.DataBean.ListBean> {

    @BindView(R.id.image)
    MultiShapeView image;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.housePrice)
    TextView housePrice;
    @BindView(R.id.housePriceUnit)
    TextView housePriceUnit;
    @BindView(R.id.houseTv2)
    TextView houseTv2;
    @BindView(R.id.houseTv1)
    TextView houseTv1;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    private CustomPopupWindow popupWindow;
    /**
     * Holds the item from the most recent bindData call; onClick, onLongClick and the dialog
     * callbacks all act on this value.
     */
    private ErShouHouseBean.DataBean.ListBean item;

    public ErShouHouseWrapper(BaseActivity activity) {
        super(activity);
    }


    @Override
    protected int onItemLayoutId() {
        return R.layout.ershou_house_item;
    }

    @Override
    public void bindData(int position) {

        item = getItem(position);
        if ("manage".equals(tag)) {
            checkbox.setVisibility(View.VISIBLE);
            // The listener is removed before setChecked, so restoring a recycled row's state does
            // not fire the previous listener and change the check data.
            checkbox.setOnCheckedChangeListener(null);
            if (adapter.getCheckData().contains(item)) {
                checkbox.setChecked(true);
            } else checkbox.setChecked(false);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A check is recorded only while fewer items are selected than the list holds,
                    // so the selection never outgrows the data. Unchecking removes the item and
                    // clears isAllCheck.
                    if (isChecked && adapter.getCheckData().size() != adapter.getData().size()) {
                        adapter.getCheckData().add(item);
                    } else if (!isChecked) {
                        adapter.getCheckData().remove(item);
                        isAllCheck = false;
                    }

                }
            });
        }
        if (item.getVreal() == 1)
            imgRenzheng.setVisibility(View.VISIBLE);
        else imgRenzheng.setVisibility(View.GONE);
        if ("collect".equals(tag))
            imgCollect.setVisibility(View.VISIBLE);
        else imgCollect.setVisibility(View.GONE);
        ImageLoadUtil.load(_activity, image, mData.get(position).getThumb());//图片
        houseName.setText(getItem(position).getHousename());
        housePrice.setText(getItem(position).getPrice());
        //如果x室不是空 且!=0
        String shi = "";
        String ting = "";
        String wei = "";
        String chaoxiang = "";
        // Each count is included only when it is neither empty nor "0". The toilet part and the
        // orientation each carry a trailing space.
        if (!getItem(position).getRoom().equals("") && !getItem(position).getRoom().equals("0"))
            shi = getItem(position).getRoom() + "室";
        if (!getItem(position).getHall().equals("") && !getItem(position).getHall().equals("0"))
            ting = getItem(position).getHall() + "厅";
        if (!getItem(position).getToilet().equals("") && !getItem(position).getToilet().equals("0"))
            wei = getItem(position).getToilet() + "卫 ";
        if (item.getToward() != null && !item.getToward().equals(""))
            chaoxiang = item.getToward() + " ";
        // For room "3", hall "2", toilet "1", area "89" and facing "S" this gives "3室2厅1卫  | 89㎡ |
        // S ". The separators and the area are always present, even when the counts are blank.
        houseTv2.setText(shi + ting + wei + " | " + getItem(position).getHouseearm() + "㎡" + " | " + chaoxiang);
        houseTv1.setText(getItem(position).getTitle());

        housePriceUnit.setText("万/套");
        // A price of "0" shows the pending label and hides the unit with INVISIBLE, which keeps
        // its space in the row. Otherwise the unit set above is made visible again.
        if (getItem(position).getPrice().equals("0")) {
            housePriceUnit.setText("");
            housePriceUnit.setVisibility(View.INVISIBLE);
            housePrice.setText("待定");
        } else {
            housePriceUnit.setVisibility(View.VISIBLE);
            housePrice.setText(getItem(position).getPrice());
        }
        // Cleared on every bind so a recycled row never keeps the tag chip from a previous
        // listing.
        layType.removeAllViews();
        if (item.getMonly() != null && !"".equals(getItem(position).getMonly())) {
            layType.setVisibility(View.VISIBLE);
            TextView textView = new TextView(_activity);
            textView.setText(getItem(position).getMonly());
            textView.setTextSize(11);
            textView.setTextColor(Color.parseColor("#25bfa7"));
            textView.setBackgroundColor(Color.parseColor("#3325bfa7"));
            textView.setPadding(7, 1, 7, 1);
            layType.addView(textView);
            // The params are read only after addView, because a TextView created in code has none
            // until its parent assigns them. The 15px right margin is applied afterwards.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(0, 0, 15, 0);
            textView.setLayoutParams(params);
        } else {
            layType.setVisibility(View.GONE);
        }
        // The row's selected state mirrors whether the item is in the adapter's check data.
        if (adapter.getCheckData().contains(item)) {
            root.setSelected(true);
        } else {
            root.setSelected(false);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // In the manage list, status 2 blocks the detail screen with a toast; every other case
        // opens the second-hand detail for the stored item.
        if ("manage".equals(tag) && status == 2) {
            ToastUtil.showToast("房源状态不对，不支持查看详情");
        } else
            UIHelper.showShHouseDetail(_activity, item.getTitle(), item.getItemid());
    }

    @Override
    public boolean onLongClick(View v) {
        super.onLongClick(v);
        // The menu depends on status: 3 offers edit and take-down, 2 only take-down, and 5 only
        // edit. Any other tag or status falls through to the favorite-delete confirmation.
        if ("manage".equals(tag) && status == 3) {
            DialogUtil.getInstance(_activity).initView(R.layout.select_bottom_dialog, "修 改", "下 架")
                    .setDialogStyle(0)
                    .setOnClickListener1(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.getInstance(_activity).dismiss();
                            UIHelper.showReleaseShHouse(_activity, item.getItemid());
                        }
                    })
                    .setOnClickListener2(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmDialog.getInstance(_activity).render("是否确定要下架该房源?", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The item is recorded in check data before posting. The map
                                    // is cleared first so keys from an earlier request on this
                                    // wrapper are not sent again.
                                    getCheckData().add(item);
                                    map.clear();
                                    map.put("moduleid", "5");
                                    map.put("itemid", item.getItemid());
                                    map.put("actionname", "Unsale");
                                    ApiImpl.getInstance().post("mobile/api/saleUnsale.inc.php", map, ErShouHouseWrapper.this);
                                }
                            }).show();
                            DialogUtil.getInstance(_activity).dismiss();

                        }
                    })
                    .show();

        } else if ("manage".equals(tag) && status == 2) {
            DialogUtil.getInstance(_activity).initView(R.layout.select_bottom_dialog, "下 架")
                    .setDialogStyle(0)
                    .setOnClickListener1(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmDialog.getInstance(_activity).render("是否确定要下架该房源?", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getCheckData().add(item);
                                    map.clear();
                                    map.put("moduleid", "5");
                                    map.put("itemid", item.getItemid());
                                    map.put("actionname", "Unsale");
                                    ApiImpl.getInstance().post("mobile/api/saleUnsale.inc.php", map, ErShouHouseWrapper.this);
                                }
                            }).show();
                            DialogUtil.getInstance(_activity).dismiss();
                        }
                    })
                    .show();

        } else if ("manage".equals(tag) && status == 5) {
            DialogUtil.getInstance(_activity).initView(R.layout.select_bottom_dialog, "修 改")
                    .setDialogStyle(0)
                    .setOnClickListener1(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.getInstance(_activity).dismiss();
                            UIHelper.showReleaseShHouse(_activity, item.getItemid());
                        }
                    }).show();

        } else {
            // Confirming queues the item in check data and posts the delete. Cancelling dismisses
            // the dialog, empties all check data and redraws the list, so no stale selection
            // stays.
            ConfirmDialog.getInstance(_activity).render("是否确定要删除此条收藏?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCheckData().add(item);
                    map.clear();
                    map.put("moduleid", "6");
                    map.put("itemid", item.getItemid());
                    map.put("field", "follow2");
                    map.put("tme", "cancel");
                    map.put("fm", "aj");
                    ApiImpl.getInstance().post("mobile/api/delCollect.inc.php", map, ErShouHouseWrapper.this);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmDialog.getInstance(_activity).dismiss();
                    adapter.getCheckData().clear();
                    adapter.notifyDataSetChanged();
                }
            }).show();
        }
        // Returning true consumes the long press in every branch.
        return true;
    }

    /**
     * Handles replies by request path. A take-down reply needs the host activity to be a
     * BaseHouseManageActivity, because it is cast without a check to call refreshXiaJia.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        if (url.equals("mobile/api/delCollect.inc.php")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // On status 1, every item in check data is removed from the list at once and check
                // data is then cleared; a reply that is not valid JSON is only logged.
                if (jsonObject.optInt("status") == 1) {
                    getData().removeAll(getCheckData());
                    getCheckData().clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.equals("mobile/api/saleUnsale.inc.php")) {
            ((BaseHouseManageActivity) _activity).refreshXiaJia();
        }
        // The base handler runs after either branch, and for any other path.
        super.onApiSuccess(url, data);
    }
}
