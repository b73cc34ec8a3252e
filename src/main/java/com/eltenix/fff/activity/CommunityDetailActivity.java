/*
 * Shows the detail page of a residential community. onLayoutAfter sets the title and a share
 * button, creates one view holder per section container, and requests the community's data by the
 * id passed in the intent. onApiSuccess parses the reply into dataBean and binds every holder from
 * it. The share button reads the same dataBean, so sharing works only after a successful reply,
 * and finish reports follow changes from the bottom holder through RefreshCollectEvent.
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
import com.eltenix.fff.bean.CommunityDetailBean;
import com.eltenix.fff.evnet.RefreshCollectEvent;
import com.eltenix.fff.holder.CommunityDetailBottomHolder;
import com.eltenix.fff.holder.CommunityDetailInfoHolder;
import com.eltenix.fff.holder.CommunityDetailIntroHolder;
import com.eltenix.fff.holder.CommunityDetailRecommendHolder;
import com.eltenix.fff.holder.CommunityDetailSameHouseHolder;
import com.eltenix.fff.holder.HouseDetailBannerHolder;
import com.eltenix.fff.holder.HouseDetailMapHolder;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.MapViewFlContent;
import com.eltenix.fff.view.TitleView;

public class CommunityDetailActivity extends BaseActivity {


    public static final String BUNDLE_KEY_COMMUNITY_ID = "communityId";
    public static final String BUNDLE_KEY_COMMUNITY_TITLE = "title";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.flCommunityDetail)
    FrameLayout flCommunityDetail;
    @BindView(R.id.flCommunityIntro)
    FrameLayout flCommunityIntro;
    @BindView(R.id.flMap)
    MapViewFlContent flMap;
    @BindView(R.id.flSameCommunityHouse)
    FrameLayout flSameCommunityHouse;
    @BindView(R.id.flRecommend)
    FrameLayout flRecommend;
    @BindView(R.id.flBottomContent)
    FrameLayout flBottomContent;

    private HouseDetailBannerHolder bannerHolder;
    private CommunityDetailInfoHolder infoHolder;
    private CommunityDetailIntroHolder introHolder;
    private HouseDetailMapHolder mapHolder;
    private CommunityDetailSameHouseHolder sameHouseHolder;
    private CommunityDetailRecommendHolder recommendHolder;
    private CommunityDetailBottomHolder bottomHolder;
    private String title;
    private CommunityDetailBean.DataBean dataBean;

    @Override
    public void onBackPressed() {
        // When the video manager reports that it handled back by leaving full-window playback, the
        // page stays open; otherwise back closes it as usual.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void onLayoutAfter() {


        // Opening a community from another community page finishes the earlier page, so jumping
        // from one community to the next leaves only the newest detail page in the back stack. The
        // earlier page's finish override still runs and may send its follow event.
        BaseActivity preActivity = AppManager.getAppManager().getPreActivity();
        if (preActivity != null) {
            if (preActivity instanceof CommunityDetailActivity) {
                preActivity.finish();
            }
        }


        title = getIntentStr(BUNDLE_KEY_COMMUNITY_TITLE);
        if (TextUtils.isEmpty(title))
            title = "小区详情";

        // Sharing needs both a loaded dataBean and a non-empty wx_linkurl. A missing title, icon
        // or description falls back to the page title, the launcher icon and a fixed text, and the
        // share panel offers only WeChat and WeChat Moments.
        titleView.setTitle(title, true, false).setIvRight(R.mipmap.img_house_detail_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        infoHolder = new CommunityDetailInfoHolder(_activity, flCommunityDetail);
        introHolder = new CommunityDetailIntroHolder(_activity, flCommunityIntro);
        mapHolder = new HouseDetailMapHolder(_activity, flMap);
        sameHouseHolder = new CommunityDetailSameHouseHolder(_activity, flSameCommunityHouse);
        recommendHolder = new CommunityDetailRecommendHolder(_activity, flRecommend);
        // The id comes from the intent extra stored under BUNDLE_KEY_COMMUNITY_ID, and the reply
        // is handled in onApiSuccess.
        ApiImpl.getInstance().communityShow(getIntentStr(BUNDLE_KEY_COMMUNITY_ID), this);

        bottomHolder = new CommunityDetailBottomHolder(_activity, flBottomContent);


    }


    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Replies are told apart by their path; any other path is ignored here once the base class
        // has seen it.
        if ("mobile/api/communityShow.inc.php".equals(url)) {
            CommunityDetailBean bean = GsonUtil.toBean(data, CommunityDetailBean.class);
            // A reply that fails to parse or lacks data leaves every holder unbound and dataBean
            // unchanged, so the share button keeps asking for data.
            if (bean != null && bean.getData() != null) {
                this.dataBean = bean.getData();
                bannerHolder.bindData(CommunityDetailBean.convertToViewHouseBannerBeans(this.dataBean));
                infoHolder.bindData(CommunityDetailBean.convertToViewCommunityDetailInfoBean(this.dataBean));
                introHolder.bindData(CommunityDetailBean.convertToViewCommunityDetailIntroBean(this.dataBean));
                mapHolder.bindData(this.dataBean.getMap_x(), this.dataBean.getMap_y());
                // The same-house section gets the sale and rent lists along with the onSale and
                // renting values taken straight from the reply.
                sameHouseHolder.bindData(CommunityDetailBean.convertToSaleBeans(this.dataBean),
                        CommunityDetailBean.convertToRentBeans(this.dataBean), this.dataBean.getOnSale(), this.dataBean.getRenting());
                recommendHolder.bindData(CommunityDetailBean.convertToViewCommunityDetailRecommendBeans(this.dataBean));
                bottomHolder.bindData(this.dataBean.getIsfollow(), this.dataBean.getComfollow());

            }

        }

    }

    /**
     * 友盟分享监听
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
            // Any throwable without usable text after its last colon, including a null throwable
            // or an empty message, ends in the generic failure toast below.
            if (throwable != null) {
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    // Shows the text after the last colon. For example, "x: denied" yields
                    // "denied".
                    int index = throwable.getMessage().lastIndexOf(":");
                    if (index != -1) {
                        String errorMsg = throwable.getMessage().substring(index + 1).trim();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(errorMsg);
                            return;
                        }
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
    public void finish() {
        // The event is sent only when bottomHolder.isRequestService() is true; otherwise the page
        // closes without notifying anyone.
        if (bottomHolder.isRequestService()) {
            RefreshCollectEvent.getInstance().send("18");//这里发送收藏成功或取消收藏成功的通知
        }
        super.finish();
    }
}
