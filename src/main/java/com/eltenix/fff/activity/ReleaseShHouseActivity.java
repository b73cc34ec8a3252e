/*
 * Host screen for publishing or editing a second-hand house listing, with the form inside a
 * ReleaseShHouseFragment placed in flContent. Back presses, pause and resume also go to
 * GSYVideoManager so video playback follows the screen. Activity results are re-sent through
 * ActivityResultEvent for listeners elsewhere. If a listing id comes in the intent, the listing is
 * fetched and passed to the fragment as a ViewReleaseShHouseBean with that id, to fill the form.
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
import com.eltenix.fff.bean.ReleaseShHouseReViewBean;
import com.eltenix.fff.bean.ViewReleaseShHouseBean;
import com.eltenix.fff.evnet.ActivityResultEvent;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.ReleaseShHouseFragment;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.view.TitleView;

/**
 * 发布二手房
 */

public class ReleaseShHouseActivity extends BaseActivity {
    @BindView(R.id.flContent)
    FrameLayout flContent;
    private ReleaseShHouseFragment fragment;
    /**
     * Tag used to find a fragment the manager already holds, so it is not added a second time.
     */
    private static final String TAG = "ReleaseShHouseFragment";

    public static final String BUNDLE_KEY_SH_HOUSE_ID = "shHouseId";//二手房id(修改)

    /**
     * Request code for listing images, given to the fragment with setTypeTags.
     */
    public static final int REQUEST_CODE_SH_ADD_IMAGE = 521;//房源图片

    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    public void onBackPressed() {
        // A true result means the press closed full-screen video, so the activity is not closed.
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
    protected int onLayoutId() {
        return R.layout.activity_release_sh_house;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded with any request code, and listeners filter for their own.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发布二手房", true, false);
        fragment = (ReleaseShHouseFragment) fm.findFragmentByTag(TAG);
        // A fresh fragment is committed only when the tag lookup finds none.
        if (null == fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            fragment = (ReleaseShHouseFragment) BaseFragment.newInstance(ReleaseShHouseFragment.class);
            transaction.add(R.id.flContent, fragment, TAG);
            transaction.commit();
        }

        // Applied whether the fragment is new or reused; "sh" marks the listing type for the
        // fragment.
        fragment.setTypeTags(REQUEST_CODE_SH_ADD_IMAGE, getClass().getSimpleName(), "sh");
        // Without an id this is a new listing and nothing is fetched.
        if (!TextUtils.isEmpty(getIntentStr(BUNDLE_KEY_SH_HOUSE_ID))) {
            ApiImpl.getInstance().mySaleUpdateData(getIntentStr(BUNDLE_KEY_SH_HOUSE_ID), this);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("mobile/api/mySaleUpdateData.inc.php".equals(url)) {
            ReleaseShHouseReViewBean bean = GsonUtil.toBean(data, ReleaseShHouseReViewBean.class);
            if (null == bean || null == bean.getData()) {
                return;
            }
            ViewReleaseShHouseBean viewBean = ReleaseShHouseReViewBean.convertToViewReleaseShHouseBean(bean.getData());
            // The intent's id is attached so the edit applies to the listing that was loaded.
            viewBean.setItemId(getIntentStr(BUNDLE_KEY_SH_HOUSE_ID));
            fragment.setReView(viewBean);
        }
    }
}
