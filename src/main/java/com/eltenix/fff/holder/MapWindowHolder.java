/*
 * Fills a small map pop-up with a point of interest from the Baidu map search, worded either as a
 * bus stop or as a plain place, and lets a tap on the detail line start navigation there. bindData
 * stores the PoiInfo that onClick later reads. It also detaches the root view from a FrameLayout
 * parent so the view can be added elsewhere. The window size in pixels is set in onLayoutAfter
 * from fixed dp values and can be read or overridden through the accessors.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;

/**
 * mapWindowHolder
 */

public class MapWindowHolder extends BaseHolder {

    @BindView(R.id.tvLocationName)
    TextView tvLocationName;

    @BindView(R.id.tvLocationDetail)
    TextView tvLocationDetail;

    @BindView(R.id.tvTrainTimes)
    CustomTextView tvTrainTimes;

    @BindView(R.id.llWindowContent)
    LinearLayout llWindowContent;

    private int viewWindowHeight;

    private int viewWindowWidth;

    private PoiInfo poi;

    public MapWindowHolder(Context context) {
        super(context);
    }

    public MapWindowHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * info must not be null, and bus picks both the name wording and the prefix shown before the
     * address; an empty name falls back to a fixed label.
     */
    public void bindData(PoiInfo info, boolean bus) {

        this.poi = info;

        if (bus) {
            if (!TextUtils.isEmpty(info.getName())) {
                tvLocationName.setText(info.getName().concat("-公交车站"));
            } else {
                tvLocationName.setText("公交车站站点");
            }
            tvTrainTimes.setOriginalText("车次：");
        } else {

            if (!TextUtils.isEmpty(info.getName())) {
                tvLocationName.setText(info.getName());
            } else {
                tvLocationName.setText("未知");
            }
            tvTrainTimes.setOriginalText("地址：");
        }

        tvTrainTimes.setConcatText(info.getAddress());

        // A view can have only one parent, so the root is taken out of a FrameLayout before reuse;
        // llWindowContent is made visible only on this path.
        if (root.getParent() != null && root.getParent() instanceof FrameLayout) {
            ((ViewGroup) root.getParent()).removeView(root);
            llWindowContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int onLayoutId() {
        return R.layout.view_map_window;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {

        // A fixed 224 by 96 dp window, converted to pixels for this screen by TDevice.dpToPixel.
        viewWindowHeight = (int) TDevice.dpToPixel(96);
        viewWindowWidth = (int) TDevice.dpToPixel(224);

    }

    @OnClick({R.id.tvLocationDetail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLocationDetail:
                // 跳转到导航页面
                if (poi != null && poi.getLocation() != null) {
                    UIHelper.goToMap(_activity, poi.getLocation().latitude, poi.getLocation().longitude, poi.name, poi.address);
                }
                break;
            default:
                break;
        }
    }

    public int getViewWindowHeight() {
        return viewWindowHeight;
    }

    public void setViewWindowHeight(int viewWindowHeight) {
        this.viewWindowHeight = viewWindowHeight;
    }

    public int getViewWindowWidth() {
        return viewWindowWidth;
    }

    public void setViewWindowWidth(int viewWindowWidth) {
        this.viewWindowWidth = viewWindowWidth;
    }

}
