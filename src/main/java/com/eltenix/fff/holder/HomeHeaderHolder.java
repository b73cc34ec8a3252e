/*
 * Builds the home page header: an image banner, a nested function-grid holder and a rotating
 * message strip. onLayoutAfter sizes the banner, attaches a RotateMsgAdapter and creates the
 * HomeFuncHolder inside flFuncContent. Each bindData call then feeds all three from one
 * HomeHeaderBean. bindData must come after onLayoutAfter because it uses the nested holder and the
 * adapter created there.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.RotateMsgAdapter;
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.GlideImageLoader;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.RotateMsgView;

import java.util.ArrayList;

public class HomeHeaderHolder extends BaseHolder {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.flFuncContent)
    FrameLayout flFuncContent;
    @BindView(R.id.rotateMsgView)
    RotateMsgView rotateMsgView;
    @BindView(R.id.llMsgContent)
    LinearLayout llMsgContent;

    private SimpleMyFragmentPagerAdapter adapter;
    /**
     * Reused banner URL list, cleared and refilled on each bind.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private RotateMsgAdapter rotateMsgAdapter;
    /**
     * Nested grid holder that lives in flFuncContent and receives the header's module list.
     */
    private HomeFuncHolder holder;

    public HomeHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        imageUrls = new ArrayList<>();
    }

    public HomeHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_home_header;
    }

    @Override
    public void onLayoutAfter() {
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (TDevice.getScreenWidth() / 2f)));
        rotateMsgAdapter = new RotateMsgAdapter();
        rotateMsgView.setAdapter(rotateMsgAdapter);
        rotateMsgView.setMode(0);
        holder=new HomeFuncHolder(_activity,flFuncContent);
    }

    /**
     * headerBean and its banner, module and message lists are dereferenced without null checks, so
     * they must all be non-null.
     */
    public void bindData(final ViewHomeBean.HomeHeaderBean headerBean) {
        imageUrls.clear();
        for (ViewHomeBean.BannerBean bannerBean : headerBean.getBannerBeans()) {
            imageUrls.add(bannerBean.getPic());
        }
        // The grid is bound before the banner starts; the grid holder hides itself when no
        // supported modules exist.
        holder.bindData(headerBean.getModBeans());
        if (imageUrls.size() > 0) {
            banner.setImages(imageUrls);
        } else {
            // With no banner pictures, one local placeholder image is shown instead.
            ArrayList<Integer> images = new ArrayList<>();
            images.add(R.mipmap.img_default_pic);
            banner.setImages(images);
        }
        banner.setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position is checked against the real banner list because the
                        // placeholder creates a page that has no bean. Banners without a URL open
                        // nothing.
                        if (headerBean.getBannerBeans().size() > position) {
                            ViewHomeBean.BannerBean bannerBean = headerBean.getBannerBeans().get(position);
                            if (!TextUtils.isEmpty(bannerBean.getUrl())) {
                                UIHelper.showWeb(_activity, bannerBean.getUrl(),
                                        bannerBean.getTitle(), bannerBean.getSharePic(), bannerBean.getShareContent());
                            }
                        }
                    }
                }).start();
        // An empty message list hides the strip and leaves the old adapter data in place;
        // otherwise the adapter is refilled and rotation restarts.
        if (headerBean.getRotateMagBeans().size() == 0) {
            if (llMsgContent.getVisibility() == View.VISIBLE) {
                llMsgContent.setVisibility(View.GONE);
            }
        } else {
            rotateMsgAdapter.setData(headerBean.getRotateMagBeans());
            rotateMsgAdapter.notifyDataSetChange();
            rotateMsgView.start();
            if (llMsgContent.getVisibility() == View.GONE) {
                llMsgContent.setVisibility(View.VISIBLE);
            }
        }
    }
}
