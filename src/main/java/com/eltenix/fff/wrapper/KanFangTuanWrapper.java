/*
 * Renders one KanFangTuanBean.DataBean.ListBean row: bindData fills the title, thumbnail, sign-up
 * period, order figure and remaining amount, then sets the sign-up button's look and enabled state
 * from the overdue flag and the amount. Both click listeners open KanFangTuanActivity with the
 * item's id, and the sign-up button also passes a scroll flag. The listeners read the item from a
 * field at click time.
 */
package com.eltenix.fff.wrapper;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.KanFangTuanActivity;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.KanFangTuanBean;
import com.eltenix.fff.util.DateUtil;
import com.eltenix.fff.util.ImageLoadUtil;

public class KanFangTuanWrapper extends BaseRecyclerViewWrapper<KanFangTuanBean.DataBean.ListBean> {

    /**
     * Holds the item bound last; the click listeners read this field when clicked, so they act on
     * whatever item this row shows now.
     */
    KanFangTuanBean.DataBean.ListBean item;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.baoming_time)
    TextView baomingTime;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @BindView(R.id.shengyuUnit)
    TextView shengyuUnit;
    @BindView(R.id.liji_baoming)
    TextView lijiBaoming;
    @BindView(R.id.chakan_qiangqing)
    TextView chakanQiangqing;

    public KanFangTuanWrapper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.kanfangtuan_list_item;
    }

    @Override
    public void bindData(int position) {

        item = getItem(position);

        title.setText(item.getTitle());
        ImageLoadUtil.load(_activity,image,item.getThumb());

        String time;
        // The period is built in up to three tries: both dates as "start - end"; if formatting
        // either one throws, only the end date after "至"; if that throws too, the fixed text
        // "长期有效".
        try{
            time = DateUtil.millisToString(item.getAddtime(),"yyyy-MM-dd") + " - " +
                    DateUtil.millisToString(item.getTotime(),"yyyy-MM-dd");
        }catch (RuntimeException e){
            try {
                time = "至" + DateUtil.millisToString(item.getTotime(),"yyyy-MM-dd");
            }catch (RuntimeException ee){
                time = "长期有效";
            }
        }

        baomingTime.setText("报名时间： "+time);

        day.setText(item.getOrders());
        // An empty amount shows "不限制" and hides the unit; otherwise the unit is made visible
        // again, which a recycled row needs if an earlier item hid it.
        if("".equals(item.getAmount())){
            shengyu.setText("不限制");
            shengyuUnit.setVisibility(View.GONE);
        }else{
            shengyuUnit.setVisibility(View.VISIBLE);
            shengyu.setText(item.getAmount());
        }

        // The button is disabled in the "活动结束" style when overdue is 1 or the amount is exactly
        // "0"; an empty amount does not count as zero here.
        if(item.getOverdue()==1 || item.getAmount().equals("0")){
            lijiBaoming.setBackgroundResource(R.mipmap.guoqi_bottom);
            lijiBaoming.setText("活动结束");
            lijiBaoming.setTextColor(Color.parseColor("#ffffff"));
            lijiBaoming.setEnabled(false);
        }else{
            lijiBaoming.setBackgroundResource(R.mipmap.tuijian_goufang);
            lijiBaoming.setText("立即报名");
            lijiBaoming.setTextColor(Color.parseColor("#e46731"));
            lijiBaoming.setEnabled(true);
        }

        lijiBaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(_activity, KanFangTuanActivity.class);
                detailIntent.putExtra("itemid", item.getItemid());
                // The "scroll" extra set to true is the only difference from the detail listener
                // below.
                detailIntent.putExtra("scroll", true);
                _activity.startActivity(detailIntent);
            }
        });

        chakanQiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(_activity, KanFangTuanActivity.class);
                detailIntent.putExtra("itemid", item.getItemid());
                _activity.startActivity(detailIntent);
            }
        });
    }

}
