/*
 * Binds one residential community bean into a list row and handles taps and long presses on it.
 * bindData keeps the bean in item and fills the two prices, the on-sale and renting counts, the
 * title and the area. onClick opens the community detail for that item, and onLongClick offers to
 * remove it from the collection. The removal posts to delCollect with this wrapper as callback,
 * and onApiSuccess drops the checked beans from the list when the reply's status is 1.
 */
package com.eltenix.fff.wrapper.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.XiaoQuHouseBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ConfirmDialog;
import com.eltenix.fff.view.MultiShapeView;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoQuHouseWrapper extends BaseRecyclerViewWrapper<XiaoQuHouseBean.DataBean.ListBean> {


    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.houseTv1)
    TextView houseTv1;
    @BindView(R.id.houseTv2)
    TextView houseTv2;
    @BindView(R.id.housePriceUnit)
    TextView housePriceUnit;
    @BindView(R.id.housePrice)
    TextView housePrice;
    @BindView(R.id.housePriceUnit2)
    TextView housePriceUnit2;
    @BindView(R.id.housePrice2)
    TextView housePrice2;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.image)
    MultiShapeView image;
    @BindView(R.id.houseAddress)
    TextView houseAddress;
    @BindView(R.id.img_collect)
    ImageView imgCollect;

    private XiaoQuHouseBean.DataBean.ListBean item;
    public XiaoQuHouseWrapper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.xiaoqu_house_item;
    }

    @Override
    public void bindData(int position) {
        this.item =mData.get(position);
        // Both branches set visibility, so a reused view keeps no state from its last bind.
        if("collect".equals(tag)){
            imgCollect.setVisibility(View.VISIBLE);
        }else {
            imgCollect.setVisibility(View.GONE);
        }
        ImageLoadUtil.load(_activity,image,mData.get(position).getThumb());

        // Prices are numbers here. A value of 0 shows 待定 and hides the unit; any other value
        // becomes text by concatenation, so a per-square-metre price of 35000 shows "35000" with
        // 元/㎡.
        if (getItem(position).getPmprice() == 0) {
            housePrice.setText("待定");
            housePriceUnit.setVisibility(View.INVISIBLE);
            housePriceUnit.setText("");
        } else {
            housePrice.setText("" + getItem(position).getPmprice());
            housePriceUnit.setText("元/㎡");
            housePriceUnit.setVisibility(View.VISIBLE);
        }
        if (getItem(position).getMonthprice() == 0) {
            housePrice2.setText("待定");
            housePriceUnit2.setVisibility(View.INVISIBLE);
            housePriceUnit2.setText("");
        } else {
            housePrice2.setText("" + getItem(position).getMonthprice());
            housePriceUnit2.setText("元/月");
            housePriceUnit2.setVisibility(View.VISIBLE);
        }
        // Counts are wrapped in fixed text: renting 12 gives 在租12套, and onSale 3 two lines below
        // gives 在售3套.
        houseTv2.setText("在租" + getItem(position).getRenting() + "套");
        houseName.setText(getItem(position).getTitle());
        houseTv1.setText("在售" + getItem(position).getOnSale() + "套");
        houseAddress.setText(getItem(position).getAreaid());
        // The row is highlighted while the adapter's check data holds this bean, as it does while
        // a removal is pending.
        if(adapter.getCheckData().contains(item)){
            root.setSelected(true);
        }else {
            root.setSelected(false);
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        UIHelper.showCommunityDetail(_activity, item.getTitle(), item.getItemid());
    }


    @Override
    public boolean onLongClick(View v) {
        super.onLongClick(v);
        // Every long press, whatever the tag, asks to remove the collection entry. Confirming
        // marks the item in the check data and posts with field follow4; cancelling clears the
        // check data and redraws. Returning true consumes the press.
        ConfirmDialog.getInstance(_activity)
                .render("是否确定要删除此条收藏?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCheckData().add(item);
                        map.clear();
                        map.put("moduleid", "6");
                        map.put("itemid", item.getItemid());
                        map.put("field", "follow4");
                        map.put("tme", "cancel");
                        map.put("fm", "aj");
                        ApiImpl.getInstance().post("mobile/api/delCollect.inc.php", map, XiaoQuHouseWrapper.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.getInstance(_activity).dismiss();
                        adapter.getCheckData().clear();
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if(url.equals("mobile/api/delCollect.inc.php")){
            try {
                JSONObject json=new JSONObject(data);
                // Only a reply that parses with status 1 removes the checked beans. Other statuses
                // keep the list, malformed JSON is only printed, and the base handler runs in
                // every case.
                if(json.optInt("status")==1){
                    getData().removeAll(getCheckData());
                    getCheckData().clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onApiSuccess(url,data);
    }
}
