/*
 * Shows one rental listing's detail screen, built from a series of section holders that each own a
 * frame in the layout. onLayoutAfter sets up the title bar with its share button, creates every
 * holder and starts the rentShow request. onApiSuccess then parses the reply, keeps its data and
 * feeds a converted view of it to each holder. The share button, lifecycle calls and finish all
 * use this shared state: the loaded data, the map holder and the expert holder.
 */
package com.eltenix.fff.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.RentHouseDetailBean;
import com.eltenix.fff.evnet.RefreshCollectEvent;
import com.eltenix.fff.holder.FocusAndAskExpertHolder;
import com.eltenix.fff.holder.HouseDetailBannerHolder;
import com.eltenix.fff.holder.HouseDetailMapHolder;
import com.eltenix.fff.holder.RentHouseDetailInfoHolder;
import com.eltenix.fff.holder.ShRentHouseIntroHolder;
import com.eltenix.fff.holder.ShRentHouseRecommendHolder;
import com.eltenix.fff.holder.ShRentSameCommunityHouseHolder;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.MapViewFlContent;
import com.eltenix.fff.view.TitleView;

/**
 * 租房——》租房详情
 */
public class RentHouseDetailActivity extends BaseActivity {
    /**
     * Intent extra holding the listing id sent in the rentShow request.
     */
    public static final String BUNDLE_KEY_HOUSE_ID = "rentHouseId";
    /**
     * Intent extra for the title bar text; a missing or empty value falls back to the default
     * detail title.
     */
    public static final String BUNDLE_KEY_HOUSE_TITLE = "title";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.flHouseDetail)
    FrameLayout flHouseDetail;
    @BindView(R.id.flHouseIntro)
    FrameLayout flHouseIntro;
    @BindView(R.id.flMap)
    MapViewFlContent flMap;
    @BindView(R.id.flSameCommunityHouse)
    FrameLayout flSameCommunityHouse;
    @BindView(R.id.flRecommend)
    FrameLayout flRecommend;
    @BindView(R.id.flBottomContent)
    FrameLayout flBottomContent;
    /**
     * Holders stay null until onLayoutAfter creates them, and are filled only when a rentShow
     * reply carries data.
     */
    private HouseDetailBannerHolder bannerHolder;
    private RentHouseDetailInfoHolder infoHolder;
    private ShRentHouseIntroHolder introHolder;
    private HouseDetailMapHolder mapHolder;
    private ShRentSameCommunityHouseHolder communityHouseHolder;
    private ShRentHouseRecommendHolder recommendHolder;
    private FocusAndAskExpertHolder expertHolder;
    /**
     * Shown in the title bar and used as the share title when the reply has no share title.
     */
    private String title;
    /**
     * Null until a rentShow reply with data arrives; the share button refuses to share while it is
     * null.
     */
    private RentHouseDetailBean.DataBean dataBean;
    /**
     * Receives the share outcome; only the error callback reacts, with a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A null throwable or empty message skips straight to the generic failure toast.
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                // The toast shows the text after the last colon, e.g. "x: y" shows "y".
                int index = throwable.getMessage().lastIndexOf(":");
                // With no colon, or only blank text after the last one (for example "fail: "), the
                // generic failure toast is shown instead.
                if (index != -1) {
                    String errorMsg = throwable.getMessage().substring(index + 1).trim();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.showToast(errorMsg);
                        return;
                    }
                }
            }
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onLayoutAfter having created mapHolder before the first resume; the map
        // follows the activity's resume and pause.
        mapHolder.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapHolder.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the map is destroyed and every video player is released, so no
        // playback outlives the screen.
        super.onDestroy();
        mapHolder.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // While a video is full screen, back only leaves full screen; the activity closes on a
        // later press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_rent_house_detail;
    }

    @Override
    protected void onLayoutAfter() {
        // When the activity just below is another rental detail screen, it is finished. Opening a
        // detail from a detail therefore replaces the older one in the back stack instead of
        // stacking them.
        BaseActivity preActivity = AppManager.getAppManager().getPreActivity();
        if (preActivity != null && preActivity instanceof RentHouseDetailActivity) {//finish上个页面
            preActivity.finish();
        }

        title = getIntentStr(BUNDLE_KEY_HOUSE_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = "租房详情";
        }
        //分享按钮
        titleView.setTitle(title, true, false).setIvRight(R.mipmap.img_house_detail_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs loaded data with a share link. The title falls back to the page
                // title, the thumbnail to the launcher icon, and the description to a fixed
                // placeholder.
                if (dataBean != null) {
                    if (TextUtils.isEmpty(dataBean.getWx_linkurl())) {
                        ToastUtil.showToast("该界面没有分享数据");
                    } else {
                        UMWeb web = new UMWeb(dataBean.getWx_linkurl());
                        web.setTitle(TextUtils.isEmpty(dataBean.getWx_title()) ? title : dataBean.getWx_title());
                        if (TextUtils.isEmpty(dataBean.getWx_icon())) {
                            web.setThumb(new UMImage(_activity, R.mipmap.ic_launcher));
                        } else {
                            web.setThumb(new UMImage(_activity, dataBean.getWx_icon()));
                        }
                        web.setDescription(TextUtils.isEmpty(dataBean.getWx_description()) ? "暂无描述" : dataBean.getWx_description());
                        // The share panel offers only WeChat chat and Moments, and results go to
                        // umShareListener.
                        new ShareAction(_activity).withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .open();
                    }
                } else {
                    ToastUtil.showToast("需请求到数据才能分享");
                }
            }
        });
        // Holders must exist before the request goes out, because onApiSuccess and onResume call
        // into them.
        bannerHolder = new HouseDetailBannerHolder(_activity, flBanner);
        infoHolder = new RentHouseDetailInfoHolder(_activity, flHouseDetail);
        introHolder = new ShRentHouseIntroHolder(_activity, flHouseIntro);
        mapHolder = new HouseDetailMapHolder(_activity, flMap);
        communityHouseHolder = new ShRentSameCommunityHouseHolder(_activity, flSameCommunityHouse);
        recommendHolder = new ShRentHouseRecommendHolder(_activity, flRecommend);
        expertHolder = new FocusAndAskExpertHolder(_activity, flBottomContent);

        // Passes this activity as the callback, so the reply arrives in onApiSuccess.
        ApiImpl.getInstance().rentShow(getIntentStr(BUNDLE_KEY_HOUSE_ID), this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Replies for other urls are ignored here.
        if ("mobile/api/rentShow.inc.php".equals(url)) {
            RentHouseDetailBean bean = GsonUtil.toBean(data, RentHouseDetailBean.class);
            // An unparseable reply or one without data leaves dataBean and every section
            // unchanged.
            if (bean == null || bean.getData() == null) {
                return;
            }
            dataBean = bean.getData();
            //banner
            bannerHolder.bindData(RentHouseDetailBean.convertToViewHouseBannerBeans(dataBean));
            //房源信息
            infoHolder.bindData(RentHouseDetailBean.convertToViewRentHouseDetailBean(dataBean));
            //房源介绍
            introHolder.bindData(RentHouseDetailBean.convertToViewShRentHouseIntroBean(dataBean));
            //地图
            mapHolder.bindData(dataBean.getMap_x(), dataBean.getMap_y());
            //同小区房源
            if (bean.getData().getItem() != null) {
                // The same-community list gets the item's house id, or an empty id when the reply
                // has no item.
                communityHouseHolder.bindData(RentHouseDetailBean.convertToHouseBeans(dataBean), bean.getData().getItem().getHouseid());
            } else {
                communityHouseHolder.bindData(RentHouseDetailBean.convertToHouseBeans(dataBean), "");
            }
            //推荐房源
            recommendHolder.bindData(RentHouseDetailBean.convertToRecommendHouseBeans(dataBean));
            //关注，问专家
            if (dataBean.getMember() != null) {
                // The contact number chosen is the member's mobile if set, then the telephone,
                // else empty; a missing member also gives empty.
                if (!TextUtils.isEmpty(dataBean.getMember().getMobile())) {
                    expertHolder.bindData(dataBean.getIsfollow(),
                            dataBean.getRentfollow(),
                            dataBean.getMember().getMobile());
                } else if (!TextUtils.isEmpty(dataBean.getMember().getTelephone())) {
                    expertHolder.bindData(dataBean.getIsfollow(),
                            dataBean.getRentfollow(),
                            dataBean.getMember().getTelephone());
                } else {
                    expertHolder.bindData(dataBean.getIsfollow(),
                            dataBean.getRentfollow(),
                            "");
                }

            } else {
                expertHolder.bindData(dataBean.getIsfollow(),
                        dataBean.getRentfollow(),
                        "");
            }
        }
    }

    @Override
    public void finish() {
        // If the expert holder has made a service request, a refresh event with "7" goes out
        // before the screen closes.
        if (expertHolder.isRequestService()) {
            RefreshCollectEvent.getInstance().send("7");
        }
        super.finish();
    }
}
