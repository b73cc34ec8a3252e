package com.eltenix.fff.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.bean.ViewHouseBannerBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;

import java.util.ArrayList;

/**
 * Picture banner of the house detail screens. A tap on a picture opens the new-house album
 * (NewHousePicActivity) of the house on the new-house detail, elsewhere the album
 * (HousePicActivity) with all the banner's pictures.
 */
public class HouseBannerView extends BannerView<ViewHouseBannerBean> {

    private Activity activity;

    public HouseBannerView(Context context) {
        super(context);
    }

    public HouseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The album is started from this activity; without it a tap does nothing.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected ViewHolder createViewHolder(Context context) {
        return new PicHolder(context);
    }

    private void showAlbum() {
        if (activity == null) {
            return;
        }
        if (activity instanceof NewHouseDetailActivity) {
            UIHelper.showNewHousePic(activity, ((NewHouseDetailActivity) activity).getIntentStr(NewHouseDetailActivity.BUNDLE_KEY_HOUSE_ID));
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (ViewHouseBannerBean bean : getOriginalDatas()) {
            urls.add(bean.getPicUrl());
        }
        UIHelper.showHousePic(activity, urls);
    }

    class PicHolder extends ViewHolder<ViewHouseBannerBean> {

        PicHolder(Context context) {
            super(context);
        }

        @Override
        public int onItemLayoutId() {
            return R.layout.view_house_banner_item;
        }

        @Override
        public void bindData(int dataPosition) {
            ImageView ivPic = (ImageView) getRoot();
            ImageLoadUtil.load(context, ivPic, data.get(dataPosition).getPicUrl());
            ivPic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlbum();
                }
            });
        }
    }
}
