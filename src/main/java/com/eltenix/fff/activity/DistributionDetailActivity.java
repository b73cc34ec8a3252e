/*
 * Shows one distribution listing. After the layout is ready it builds six holders over the bound
 * containers and requests the detail for the id passed in the intent. When the response for the
 * detail URL parses with non-null data, it fills each holder. The parsed bean is kept in
 * detailBean, which the share button reads to build a web share for the WEIXIN and WEIXIN_CIRCLE
 * targets; until such a response arrives the button only shows a toast. The map holder is driven
 * by the activity's resume, pause and destroy callbacks, which rely on mapHolder having been
 * created in onLayoutAfter.
 */
package com.eltenix.fff.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.DistributionDetailBean;
import com.eltenix.fff.holder.DistributionBottomHolder;
import com.eltenix.fff.holder.DistributionDetailHolder;
import com.eltenix.fff.holder.DistributionInfoHolder;
import com.eltenix.fff.holder.DistributionRecommendReasonHolder;
import com.eltenix.fff.holder.HouseDetailBannerHolder;
import com.eltenix.fff.holder.HouseDetailMapHolder;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.MapViewFlContent;
import com.eltenix.fff.view.TitleView;

public class DistributionDetailActivity extends BaseActivity{

    /**
     * Intent key for the id sent with the fenxiaoDetail request in onLayoutAfter.
     */
    public static final String BUNDLE_KEY_DISTRIBUTION_ID="distributionId";
    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.flDistributionDetail)
    FrameLayout flDistributionDetail;
    @BindView(R.id.flMap)
    MapViewFlContent flMap;
    @BindView(R.id.flDistributionInfo)
    FrameLayout flDistributionInfo;
    @BindView(R.id.flRecommendReason)
    FrameLayout flRecommendReason;
    @BindView(R.id.flBottomContent)
    FrameLayout flBottomContent;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Intent key for the title, which is used as the fallback share title.
     */
    public static final String BUNDLE_KEY_DISTRIBUTION_TITLE = "title";
    /**
     * The intent title, or the default text when the extra is empty; it is read only when the
     * response has no wx_title.
     */
    private String title;

    private HouseDetailBannerHolder bannerHolder;
    private DistributionDetailHolder detailHolder;
    private HouseDetailMapHolder mapHolder;
    private DistributionRecommendReasonHolder reasonHolder;
    private DistributionInfoHolder infoHolder;
    private DistributionBottomHolder bottomHolder;

    /**
     * Last response that parsed with non-null data; it stays null until one arrives, and the share
     * handler checks that before sharing.
     */
    private DistributionDetailBean detailBean;
    @Override
    protected int onLayoutId() {
        return R.layout.activity_distribution_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the lifecycle call on to the map inside the holder; mapHolder is assigned in
        // onLayoutAfter, so it is null before that runs.
        mapHolder.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapHolder.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapHolder.onDestroy();
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // An empty or missing extra falls back to the default text on the next line.
        title = getIntentStr(BUNDLE_KEY_DISTRIBUTION_TITLE);
        if (TextUtils.isEmpty(title)) title = "分销详情";
        titleView.setTitle("分销详情", true, false)
                .setIvRight(R.mipmap.img_house_detail_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the link URL is required to share. An empty wx_title falls back to
                        // the intent title, an empty icon to the launcher icon, and an empty
                        // description to placeholder text.
                        if (detailBean != null && detailBean.getData() != null) {
                            if (TextUtils.isEmpty(detailBean.getData().getWx_linkurl())) {
                                ToastUtil.showToast("该界面没有分享数据");
                            } else {
                                UMWeb web = new UMWeb(detailBean.getData().getWx_linkurl());
                                web.setTitle(TextUtils.isEmpty(detailBean.getData().getWx_title())?title
                                        :detailBean.getData().getWx_title());//标题
                                if (TextUtils.isEmpty(detailBean.getData().getWx_icon())) {
                                    web.setThumb(new UMImage(_activity, R.mipmap.ic_launcher));
                                } else {
                                    web.setThumb(new UMImage(_activity, detailBean.getData().getWx_icon()));  //缩略图
                                }
                                if (TextUtils.isEmpty(detailBean.getData().getWx_description())) {
                                    web.setDescription("暂无描述");//描述
                                } else {
                                    web.setDescription(detailBean.getData().getWx_description());//描述
                                }
                                // Opens the share panel limited to the two WEIXIN targets;
                                // outcomes go to umShareListener, which reacts only to errors.
                                new ShareAction(_activity).withMedia(web)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umShareListener).open();
                            }
                        } else {
                            ToastUtil.showToast("需请求到数据才能分享");
                        }
                    }
                });
        // Each holder renders into its own bound container; all of them are built before the
        // request so onApiSuccess can bind into them.
        bannerHolder = new HouseDetailBannerHolder(_activity, flBanner);
        detailHolder = new DistributionDetailHolder(_activity, flDistributionDetail);
        mapHolder = new HouseDetailMapHolder(_activity, flMap);
        mapHolder.setTitle("地图交通", false);
        reasonHolder = new DistributionRecommendReasonHolder(_activity, flRecommendReason);
        infoHolder = new DistributionInfoHolder(_activity, flDistributionInfo);
        bottomHolder = new DistributionBottomHolder(_activity, flBottomContent);
        // The result comes back to onApiSuccess, because this activity is passed as the callback.
        ApiImpl.getInstance().fenxiaoDetail(getIntentStr(BUNDLE_KEY_DISTRIBUTION_ID), this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Responses for other URLs get only the base class handling.
        if("mobile/api/fenxiaoDetail.inc.php".equals(url)){
            DistributionDetailBean distributionDetailBean = GsonUtil.toBean(data, DistributionDetailBean.class);
            // A response that fails to parse or has no data leaves detailBean and the holders as
            // they were.
            if(distributionDetailBean!=null && distributionDetailBean.getData() != null) {
                detailBean = distributionDetailBean;
                bannerHolder.bindData(DistributionDetailBean.convertToViewHouseBannerBeans(distributionDetailBean.getData()));
                detailHolder.bindData(DistributionDetailBean.convertToViewDistributionDetailBean(distributionDetailBean.getData()));
                // The map is placed from the response's lat and lng.
                mapHolder.bindData(distributionDetailBean.getData().getLat(),distributionDetailBean.getData().getLng());
                reasonHolder.bindData(distributionDetailBean.getData().getIntroduce());
                // Empty content is replaced with placeholder text before it is bound.
                infoHolder.bindData(TextUtils.isEmpty(distributionDetailBean.getData().getContent())?"暂无描述":distributionDetailBean.getData().getContent());
                bottomHolder.bindData(distributionDetailBean.getData().getTphone(),distributionDetailBean.getData().getTitle());
            }
        }

    }

    //分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Falls back to the generic failure toast when there is no message, no colon, or
            // nothing after the last colon; for example, "code:" trims to an empty string.
            if (throwable!=null && !TextUtils.isEmpty(throwable.getMessage())) {
                // Shows the message after its last colon. For example, "code:denied" gives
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
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
