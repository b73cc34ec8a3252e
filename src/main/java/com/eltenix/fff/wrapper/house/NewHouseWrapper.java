/*
 * Binds one new-development listing into a recycled list row, opens its detail screen on tap, and
 * deletes it from favourites after a confirmed long press. bindData stores the row's bean in item,
 * which onClick and the dialog's confirm listener use later. A confirmed delete adds item to the
 * check set and posts delCollect with this wrapper as callback. onApiSuccess then removes the
 * checked beans from the list data when the reply's status is 1.
 */
package com.eltenix.fff.wrapper.house;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.NewHouseBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ConfirmDialog;
import com.eltenix.fff.view.MultiShapeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseWrapper extends BaseRecyclerViewWrapper<NewHouseBean.DataBean.ListBean> {


    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.houseAddress)
    TextView houseAddress;
    @BindView(R.id.housePriceUnit)
    TextView housePriceUnit;
    @BindView(R.id.housePrice)
    TextView housePrice;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.houseTv1)
    TextView houseTv1;
    @BindView(R.id.image)
    MultiShapeView image;
    @BindView(R.id.img_collect)
    ImageView imgCollect;

    public NewHouseWrapper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.new_house_item;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        if ("collect".equals(tag)){
            imgCollect.setVisibility(View.VISIBLE);
        }else {
            imgCollect.setVisibility(View.GONE);
        }
        ImageLoadUtil.load(_activity, image, item.getThumb());
        houseName.setText(item.getTitle());
        // A price_sta of "1" selects the per-square-metre unit and "0" the per-unit one; any other
        // value leaves the unit text unchanged.
        if ("1".equals(item.getPrice_sta())) {
            housePriceUnit.setText("元/㎡");
        } else if ("0".equals(item.getPrice_sta())) {
            housePriceUnit.setText("万/套");

        }
        // A price of "0" blanks and hides the unit (INVISIBLE keeps its space) and shows "待定"; the
        // else branch restores visibility for recycled rows.
        if (item.getPrice().equals("0")) {
            housePriceUnit.setText("");
            housePriceUnit.setVisibility(View.INVISIBLE);
            housePrice.setText("待定");
        } else {
            housePriceUnit.setVisibility(View.VISIBLE);

            housePrice.setText(getItem(position).getPrice());
        }
        houseAddress.setText(item.getArea());
        // An empty presell_license shows the placeholder text instead.
        houseTv1.setText(item.getPresell_license().equals("") ? "暂无预售字" : item.getPresell_license());
        List<NewHouseBean.DataBean.ListBean.CatnameBean> type = item.getCatname();
        // Clearing first keeps recycled rows from piling up chips. With three categories, i runs 0
        // to 2 and only the middle chip takes the second colour pair; with eight, only the first
        // five are shown.
        layType.removeAllViews();
        // at most five tags, alternating blue and green
        for (int i = 0; i < (type.size() < 5 ? type.size() : 5); i++) {
            TextView textView = new TextView(_activity);
            textView.setText(type.get(i).getValue());
            textView.setTextSize(11);
            textView.setTextColor(i % 2 == 0 ? Color.parseColor("#4da0ff") : Color.parseColor("#25bfa7"));
            textView.setBackgroundColor(i % 2 == 0 ? Color.parseColor("#334da0ff") : Color.parseColor("#3325bfa7"));
            textView.setPadding(7, 1, 7, 1);
            layType.addView(textView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.setMargins(0, 0, 15, 0);
            textView.setLayoutParams(lp);
        }
        // Row selection follows membership in the adapter's check set and is reset on every bind.
        if (adapter.getCheckData().contains(item)) {
            root.setSelected(true);
        } else {
            root.setSelected(false);
        }
    }

    /**
     * Bean of the position bound last, read by the click and dialog listeners.
     */
    private NewHouseBean.DataBean.ListBean item;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        UIHelper.showNewHouseDetail(_activity, item.getTitle(), item.getItemid());
    }

    /**
     * Returns true to consume the long press once the dialog is shown.
     */
    @Override
    public boolean onLongClick(View v) {
        super.onLongClick(v);
        ConfirmDialog.getInstance(_activity)
                .render("是否确定要删除此条收藏?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCheckData().add(item);
                        // The shared request map is cleared so that no parameters from an earlier
                        // request go out with the fixed delete fields.
                        map.clear();
                        map.put("moduleid", "6");
                        map.put("itemid", item.getItemid());
                        map.put("field", "follow1");
                        map.put("tme", "cancel");
                        map.put("fm", "aj");
                        ApiImpl.getInstance().post("mobile/api/delCollect.inc.php", map, NewHouseWrapper.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel dismisses the dialog, empties the adapter's check set and
                        // redraws, so no row stays selected.
                        ConfirmDialog.getInstance(_activity)
                                .dismiss();
                        adapter.getCheckData().clear();
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onApiSuccess(String url, String response) {
        if (url.equals("mobile/api/delCollect.inc.php")) {
            try {
                JSONObject json = new JSONObject(response);
                // A non-1 status, or a body that fails to parse, leaves the list and check set
                // unchanged; the base handler runs afterwards for every url.
                if (json.optInt("status") == 1) {
                    getData().removeAll(getCheckData());
                    getCheckData().clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onApiSuccess(url, response);
    }

}
