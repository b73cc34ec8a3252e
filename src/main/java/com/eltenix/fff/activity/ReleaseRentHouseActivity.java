/*
 * Host screen for publishing or editing a rental listing. The form lives in a
 * ReleaseRentHouseFragment, which this activity attaches to flContent or reuses. Activity results
 * are re-sent as ActivityResultEvent, and pause, resume and back presses are passed to
 * GSYVideoManager for video playback. When a rental id is given, the existing listing is loaded,
 * converted to a view bean carrying that id and handed to the fragment to fill the form.
 */
package com.eltenix.fff.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.ReleaseRentHouseReViewBean;
import com.eltenix.fff.bean.ViewReleaseRentHouseBean;
import com.eltenix.fff.evnet.ActivityResultEvent;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.ReleaseRentHouseFragment;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.view.TitleView;

/**
 * 我的租房/发布租房
 */

public class ReleaseRentHouseActivity extends BaseActivity {
    @BindView(R.id.flContent)
    FrameLayout flContent;
    private ReleaseRentHouseFragment fragment;
    /**
     * Lookup tag that lets a fragment the manager already holds be reused instead of a second one
     * being added.
     */
    private static final String TAG = "ReleaseShHouseFragment";

    public static final String BUNDLE_KEY_RENT_HOUSE_ID = "rentHouseId";//租房ID

    /**
     * Request code for adding listing images, given to the fragment through setTypeTags.
     */
    public static final int REQUEST_CODE_RENT_ADD_IMAGE = 519;//房源图片

    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    public void onBackPressed() {
        // When this returns true, the back press only leaves full-screen video and the screen
        // stays open.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is re-sent, whatever its request code, so receivers have to pick their own
        // codes.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }


    @Override
    protected int onLayoutId() {
        return R.layout.activity_release_rent_house;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发布租房", true, false);
        fragment = (ReleaseRentHouseFragment) fm.findFragmentByTag(TAG);
        // A new fragment is added only when none with this tag exists.
        if (null == fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            fragment = (ReleaseRentHouseFragment) BaseFragment.newInstance(ReleaseRentHouseFragment.class);
            transaction.add(R.id.flContent, fragment, TAG);
            transaction.commit();
        }
        // Runs for both a new and a reused fragment. "rent" and the class name tell the fragment
        // which listing type it is serving.
        fragment.setTypeTags(REQUEST_CODE_RENT_ADD_IMAGE, getClass().getSimpleName(), "rent");
        if (!TextUtils.isEmpty(getIntentStr(BUNDLE_KEY_RENT_HOUSE_ID))) {
            // With no id the screen opens as an empty form for a new listing.
            ApiImpl.getInstance().myRentUpdateData(getIntentStr(BUNDLE_KEY_RENT_HOUSE_ID), this);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("mobile/api/myRentUpdateData.inc.php".equals(url)) {
            ReleaseRentHouseReViewBean bean = GsonUtil.toBean(data, ReleaseRentHouseReViewBean.class);
            if (null == bean || null == bean.getData()) {
                return;
            }
            ViewReleaseRentHouseBean viewBean = ReleaseRentHouseReViewBean.convertToViewReleaseRentHouseBean(bean.getData());
            // The id from the intent is attached so the fragment edits that listing.
            viewBean.setItemId(getIntentStr(BUNDLE_KEY_RENT_HOUSE_ID));
            fragment.setReView(viewBean);
        }
    }
}
