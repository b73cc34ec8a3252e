/*
 * Builds one new-house detail page from eight section holders, each drawing into its own
 * FrameLayout from the inflated layout. The house id is read before layout, the holders are
 * created after it, and a newhouseShow request is sent with this fragment as the callback.
 * onApiSuccess parses the response once, hands converted slices of the same data to the holders,
 * then broadcasts that data through HouseDetailBeanEvent. The bean field serves as a loaded flag:
 * a visibility change with no bean repeats the request. The map holder follows the fragment's
 * resume, pause and destroy calls.
 */
package com.eltenix.fff.frag;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.HouseDetailBean;
import com.eltenix.fff.evnet.HouseDetailBeanEvent;
import com.eltenix.fff.holder.HouseDetailBannerHolder;
import com.eltenix.fff.holder.HouseDetailCommentAndQAHolder;
import com.eltenix.fff.holder.HouseDetailInfoHolder;
import com.eltenix.fff.holder.HouseDetailMapHolder;
import com.eltenix.fff.holder.HouseDetailNewsHolder;
import com.eltenix.fff.holder.HouseDetailPriceTrendHolder;
import com.eltenix.fff.holder.HouseDetailRecommendHolder;
import com.eltenix.fff.holder.HouseDetailTypeHolder;
import com.eltenix.fff.util.GsonUtil;

public class NewHouseDetailFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.flBanner)
    FrameLayout flBanner;

    @BindView(R.id.flHouseDetail)
    FrameLayout flHouseDetail;

    @BindView(R.id.flHouseNews)
    FrameLayout flHouseNews;

    @BindView(R.id.flHouseType)
    FrameLayout flHouseType;

    @BindView(R.id.flHousePriceTrend)
    FrameLayout flHousePriceTrend;

    @BindView(R.id.flCommentAndQa)
    FrameLayout flCommentAndQa;

    @BindView(R.id.flMap)
    FrameLayout flMap;

    @BindView(R.id.flRecommend)
    FrameLayout flRecommend;

    private HouseDetailBannerHolder bannerHolder;
    private HouseDetailInfoHolder infoHolder;
    private HouseDetailNewsHolder newsHolder;
    private HouseDetailTypeHolder typeHolder;
    private HouseDetailPriceTrendHolder priceTrendHolder;
    private HouseDetailCommentAndQAHolder commentAndQAHolder;
    private HouseDetailMapHolder mapHolder;
    private HouseDetailRecommendHolder recommendHolder;
    /**
     * Stays null until a response with non-null data arrives; onFragmentVisibleChange checks it to
     * decide whether to ask again.
     */
    private HouseDetailBean bean;

    private String houseId;


    @Override
    public void onResume() {
        super.onResume();
        // mapHolder is only created in onLayoutAfter, so these lifecycle forwards rely on the
        // layout step having run first.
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
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The same id is sent with every newhouseShow call, both the first one and any retry.
        houseId = getIntentStr("houseId");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_house_detail;
    }

    @Override
    public void onLayoutAfter() {
        bannerHolder = new HouseDetailBannerHolder(_activity, flBanner);
        infoHolder = new HouseDetailInfoHolder(_activity, flHouseDetail);
        newsHolder = new HouseDetailNewsHolder(_activity, flHouseNews);
        typeHolder = new HouseDetailTypeHolder(_activity, flHouseType);
        priceTrendHolder = new HouseDetailPriceTrendHolder(_activity, flHousePriceTrend);
        commentAndQAHolder = new HouseDetailCommentAndQAHolder(_activity, flCommentAndQa);
        mapHolder = new HouseDetailMapHolder(_activity, flMap);
        recommendHolder = new HouseDetailRecommendHolder(_activity, flRecommend);
        // The news section shows at most four items of whatever list it is given.
        newsHolder.setLimitDataSize(4);
        // The comment and Q&A holder gets the base class's fm before any data reaches it.
        commentAndQAHolder.setFragmentManager(fm);

        ApiImpl.getInstance().newhouseShow(houseId, this);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // All three must hold: visible, nothing loaded yet, and a root view present so the holders
        // exist. For example, if the first response had no data, showing the fragment again sends
        // a new request.
        if (isVisible && bean == null && getRootView() != null) {
            ApiImpl.getInstance().newhouseShow(houseId, this);
        }
    }


    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Responses are routed by URL; any other URL is handled only by the base class.
        if ("mobile/api/newhouseShow.inc.php".equals(url)) {
            HouseDetailBean bean = GsonUtil.toBean(data, HouseDetailBean.class);
            // A null parse result or missing data leaves the bean field and every section
            // unchanged, so a later visibility change retries.
            if (bean != null && bean.getData() != null) {
                this.bean = bean;
                bannerHolder.bindData(HouseDetailBean.convertToViewHouseBannerBeans(bean.getData()));
                infoHolder.bindData(HouseDetailBean.convertToHouseInfoBean(bean.getData()));
                newsHolder.bindData(HouseDetailBean.convertToViewNewsBeans(bean.getData()));
                // The type section takes two views of the same data, display items plus the type
                // list.
                typeHolder.bindData(HouseDetailBean.convertToViewHouseTypeBeans(bean.getData()), HouseDetailBean.convertToHouseTypes(bean.getData()));
                priceTrendHolder.bindData(HouseDetailBean.convertToViewHouseDetailPriceTrendBean(bean.getData()));
                // Comment and Q&A lists are each passed with their own count, dianpingnum and
                // wendanum.
                commentAndQAHolder.bindData(HouseDetailBean.convertToCommentBeans(bean.getData()), bean.getData().getDianpingnum(),
                        HouseDetailBean.convertToQaBeans(bean.getData()), bean.getData().getWendanum());
                // The coordinates come from item, so without it the map is left unbound while the
                // other sections still fill.
                if (bean.getData().getItem() != null)
                    mapHolder.bindData(bean.getData().getItem().getMap_x(), bean.getData().getItem().getMap_y());
                recommendHolder.bindData(HouseDetailBean.convertToViewHouseListItemBeans(bean.getData()));
                // Listeners are told only after every holder above has been bound.
                HouseDetailBeanEvent.getInstance().send(bean.getData());
            }
        }
    }
}
