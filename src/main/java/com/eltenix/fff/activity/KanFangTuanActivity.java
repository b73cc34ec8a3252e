/*
 * Shows the details of one item and its linked house, and lets the user sign up for it. Setup
 * posts the item id to the groupShow endpoint. onApiSuccess parses that reply into the bean field
 * and fills the views. The share and house-detail click handlers read the same bean, so they only
 * act once a reply has arrived. The sign-up button posts the form to groupEnroll. A status of 1
 * clears the form, re-requests the details through the shared map field so the button state
 * refreshes, and sends a RecommendSuccessEvent.
 */
package com.eltenix.fff.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.KanFangTuanDetailsBean;
import com.eltenix.fff.evnet.RecommendSuccessEvent;
import com.eltenix.fff.util.DateUtil;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.TitleView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KanFangTuanActivity extends BaseActivity {

    @BindView(R.id.title1)
    TitleView title1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.baoming_time)
    TextView baomingTime;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.renshu)
    TextView renshu;
    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.jiege)
    TextView jiege;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.loupan_tv1)
    TextView loupanTv1;
    @BindView(R.id.loupan_tv2)
    TextView loupanTv2;
    @BindView(R.id.loupan_tv3)
    TextView loupanTv3;
    @BindView(R.id.loupan_tv4)
    TextView loupanTv4;
    @BindView(R.id.loupan_tv5)
    TextView loupanTv5;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.liuyan)
    EditText liuyan;
    @BindView(R.id.liji_baoming)
    TextView lijiBaoming;
    @BindView(R.id.activity_details)
    TextView activityDetails;
    @BindView(R.id.zixun_phone)
    TextView zixunPhone;
    @BindView(R.id.lay_house_details)
    LinearLayout layHouseDetails;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.woyao_baoming)
    TextView woyaoBaoming;
    /**
     * Item id from the launching intent. It is sent with both the details and the sign-up request,
     * and kept so the details can be requested again after signing up.
     */
    String itemid;
    /**
     * Read from the "scroll" intent extra and false when absent. When true, every details reply
     * scrolls the page down to y = 650 pixels.
     */
    private boolean isScroll;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_kanfang_details;
    }

    @Override
    protected void onLayoutAfter() {
        itemid = getIntentStr("itemid");
        isScroll = getIntent().getBooleanExtra("scroll", false);
        // Every request to either endpoint carries moduleid 15 alongside the item id.
        map.put("moduleid", 15);
        map.put("itemid", itemid);
        // The reply comes back to onApiSuccess with this same path as url, which is how it is told
        // apart from the sign-up reply.
        ApiImpl.getInstance().post("mobile/api/groupShow.inc.php", map, this);

        lijiBaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact empty string is refused, so a name or phone made of spaces still
                // passes, and the phone format is not checked here.
                if (name.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入姓名");
                } else if (phone.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    // A separate map is built so the shared map field used for the details request
                    // is left as it is. The message may be empty.
                    Map<String, Object> mao = new HashMap<String, Object>();
                    mao.put("moduleid", 15);
                    mao.put("itemid", itemid);
                    mao.put("truename", name.getText().toString());
                    mao.put("mobile", phone.getText().toString());
                    mao.put("note", liuyan.getText().toString());
                    ApiImpl.getInstance().post("mobile/api/groupEnroll.inc.php", mao, KanFangTuanActivity.this);
                }
            }
        });
        layHouseDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every link down to the house is checked, so a tap before the first reply
                // arrives, or on a reply with no house, does nothing.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null
                        && bean.getData().getList().getHouse() != null) {
                    UIHelper.showNewHouseDetail(_activity, bean.getData().getList().getHouse().getTitle(),
                            bean.getData().getList().getHouse().getItemid());
                }
            }
        });

        // The right-hand icon shares the item using the wx_ fields of the last details reply.
        title1.setTitle("看房团详情",true,false)
                .setIvRight(R.mipmap.img_house_detail_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean != null) {
                            // Without wx_linkurl there is nothing to share, so the share sheet is
                            // not opened.
                            if (TextUtils.isEmpty(bean.getData().getWx_linkurl())) {
                                ToastUtil.showToast("该界面没有分享数据");
                            } else {
                                UMWeb umWeb = new UMWeb(bean.getData().getWx_linkurl());
                                // 标题
                                umWeb.setTitle(TextUtils.isEmpty(bean.getData().getWx_title()) ?
                                        bean.getData().getList().getTitle() : bean.getData().getWx_title());
                                // 缩略图
                                if (TextUtils.isEmpty(bean.getData().getWx_icon())) {
                                    // Falls back to the app launcher icon when no wx_icon URL is
                                    // given.
                                    umWeb.setThumb(new UMImage(_activity, R.mipmap.ic_launcher));
                                } else {
                                    umWeb.setThumb(new UMImage(_activity, bean.getData().getWx_icon()));
                                }
                                // 描述
                                umWeb.setDescription(bean.getData().getWx_description());
                                // Only the two WEIXIN targets are offered, and outcomes go to
                                // umShareListener.
                                new ShareAction(_activity)
                                        .withMedia(umWeb)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umShareListener)
                                        .open();
                            }
                        } else {
                            ToastUtil.showToast("需请求到数据才能分享");
                        }
                    }
                });
    }

    /**
     * Start, result and cancel only log. Only an error shows a toast to the user.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            LogUtils.d("");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            LogUtils.d("");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                // Only the text after the last colon is shown: "share failed: denied" gives "denied". A
                // message without a colon gets the generic failure toast.
                int index = throwable.getMessage().lastIndexOf(":");
                if (index != -1) {
                    String errorMsg = throwable.getMessage().substring(index + 1).trim();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.showToast(errorMsg);
                        return;
                    }
                }
            }
            // Reached for a null error, an empty message, a message with no colon, or a message
            // with nothing but spaces after its last colon.
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            LogUtils.d("");
        }
    };
    /**
     * Last parsed details reply. It is null until the first groupShow reply and is replaced by
     * each later one, such as the refresh after signing up.
     */
    private KanFangTuanDetailsBean bean;

    /**
     * Both requests report here, and url picks the branch. super is called after either branch.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        if (url.equals("mobile/api/groupShow.inc.php")) {
            if (isScroll) {
                scrollView.scrollTo(0, 650);
            }
            bean = new Gson().fromJson(data, KanFangTuanDetailsBean.class);
            title.setText(bean.getData().getList().getTitle());
            String time;
            // The date text falls back in steps. If either time fails to format, only the end time
            // is tried, as "至" followed by yyyy-MM-dd. If that also throws, the fixed long-term
            // text is used. Two valid times give "yyyy-MM-dd - yyyy-MM-dd".
            try {
                time = DateUtil.millisToString(bean.getData().getList().getAddtime(),"yyyy-MM-dd")
                        + " - " + DateUtil.millisToString(bean.getData().getList().getTotime(),"yyyy-MM-dd");
            } catch (RuntimeException e) {
                try {
                    time = "至" + DateUtil.millisToString(bean.getData().getList().getTotime(),"yyyy-MM-dd");
                }catch (RuntimeException e1) {
                    time = "长期有效";
                }
            }
            baomingTime.setText("报名时间： " + time);
            renshu.setText(bean.getData().getList().getOrders());
            ImageLoadUtil.load(_activity, image, bean.getData().getList().getHouse().getThumb());
            houseName.setText(bean.getData().getList().getHouse().getTitle());
            loupanTv1.setText("楼盘特点： " + bean.getData().getList().getHouse().getTedian());
            loupanTv2.setText("开盘时间： " + bean.getData().getList().getHouse().getSelltime());
            loupanTv3.setText("建筑类型： " + bean.getData().getList().getHouse().getBuildtype());
            loupanTv4.setText("预 售 字： " + bean.getData().getList().getHouse().getPresell_license());
            loupanTv5.setText("楼盘地址： " + bean.getData().getList().getHouse().getSell_address());
            // A price string of exactly "0" shows as undecided. Otherwise a price_sta of "1" gives
            // a per-square-metre price, and any other value, null included, gives a per-unit
            // price. For example, price 12000 with price_sta "1" shows "12000元/㎡".
            if (bean.getData().getList().getHouse().getPrice().equals("0")) {
                jiege.setText("待定");
            } else {
                if ("1".equals(bean.getData().getList().getHouse().getPrice_sta())) {
                    jiege.setText(bean.getData().getList().getHouse().getPrice() + "元/㎡");
                } else {
                    jiege.setText(bean.getData().getList().getHouse().getPrice() + "万/套");
                }
            }
            // Sign-up closes when overdue is 1 or amount is the string "0". The else branch
            // re-enables the button because a refreshed reply can change these values.
            if (bean.getData().getList().getOverdue() == 1 || "0".equals(bean.getData().getList().getAmount())) {
                lijiBaoming.setEnabled(false);
                lijiBaoming.setBackgroundResource(R.drawable.shape_guoqi_buttom);
                lijiBaoming.setText("活动结束");
            } else {
                lijiBaoming.setEnabled(true);
                lijiBaoming.setBackgroundResource(R.drawable.bg_submit_comment_and_qa_button);
                lijiBaoming.setText("立即报名");
            }
            zixunPhone.setText("咨询电话: " + bean.getData().getList().getTphone());
            // Only the exact empty string gets the placeholder text.
            activityDetails.setText("".equals(bean.getData().getList().getContent()) ? "暂无详情" : bean.getData().getList().getContent());
        } else if (url.equals("mobile/api/groupEnroll.inc.php")) {
            try {
                JSONObject object = new JSONObject(data);
                // A status other than 1 does nothing and keeps the form. A missing status counts
                // as 0 through optInt.
                if (object.optInt("status") == 1) {
                    ToastUtil.showToast("报名成功");
                    name.setText("");
                    phone.setText("");
                    liuyan.setText("");
                    // The shared map is cleared and refilled before the repost, so the refresh
                    // sends the same two keys as the first request.
                    map.clear();
                    map.put("moduleid", 15);
                    map.put("itemid", itemid);
                    ApiImpl.getInstance().post("mobile/api/groupShow.inc.php", map, this);
                    RecommendSuccessEvent.getInstance().send();
                }
            } catch (JSONException e) {
                // An unparseable sign-up reply is only printed, and the user sees no message.
                e.printStackTrace();
            }
        }
        super.onApiSuccess(url, data);
    }

    /**
     * Parameters for the details request, shared by setup and by the refresh after signing up.
     */
    Map<String, Object> map = new HashMap<String, Object>();
}
