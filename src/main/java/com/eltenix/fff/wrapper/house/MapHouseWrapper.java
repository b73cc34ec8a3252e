/*
 * Binds one map listing, for rent or sale, into a recycled list row and handles its taps and
 * server replies. bindData stores the row's bean in item and fills the text, image and tag chips.
 * onClick later reads that same item to open a detail screen chosen by the adapter's tag.
 * onApiSuccess drops the checked entries after a delCollect reply and asks the hosting activity to
 * refresh after a rentUnsale reply.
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
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.MapRentHouseBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MapHouseWrapper extends BaseRecyclerViewWrapper<MapRentHouseBean.DataBean> {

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

    public MapHouseWrapper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.rent_house_item;
    }
    /**
     * Bean of the position bound last; onClick relies on bindData having run for this row first.
     */
    private MapRentHouseBean.DataBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // A null tag simply hides the icon, because the literal is the receiver of equals.
        if ("collect".equals(tag)){
            imgCollect.setVisibility(View.VISIBLE);
        }else {
            imgCollect.setVisibility(View.GONE);
        }
        ImageLoadUtil.load(_activity, image, mData.get(position).getThumb());
        String shi = "", ting = "", chaoxiang = "", wei = "";
        // Each layout part is kept only when non-empty and not "0"; for room "3", hall "0", toilet
        // "", area "120" and an empty toward, the line becomes "  3室 | 120㎡ | ".
        if (!item.getRoom().equals("") && !item.getRoom().equals("0")) {
            shi = item.getRoom() + "室";
        }
        if (!item.getHall().equals("") && !item.getHall().equals("0")) {
            ting = item.getHall() + "厅";
        }
        if (item.getToilet() != null && !item.getToilet().equals("0") && !item.getToilet().equals("")) {
            wei = item.getToilet() + "卫";
        }

        if (item.getToward() != null && !item.getToward().equals("")) {
            chaoxiang = item.getToward();
        }
        houseTv2.setText("  " + shi + ting + wei + " | " + item.getHouseearm() + "㎡ | " + chaoxiang);
        houseTv1.setText(item.getTitle());
        // Only the adapter tag "rent" gets the monthly unit; every other tag gets "万/套".
        if (adapter.tag.equals("rent"))
            housePriceUnit.setText("元/月");
        else
            housePriceUnit.setText("万/套");
        // A price of "0" overrides the unit set above: the unit is blanked and made INVISIBLE,
        // which keeps its space, and the price reads "待定". Otherwise visibility must be restored,
        // since a recycled row may have been hidden before.
        if (getItem(position).getPrice().equals("0")) {
            housePriceUnit.setText("");
            housePriceUnit.setVisibility(View.INVISIBLE);
            housePrice.setText("待定");
        } else {
            housePriceUnit.setVisibility(View.VISIBLE);
            housePrice.setText(item.getPrice());
        }
       // Chips from the previous bind are removed and the strip is hidden; it shows again only if
       // one of the three checks below adds a chip.
       layType.removeAllViews();
       layType.setVisibility(View.GONE);
        if (item.getRenttype() != null && !item.getRenttype().equals("")) {
            layType.setVisibility(View.VISIBLE);
            TextView textView = new TextView(_activity);
            textView.setText(item.getRenttype());
            textView.setTextSize(11);
            textView.setTextColor(Color.parseColor("#25bfa7"));
            textView.setBackgroundColor(Color.parseColor("#3325bfa7"));
            textView.setPadding(7, 1, 7, 1);
            layType.addView(textView);
            // Params are read after addView because the LinearLayout assigns them when the child
            // is added; the 15 px right margin spaces the chips.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.setMargins(0, 0, 15, 0);
            textView.setLayoutParams(lp);
        }

        // The payment chip joins both fields, so it appears when either one is non-empty.
        if (!item.getPaytype().equals("") || !item.getPaytypes().equals("")) {
            layType.setVisibility(View.VISIBLE);
            TextView textView = new TextView(_activity);
            textView.setText(item.getPaytype() + item.getPaytypes());
            textView.setTextSize(11);
            textView.setTextColor(Color.parseColor("#4da0ff"));
            textView.setBackgroundColor(Color.parseColor("#334da0ff"));
            textView.setPadding(7, 1, 7, 1);
           layType.addView(textView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.setMargins(0, 0, 15, 0);
            textView.setLayoutParams(lp);
        }
        if (item.getMonly() != null && !"".equals(getItem(position).getMonly())) {
            layType.setVisibility(View.VISIBLE);
            TextView textView = new TextView(_activity);
            textView.setText(getItem(position).getMonly());
            textView.setTextSize(11);
            textView.setTextColor(Color.parseColor("#25bfa7"));
            textView.setBackgroundColor(Color.parseColor("#3325bfa7"));
            textView.setPadding(7, 1, 7, 1);
            layType.addView(textView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.setMargins(0, 0, 15, 0);
            textView.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both screens are keyed by the stored item's title and id; other tags get only the base
        // handling.
        if (adapter.tag.equals("rent")) {
            UIHelper.showRentHouseDetail(_activity, item.getTitle(), item.getItemid());
        } else if (adapter.tag.equals("sale")) {
            UIHelper.showShHouseDetail(_activity, item.getTitle(), item.getItemid());
        }
    }

    /**
     * Returning true consumes the long press after the base handling.
     */
    @Override
    public boolean onLongClick(View v) {
        super.onLongClick(v);
        return true;
    }


    @Override
    public void onApiSuccess(String url, String response) {
        // The rentUnsale branch requires the hosting activity to be a BaseHouseManageActivity.
        if (url.equals("mobile/api/delCollect.inc.php")) {
            try {
                JSONObject json = new JSONObject(response);
                // Only status 1 removes the checked beans and clears the check set before
                // redrawing; any other status, or a body that fails to parse, leaves the list
                // untouched.
                if (json.optInt("status") == 1) {
                    getData().removeAll(getCheckData());
                    getCheckData().clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.equals("mobile/api/rentUnsale.inc.php")) {
            ((BaseHouseManageActivity) _activity).refreshXiaJia();
        }
        // The base handler runs after either branch and for every other url.
        super.onApiSuccess(url, response);
    }
}
