/*
 * Shows the detail page for the house id passed in the intent. onLayoutAfter creates eight
 * holders, each owning one FrameLayout section, and requests saleShow. onApiSuccess converts the
 * response data into each holder's input and binds it. The map holder and GSYVideoManager follow
 * the activity's resume, pause and destroy callbacks, and the back key first leaves full-screen
 * video. The share button reads dataBean, so sharing works only after a response has arrived.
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
import com.eltenix.fff.bean.ShHouseDetailBean;
import com.eltenix.fff.evnet.RefreshCollectEvent;
import com.eltenix.fff.holder.FocusAndAskExpertHolder;
import com.eltenix.fff.holder.HouseDetailBannerHolder;
import com.eltenix.fff.holder.HouseDetailMapHolder;
import com.eltenix.fff.holder.ShCommunityIntroHolder;
import com.eltenix.fff.holder.ShHouseDetailInfoHolder;
import com.eltenix.fff.holder.ShRentHouseIntroHolder;
import com.eltenix.fff.holder.ShRentHouseRecommendHolder;
import com.eltenix.fff.holder.ShRentSameCommunityHouseHolder;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.MapViewFlContent;
import com.eltenix.fff.view.TitleView;

/**
 * 二手房详情
 */
public class ShHouseDetailActivity extends BaseActivity {

    /**
     * Intent extra keys. The house id is sent to saleShow, and the title is shown in the title bar
     * and used as the fallback share title.
     */
    public static final String BUNDLE_KEY_HOUSE_ID = "shHouseId";
    public static final String BUNDLE_KEY_HOUSE_TITLE = "title";

    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.flHouseDetail)
    FrameLayout flHouseDetail;
    @BindView(R.id.flHouseIntro)
    FrameLayout flHouseIntro;
    @BindView(R.id.flMap)
    MapViewFlContent flMap;
    @BindView(R.id.flCommunityIntro)
    FrameLayout flCommunityIntro;
    @BindView(R.id.flSameCommunityHouse)
    FrameLayout flSameCommunityHouse;
    @BindView(R.id.flRecommend)
    FrameLayout flRecommend;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flBottomContent)
    FrameLayout flBottomContent;

    private HouseDetailBannerHolder bannerHolder;
    private ShHouseDetailInfoHolder detailInfoHolder;
    private ShRentHouseIntroHolder houseIntroHolder;
    private HouseDetailMapHolder mapHolder;
    private ShCommunityIntroHolder communityIntroHolder;
    private ShRentSameCommunityHouseHolder sameCommunityHouseHolder;
    private ShRentHouseRecommendHolder recommendHolder;
    private FocusAndAskExpertHolder expertHolder;

    private String title;
    /**
     * Stays null until a saleShow response with data arrives. The share click checks it before
     * building the share content.
     */
    private ShHouseDetailBean.DataBean dataBean;

    @Override
    public void onResume() {
        super.onResume();
        // mapHolder is assigned in onLayoutAfter, so these lifecycle calls rely on that having run
        // before onResume, onPause and onDestroy.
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
        super.onDestroy();
        mapHolder.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // While a video is in full-screen, back only leaves full-screen and the page stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_house_detail;
    }

    @Override
    protected void onLayoutAfter() {
        // Finishes the previous activity when it is also a house detail page, so two detail pages
        // never sit directly on top of each other. Only the immediate predecessor is checked.
        BaseActivity activity = AppManager.getAppManager().getPreActivity();
        if (activity != null && activity instanceof ShHouseDetailActivity) {
            activity.finish();
        }
        title = getIntentStr(BUNDLE_KEY_HOUSE_TITLE);
        if (TextUtils.isEmpty(title)) {
            // The default title applies when the extra is missing or empty.
            title = "二手房详情";
        }
        titleView.setTitle(title, true, false)
                .setIvRight(R.mipmap.img_house_detail_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean != null) {
                            // Without a link there is nothing to share. Otherwise the title falls
                            // back to the page title, the thumbnail to the launcher icon and the
                            // description to a fixed text. Only WeChat and WeChat Moments are
                            // offered as targets.
                            if (TextUtils.isEmpty(dataBean.getWx_linkurl())) {
                                ToastUtil.showToast("该界面没有分享数据");
                            } else {
                                UMWeb web = new UMWeb(dataBean.getWx_linkurl());
                                web.setTitle(TextUtils.isEmpty(dataBean.getWx_title())? title : dataBean.getWx_title());
                                if (TextUtils.isEmpty(dataBean.getWx_icon())) {
                                    web.setThumb(new UMImage(_activity, R.mipmap.ic_launcher));
                                } else {
                                    web.setThumb(new UMImage(_activity, dataBean.getWx_icon()));
                                }
                                web.setDescription(TextUtils.isEmpty(dataBean.getWx_description())? "暂无描述" : dataBean.getWx_description());
                                new ShareAction(_activity).withMedia(web)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umShareListener).open();
                            }
                        } else {
                            ToastUtil.showToast("需请求到数据才能分享");
                        }
                    }
                });
        bannerHolder = new HouseDetailBannerHolder(_activity, flBanner);
        detailInfoHolder = new ShHouseDetailInfoHolder(_activity, flHouseDetail);
        houseIntroHolder = new ShRentHouseIntroHolder(_activity, flHouseIntro);
        mapHolder = new HouseDetailMapHolder(_activity, flMap);
        communityIntroHolder = new ShCommunityIntroHolder(_activity, flCommunityIntro);
        sameCommunityHouseHolder = new ShRentSameCommunityHouseHolder(_activity, flSameCommunityHouse);
        recommendHolder = new ShRentHouseRecommendHolder(_activity, flRecommend);
        expertHolder = new FocusAndAskExpertHolder(_activity, flBottomContent);

        // The response arrives in onApiSuccess, which binds every section.
        ApiImpl.getInstance().saleShow(getIntentStr(BUNDLE_KEY_HOUSE_ID), this);
    }

    @Override
    public void onApiSuccess(String api, String data) {
        super.onApiSuccess(api, data);
        if ("mobile/api/saleShow.inc.php".equals(api)) {
            ShHouseDetailBean bean = GsonUtil.toBean(data, ShHouseDetailBean.class);
            // When parsing fails or data is null, nothing is bound and dataBean keeps its previous
            // value, so a first failure leaves sharing disabled.
            if (bean != null && bean.getData() != null) {
                dataBean = bean.getData();
                bannerHolder.bindData(ShHouseDetailBean.convertToViewHouseBannerBeans(dataBean));
                detailInfoHolder.bindData(ShHouseDetailBean.convertToViewShHouseDetailBean(dataBean));
                houseIntroHolder.bindData(ShHouseDetailBean.convertToViewShRentHouseIntroBean(dataBean));
                mapHolder.bindData(dataBean.getMap_x(), dataBean.getMap_y());
                communityIntroHolder.bindData(ShHouseDetailBean.convertToViewShCommunityIntroBean(dataBean));
                // The second argument is the house id of item, or "" when item is missing.
                if (bean.getData().getItem() != null) {
                    sameCommunityHouseHolder.bindData(ShHouseDetailBean.convertToHouseBeans(dataBean), bean.getData().getItem().getHouseid());
                } else {
                    sameCommunityHouseHolder.bindData(ShHouseDetailBean.convertToHouseBeans(dataBean), "");
                }
                recommendHolder.bindData(ShHouseDetailBean.convertToRecommendHouseBeans(dataBean));
                // The contact number passed to the bottom holder is the member's mobile if
                // present, otherwise the telephone, otherwise "".
                if (dataBean.getMember() != null) {
                    if (!TextUtils.isEmpty(dataBean.getMember().getMobile())) {
                        expertHolder.bindData(dataBean.getIsfollow(), dataBean.getSalefollow(), dataBean.getMember().getMobile());
                    } else {
                        if (!TextUtils.isEmpty(dataBean.getMember().getTelephone())) {
                            expertHolder.bindData(dataBean.getIsfollow(), dataBean.getSalefollow(), dataBean.getMember().getTelephone());
                        } else {
                            expertHolder.bindData(dataBean.getIsfollow(), dataBean.getSalefollow(), "");
                        }
                    }
                } else {
                    expertHolder.bindData(dataBean.getIsfollow(), dataBean.getSalefollow(), "");
                }
            }
        }
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                // The text after the last ':' is shown. For example, "x:2008" shows "2008". A
                // message without ':' falls through to the generic toast.
                int index = throwable.getMessage().lastIndexOf(":");
                if (index != -1) {
                    String errorMsg = throwable.getMessage().substring(index + 1).trim();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.showToast(errorMsg);
                        return;
                    }
                }
            }
            // Reached when there is no throwable or message, no ':' in the message, or only blank
            // text after the last ':'.
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void finish() {
        // Sends the "5" event only when the bottom holder reports a service request. The event is
        // sent before super.finish() for every finish, including the one triggered from a newer
        // detail page.
        if (expertHolder.isRequestService()) {
            RefreshCollectEvent.getInstance().send("5");
        }
        super.finish();
    }
}
