/*
 * Renders one distribution listing: image, title, commission, market price, three counters,
 * opening time, location, and a remaining-time block. Prices of "0" and empty commissions fall
 * back to a placeholder text. The remaining time is shown as three separate number fields when it
 * splits into exactly three digit groups, and as raw text otherwise. The row and two buttons open
 * three different screens for the listing.
 */
package com.eltenix.fff.wrapper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.FenXiaoBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;

public class FenXiaoWrapper extends BaseRecyclerViewWrapper<FenXiaoBean.DataBean.ItemBean>{

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yongjin)
    TextView yongjin;
    @BindView(R.id.shichangjia)
    TextView shichangjia;
    @BindView(R.id.tao)
    TextView tao;
    @BindView(R.id.tj_renshu)
    TextView tjRenshu;
    @BindView(R.id.wy_renshu)
    TextView wyRenshu;
    @BindView(R.id.create_house_date)
    TextView createHouseDate;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.fen)
    TextView fen;

    /**
     * Most recently bound listing. The click listeners read this field when clicked, not a
     * captured copy, so they act on whatever item was bound last to this wrapper.
     */
    FenXiaoBean.DataBean.ItemBean item;
    @BindView(R.id.buguoqi)
    TextView buguoqi;
    @BindView(R.id.lay_date)
    LinearLayout layDate;
    @BindView(R.id.tuijian_goufang)
    TextView tuijianGoufang;
    @BindView(R.id.woyao_goufang)
    TextView woyaoGoufang;

    public FenXiaoWrapper(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.fenxiao_list_item;
    }

    @Override
    public void bindData(int position) {
       item = getItem(position);
        title.setText(item.getTitle());
        ImageLoadUtil.load(_activity,image,item.getThumb());
        // An empty commission string shows the placeholder 待定 instead. getYongjin must not return
        // null, or equals throws.
        yongjin.setText("赚佣金："+(item.getYongjin().equals("")?"待定":item.getYongjin()));
        // Exactly "0" shows the placeholder; any other string, including an empty one, is printed
        // with a unit.
        if (item.getPrice().equals("0")){
            shichangjia.setText("市场价： 待定");
        }else {
            // Price_sta "1" selects a per-square-metre price (元/㎡); any other value selects a
            // per-unit total (万/套).
            if (item.getPrice_sta().equals("1")) {
                shichangjia.setText("市场价：" + item.getPrice() + "元/㎡");
            } else {
                shichangjia.setText("市场价：" + item.getPrice() + "万/套");
            }
        }
        tao.setText(item.getStar4());
        tjRenshu.setText(item.getStar0());
        wyRenshu.setText(item.getStar1());
        createHouseDate.setText("开盘时间："+item.getSelltime());
        location.setText("楼盘位置："+item.getArea());
        // Splits on every non-digit character; Java's split drops trailing empty strings. For
        // example, "3d12h30m" gives ["3","12","30"] and fills the three number fields.
        String[] items = item.getTotime().split("\\D");
        if (items.length == 3){
            buguoqi.setVisibility(View.GONE);
            layDate.setVisibility(View.VISIBLE);
            day.setText(items[0]);
            time.setText(items[1]);
            fen.setText(items[2]);
        }else {
            buguoqi.setVisibility(View.VISIBLE);
            layDate.setVisibility(View.GONE);
            buguoqi.setText(item.getTotime());
        }

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showDistributionDetail(_activity,item.getTitle(),item.getItemid());
            }
        });
        tuijianGoufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two calls, this one takes the item id before the title.
                UIHelper.showRecommendHouse(_activity,item.getItemid(),item.getTitle());
            }
        });
        woyaoGoufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showNewHouseDetail(_activity,item.getTitle(),item.getItemid());
            }
        });
    }

}
