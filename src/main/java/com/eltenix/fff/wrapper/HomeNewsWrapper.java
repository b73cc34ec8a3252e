/*
 * Shows the home screen's news and offers block: a banner carousel of BannerBeans above a
 * fixed-height list of news rows fed to HomeItemNewsAdapter, plus a show-more button that opens
 * ZiXunActivity. onLayoutAfter sets up the list, adapter, divider and banner once the views exist.
 * bindData then fills the banner and sizes the list for the current ListData. The bound ListData
 * is kept in the item field because the banner click listener reads it later.
 */
package com.eltenix.fff.wrapper;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.ZiXunActivity;
import com.eltenix.fff.adapter.HomeItemNewsAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.GlideImageLoader;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ColorDividerItemDecoration;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.ArrayList;

/**
 * 项目：FFF
 * Desc ：首页 》资讯/优惠
 */
public class HomeNewsWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.ListData> {
    @BindView(R.id.llShowMore)
    FrameLayout llShowMore;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private HomeItemNewsAdapter itemAdapter;
    private DisableScrollLinearLayoutManager layoutManager;
    private int itemViewHeight;
    /**
     * Reused buffers for banner picture URLs and titles, rebuilt on each bind in the same order as
     * the banner beans, so a click position maps back to its bean.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ViewHomeBean.ListData item;
    private int dividerColor;

    public HomeNewsWrapper(BaseActivity activity) {
        super(activity);
    }

    public HomeNewsWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_news;
    }

    @Override
    protected void onLayoutAfter() {
        // Manager, adapter and divider color are created only once, so repeated layout calls reuse
        // them; a divider color of 0 counts as not yet set.
        if (layoutManager == null) {
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
        }
        if (itemAdapter == null) {
            itemAdapter = new HomeItemNewsAdapter(_activity);
        }
        if (dividerColor == 0) {
            dividerColor = Color.parseColor("#E8E8E8");
        }
        banner.setImageLoader(new GlideImageLoader()).setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes the banner beans of whichever ListData was bound last;
                        // a banner without a URL ignores the click.
                        ViewHomeBean.BannerBean item = HomeNewsWrapper.this.item.getNewsBean().getBannerBeans().get(position);
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            UIHelper.showWeb(_activity, item.getUrl(), item.getTitle(), item.getSharePic(), item.getShareContent());
                        }
                    }
                });
        // Height of one news row, used to size the list: with 5 news the list is 3 × 117dp high,
        // with 2 it is 2 × 117dp, and with none it is 0.
        itemViewHeight = (int) TDevice.dpToPixel(117);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(dividerColor));
        recyclerView.setAdapter(itemAdapter);
    }

    @OnClick(R.id.llShowMore)
    @Override
    public void onClick(View view) {
        // Only the llShowMore id is handled; other ids fall through with no action.
        switch (view.getId()) {
            case R.id.llShowMore: {
                Intent intent = new Intent(_activity, ZiXunActivity.class);
                _activity.startActivity(intent);
            }
        }
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        ViewHomeBean.HomeNewsBean newsBean = item.getNewsBean();
        // The banner is shown only when there are banner beans, and start() runs it with the fresh
        // images and titles in circle-indicator-with-title style.
        if (newsBean.getBannerBeans().size() > 0) {
            if (banner.getVisibility() == View.GONE) {
                banner.setVisibility(View.VISIBLE);
            }
            imageUrls.clear();
            titles.clear();
            for (ViewHomeBean.BannerBean bean : newsBean.getBannerBeans()) {
                imageUrls.add(bean.getPic());
                titles.add(bean.getTitle());
            }
            banner.setImages(imageUrls).setBannerTitles(titles).setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE).start();
        } else {
            if (banner.getVisibility() == View.VISIBLE) {
                banner.setVisibility(View.GONE);
            }
        }
        // Show at most three news items
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (newsBean.getViewNewsBeans().size() >= 3 ? 3 : newsBean.getViewNewsBeans().size()) * itemViewHeight));
        // The adapter receives the whole news list, while the height set above leaves room for at
        // most three rows.
        itemAdapter.setDataAndRefresh(newsBean.getViewNewsBeans());
    }
}
