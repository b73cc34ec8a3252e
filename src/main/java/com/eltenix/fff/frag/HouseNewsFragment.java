/*
 * Shows a house's latest news inside flNewsContent through HouseDetailNewsHolder. houseId is read
 * from the intent before layout, and the request goes out the first time the fragment is visible
 * with no stored bean. The parsed response is kept in bean, so later visibility changes do not
 * request again.
 */
package com.eltenix.fff.frag;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.HouseNewsBean;
import com.eltenix.fff.holder.HouseDetailNewsHolder;
import com.eltenix.fff.util.GsonUtil;

/**
 * 最新动态
 */
public class HouseNewsFragment extends BaseFragment {


    @BindView(R.id.flNewsContent)
    FrameLayout flNewsContent;
    private HouseDetailNewsHolder newsHolder;
    private HouseNewsBean bean;
    private String houseId;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_news;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        houseId = getIntentStr("houseId");
    }

    @Override
    public void onLayoutAfter() {
        newsHolder = new HouseDetailNewsHolder(_activity, flNewsContent);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && getRootView() != null && bean == null) {
            //请求楼盘动态
            ApiImpl.getInstance().newHouseNews(houseId, this);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the htrends reply is handled here. bean is stored only when parsing yields non-null
        // data, so a failed or empty reply leaves it null and the next visible change retries.
        if ("mobile/api/htrends.inc.php".equals(url)) {
            HouseNewsBean bean = GsonUtil.toBean(data, HouseNewsBean.class);
            if (bean != null && bean.getData() != null) {
                this.bean = bean;
                newsHolder.bindData(HouseNewsBean.convertToViewNewsBeans(bean.getData()));
            }
        }
    }


}
