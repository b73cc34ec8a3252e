/*
 * Hosts a house detail screen: five tab fragments in a ViewPager with a title indicator, a share
 * button, and a bottom follow-and-ask bar. House data arrives through the event bus and is stored
 * for sharing and for binding the bottom bar. A second event switches the page. Page changes hide
 * the bottom bar on the comment and Q&A tabs and tell the banner whether the detail tab is shown.
 * Video playback is paused, resumed and released with the activity, and finishing clears the
 * shared house data.
 */
package com.eltenix.fff.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.HouseDetailBean;
import com.eltenix.fff.evnet.ChangeNewHouseDetailPagerEvent;
import com.eltenix.fff.evnet.HouseDetailBeanEvent;
import com.eltenix.fff.evnet.RefreshCollectEvent;
import com.eltenix.fff.evnet.StartHouseBannerEvent;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.HouseCommentFragment;
import com.eltenix.fff.frag.HouseNewsFragment;
import com.eltenix.fff.frag.HouseQaFragment;
import com.eltenix.fff.frag.HouseTypeFragment;
import com.eltenix.fff.frag.NewHouseDetailFragment;
import com.eltenix.fff.holder.FocusAndAskExpertHolder;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseDetailActivity extends BaseActivity {

    /**
     * Intent extra keys for the page title and the house id.
     */
    public static final String BUNDLE_KEY_HOUSE_TITLE = "title";
    public static final String BUNDLE_KEY_HOUSE_ID = "houseId";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewpagerIndicator)
    ViewPageIndicator viewpagerIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.flBottomContent)
    FrameLayout flBottomContent;
    private FocusAndAskExpertHolder expertHolder;
    /**
     * The detail fragment is also kept in its own field, typed as NewHouseDetailFragment.
     */
    private NewHouseDetailFragment newHouseDetail;
    /**
     * Stays null until a HouseDetailBeanEvent arrives. The share button checks it before sharing.
     */
    private HouseDetailBean.DataBean dataBean;
    private String title;
    /**
     * titles and frags are parallel lists: titles[i] labels frags[i]. Both hold five entries in
     * the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> frags = new ArrayList<>();

    /**
     * Share callback. Only errors are reported to the user.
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
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())){
                // Keeps the text after the last colon. For example, "code:denied" shows
                // "denied". A message without a colon falls back to the generic toast.
                int index = throwable.getMessage().lastIndexOf(":");
                if (index != -1){
                    String errorMsg = throwable.getMessage().substring(index + 1).trim();
                    if (!TextUtils.isEmpty(errorMsg)){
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so that no events reach the activity after it is
        // gone.
        EventBusUtil.register(this);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a full-screen video if one is showing, and only otherwise closes the
        // screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every fragment gets the new intent. The flag is true only for the fragment on the
        // current page.
        for (BaseFragment frag:frags){
            frag.onNewIntent(intent,frag.equals(frags.get(viewPager.getCurrentItem())));
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Must run before onLayoutAfter, which sizes the pager and the indicator from this list.
        titles.add("楼盘");
        titles.add("动态");
        titles.add("户型");
        titles.add("点评");
        titles.add("问答");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_house_detail;
    }

    @Override
    protected void onLayoutAfter() {
        //结束之前的的同类型activity
        BaseActivity preActivity = AppManager.getAppManager().getPreActivity();
        // Only the activity directly beneath is checked. Opening one house from another therefore
        // leaves a single detail screen on top.
        if (preActivity != null && preActivity instanceof NewHouseDetailActivity){
            preActivity.finish();
        }

        title = getIntentStr(BUNDLE_KEY_HOUSE_TITLE);
        if (TextUtils.isEmpty(title)){
            title = "楼盘详情";
        }
        // Sharing needs dataBean and a WeChat link. The title, thumbnail and description each fall
        // back when empty, and only WeChat and WeChat Moments are offered.
        titleView.setTitle(title,true,false)
                .setIvRight(R.mipmap.img_house_detail_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean != null){
                            if (TextUtils.isEmpty(dataBean.getWx_linkurl())){
                                ToastUtil.showToast("该界面没有分享数据");
                            }else {
                                UMWeb web = new UMWeb(dataBean.getWx_linkurl());
                                web.setTitle(TextUtils.isEmpty(dataBean.getWx_title()) ? title : dataBean.getWx_title());
                                if (TextUtils.isEmpty(dataBean.getWx_icon())){
                                    web.setThumb(new UMImage(_activity, R.mipmap.ic_launcher));
                                }else {
                                    web.setThumb(new UMImage(_activity, dataBean.getWx_icon()));
                                }
                                web.setDescription(TextUtils.isEmpty(dataBean.getWx_description()) ? "暂无描述" : dataBean.getWx_description());

                                new ShareAction(_activity).withMedia(web)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umShareListener).open();
                            }
                        }else {
                            ToastUtil.showToast("需请求到数据才能分享");
                        }
                    }
                });

        viewpagerIndicator.setNormalTxtColor(Color.parseColor("#333333"));
        viewpagerIndicator.setHighLightTxtColor(Color.parseColor("#E46713"));
        viewpagerIndicator.setLightColor(Color.parseColor("#E46713"));
        // The underline is 44 dp wide and 8 px high.
        viewpagerIndicator.setLineWidth((int) TDevice.dpToPixel(44));
        viewpagerIndicator.setLineHeight(8);
        viewpagerIndicator.setTabsItemTitles(titles);

        // The order here must match titles, since the adapter and onPageSelected pair them by
        // index.
        newHouseDetail = (NewHouseDetailFragment) BaseFragment.newInstance(NewHouseDetailFragment.class);
        BaseFragment houseNews = BaseFragment.newInstance(HouseNewsFragment.class);
        BaseFragment houseType = BaseFragment.newInstance(HouseTypeFragment.class);
        BaseFragment houseComment = BaseFragment.newInstance(HouseCommentFragment.class);
        BaseFragment houseQa = BaseFragment.newInstance(HouseQaFragment.class);
        frags.add(newHouseDetail);
        frags.add(houseNews);
        frags.add(houseType);
        frags.add(houseComment);
        frags.add(houseQa);
        // A limit of 4 keeps all five pages alive, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        viewpagerIndicator.setViewPager(viewPager, 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bottom bar is hidden on the comment and Q&A pages and shown on the other
                // three.
                if (frags.get(position) instanceof HouseQaFragment || frags.get(position) instanceof HouseCommentFragment){
                    flBottomContent.setVisibility(View.GONE);
                }else {
                    flBottomContent.setVisibility(View.VISIBLE);
                }

                // The banner event carries true only when the detail page is selected.
                if (frags.get(position) instanceof NewHouseDetailFragment){
                    StartHouseBannerEvent.getInstance().send(true);
                }else {
                    StartHouseBannerEvent.getInstance().send(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Built on the bottom container. The house data event handler binds to it, so it must
        // exist before that event is handled.
        expertHolder = new FocusAndAskExpertHolder(_activity,flBottomContent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseDetailBeanEvent event){
        dataBean = event.getData();
        expertHolder.bindData(dataBean.getIsfollow(), dataBean.getNewfollow(),"13000000000");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeNewHouseDetailPagerEvent event){
        // The index must fall within the five pages: for example, 4 opens Q&A and 5 is ignored.
        if (event.getIndex() <= frags.size() - 1){
            viewPager.setCurrentItem(event.getIndex());
        }
    }

    @Override
    public void finish() {
        // Sends a refresh event when the bottom bar reports a service request.
        if (expertHolder.isRequestService()){
            RefreshCollectEvent.getInstance().send("6");
        }
        // Clears the data held by the event singleton so that it does not carry into the next
        // detail screen.
        HouseDetailBeanEvent.getInstance().setData(null);
        super.finish();
    }
}
