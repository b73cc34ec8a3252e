/*
 * Binds one rental listing into a list row and handles taps and long presses on it, changing
 * behaviour with the wrapper's tag. bindData stores the row's bean in item, builds the layout
 * summary and price text, and rebuilds the rent-type and payment tags. onClick and onLongClick
 * then act on that stored item. Long presses open a menu, chosen by tag and status, that can post
 * a collect removal or an unsale request with this wrapper as callback. onApiSuccess receives
 * those replies: a successful removal drops every checked bean from the data, and an unsale reply
 * asks the host activity to refresh.
 */
package com.eltenix.fff.wrapper.house;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.houseManage.BaseHouseManageActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.RentHouseBean;
import com.eltenix.fff.util.DialogUtil;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RentHouseWrapper extends BaseRecyclerViewWrapper<RentHouseBean.DataBean.ListBean> {


    @BindView(R.id.houseTv1)
    TextView houseTv1;
    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.houseTv2)
    TextView houseTv2;
    @BindView(R.id.housePriceUnit)
    TextView housePriceUnit;
    @BindView(R.id.housePrice)
    TextView housePrice;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.houseAddress)
    TextView houseAddress;
    @BindView(R.id.img_collect)
    ImageView imgCollect;

    /**
     * Set on every bindData call and read by onClick, onLongClick and the dialog listeners, so
     * they act on the row bound last and need bindData to have run first.
     */
    private RentHouseBean.DataBean.ListBean item;


    public RentHouseWrapper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.rent_house_item;
    }


    @Override
    public void bindData(int position) {
        this.item=getItem(position);
        // Both branches set visibility, so state left by an earlier bind of this view never
        // carries over; only the "collect" tag shows the collect icon.
        if("collect".equals(tag)){
            imgCollect.setVisibility(View.VISIBLE);
        }else {
            imgCollect.setVisibility(View.GONE);
        }
        ImageLoadUtil.load(_activity, image, mData.get(position).getThumb());
        housePrice.setText(item.getPrice());
        String shi="";
        String ting="";
        String wei="";
        String chaoxiang="";
        // Empty or "0" counts are dropped. Each count is followed by its unit text.
        if(!item.getRoom().equals("")&&!item.getRoom().equals("0")) {
            shi = item.getRoom() + "室";
        }
        if(!item.getHall().equals("")&&!item.getHall().equals("0")) {
            ting = item.getHall() + "厅";
        }
        if(!item.getToilet().equals("")&&!item.getToilet().equals("0")) {
            wei = item.getToilet() + "卫 ";
        }
        if(item.getToward()!=null&&!item.getToward().equals("")) {
            chaoxiang = item.getToward() + " ";
        }
        // Example: room "2", hall "1", toilet "0", toward "南" and area "89" give "  2室1厅 | 89㎡ | 南
        // ".
        houseTv2.setText("  " + shi + ting + wei+" | "+ item.getHouseearm() + "㎡"+" | "+chaoxiang);
        // With the "manage" tag the name line is blanked and the house name moves into the address
        // line; any other tag shows the house name and the area name.
        houseName.setText("manage".equals(tag)?"": item.getHousename());
        houseTv1.setText(item.getTitle());
        houseAddress.setText("manage".equals(tag)?item.getHousename(): item.getAreaname());
        // The unit is set before the zero check so a view that last showed a zero price gets its
        // unit back. A price of exactly "0" shows 待定 and hides the unit, and INVISIBLE keeps the
        // unit's layout space.
        housePriceUnit.setText("元/月");
        if (getItem(position).getPrice().equals("0")) {
            housePriceUnit.setText("");
            housePriceUnit.setVisibility(View.INVISIBLE);
            housePrice.setText("待定");
        } else {
            housePriceUnit.setVisibility(View.VISIBLE);
            housePrice.setText(getItem(position).getPrice());
        }
        // Tags are added as new views on each bind, so the container is emptied first; without
        // this, rebinding the same row would stack duplicate tags.
        layType.removeAllViews();
        if(item.getRenttype()!=null&&!item.getRenttype().equals("")){
            TextView t=new TextView(_activity);
            t.setText(item.getRenttype());
            t.setTextSize(11);
            // The background is the text colour with alpha 0x33 in #AARRGGBB form, about 20%
            // opacity.
            t.setTextColor(Color.parseColor("#25bfa7"));
            t.setBackgroundColor(Color.parseColor("#3325bfa7"));
            t.setPadding(7, 1, 7, 1);      //设置内边距
            layType.addView(t);
            // Layout params are read only after addView, which gives the child default
            // LinearLayout.LayoutParams; before that getLayoutParams returns null. The 15 px right
            // margin spaces this tag from the next one.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) t.getLayoutParams();
            params.setMargins(0, 0, 15, 0);
            t.setLayoutParams(params);
        }
        if(item.getPaytypes()!=null&&!item.getPaytypes().equals("")){
            TextView t=new TextView(_activity);
            t.setText(item.getPaytypes());
            t.setTextSize(11);
            t.setTextColor(Color.parseColor("#4da0ff"));
            t.setBackgroundColor(Color.parseColor("#334da0ff"));
            t.setPadding(7, 1, 7, 1);      //设置内边距
            layType.addView(t);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) t.getLayoutParams();
            params.setMargins(0, 0, 15, 0);
            t.setLayoutParams(params);
        }
        // The highlight follows whether the adapter's check data holds this item.
        if(adapter.getCheckData().contains(item)){
            root.setSelected(true);
        }else {
            root.setSelected(false);
        }

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // In manage mode a status of 2 blocks the detail screen and shows a toast; every other
        // case opens the rental detail with the stored item's title and id.
        if("manage".equals(tag)&&status==2){
            ToastUtil.showToast("房源状态不对，不支持查看详情");
        }else {
            UIHelper.showRentHouseDetail(_activity, item.getTitle(), item.getItemid());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        super.onLongClick(v);
        // The menu depends on tag and status: in manage mode 3 gives edit and unsale, 2 gives
        // unsale only, and 5 gives edit only; anything else falls through to the collect-removal
        // confirm. The final return of true consumes the long press, so no click follows it.
        if("manage".equals(tag)&&status==3) {
            // Option 1 closes the sheet and opens the release editor for this item id. Option 2
            // shows the unsale confirm and then closes the sheet, so the confirm stays up alone.
            DialogUtil.getInstance(_activity).initView(R.layout.select_bottom_dialog, "修 改", "下 架")
                    .setDialogStyle(0)
                    .setOnClickListener1(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.getInstance(_activity).dismiss();
                            UIHelper.showReleaseRentHouse(_activity,item.getItemid());
                        }
                    }).setOnClickListener2(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmDialog.getInstance(_activity)
                            .render("是否确定要下架该房源?", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The item joins the check data before the request, which also
                                    // highlights it on the next redraw. The shared map is cleared
                                    // first so keys from an earlier request are not sent again.
                                    getCheckData().add(item);
                                    map.clear();
                                    map.put("moduleid", "7");
                                    map.put("itemid", item.getItemid());
                                    map.put("actionname", "Unsale");
                                    ApiImpl.getInstance().post("mobile/api/rentUnsale.inc.php", map, RentHouseWrapper.this);
                                }
                            })
                            .show();
                    DialogUtil.getInstance(_activity).dismiss();
                }
            }).show();
        }else if("manage".equals(tag)&&status==2){
            DialogUtil.getInstance(_activity).initView(R.layout.select_bottom_dialog, "下 架")
                    .setDialogStyle(0)
                    .setOnClickListener1(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmDialog.getInstance(_activity)
                                    .render("是否确定要下架该房源?", "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getCheckData().add(item);
                                            map.clear();
                                            map.put("moduleid", "7");
                                            map.put("itemid", item.getItemid());
                                            map.put("actionname", "Unsale");
                                            ApiImpl.getInstance().post("mobile/api/rentUnsale.inc.php", map, RentHouseWrapper.this);
                                        }
                                    })
                                    .show();
                            DialogUtil.getInstance(_activity).dismiss();
                        }
                    }).show();
        }else if("manage".equals(tag)&&status==5){
            DialogUtil.getInstance(_activity).initView(R.layout.select_bottom_dialog, "修 改")
                    .setDialogStyle(0)
                    .setOnClickListener1(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.getInstance(_activity).dismiss();
                            UIHelper.showReleaseRentHouse(_activity,item.getItemid());
                        }
                    }).show();
        }else{
            ConfirmDialog.getInstance(_activity)
                    .render("是否确定要删除此条收藏?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCheckData().add(item);
                            map.clear();
                            map.put("moduleid", "6");
                            map.put("itemid", item.getItemid());
                            map.put("field", "follow3");
                            map.put("tme", "cancel");
                            map.put("fm", "aj");
                            ApiImpl.getInstance().post("mobile/api/delCollect.inc.php", map, RentHouseWrapper.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling dismisses the dialog, empties the check data and redraws
                            // the list, so no row stays highlighted.
                            ConfirmDialog.getInstance(_activity).dismiss();
                            adapter.getCheckData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
        return true;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The reply must parse as JSON with status 1 before any bean is removed: removeAll drops
        // every checked bean, and then the check data is cleared and the list redrawn. Any other
        // status leaves the list unchanged, and malformed JSON is only printed.
        if(url.equals("mobile/api/delCollect.inc.php")){
            try {
                JSONObject json=new JSONObject(data);
                if(json.optInt("status")==1){
                    getData().removeAll(getCheckData());
                    getCheckData().clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(url.equals("mobile/api/rentUnsale.inc.php")){
            ((BaseHouseManageActivity)_activity).refreshXiaJia();
        }
        // The base handler runs after either branch, and also for any other url.
        super.onApiSuccess(url,data);
    }
}
