/*
 * First-run intro pager that shows four full-screen images with the status bar hidden. Pages are
 * built on demand as plain ImageViews, and only the last one responds to taps. A tap there opens
 * the main screen, stores the "firstLaunch" marker that StartActivity checks, and closes the
 * pager.
 */
package com.eltenix.fff.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;

import org.zackratos.ultimatebar.UltimateBar;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page order and count come from this array, since getCount returns its length.
     */
    private int[] resIds = new int[]{R.mipmap.img_welcome1, R.mipmap.img_welcome2, R.mipmap.img_welcome3, R.mipmap.img_welcome4};

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setHideBar();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return resIds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page object is the ImageView itself, so a comparison by identity is enough.
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Paired with instantiateItem: pages the pager drops are removed from the
                // container and built fresh when the user scrolls back to them.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(_activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setImageResource(resIds[position]);
                container.addView(imageView);
                // With four images, only position 3 gets the listener. Because pages are
                // recreated, the listener is attached again each time the last page is built.
                if(position==getCount()-1){
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIHelper.showMain(_activity, getIntentStr("RouteManager.Main.extra"));
                            // The marker is "1" plus the version code, e.g. "112" for version 12.
                            // StartActivity matches this value to skip the pager on later launches
                            // of the same version.
                            SpUtil.setProperty(SpHelper.getDefault(), "firstLaunch", "1"+ TDevice.getVersionCode());
                            finish();
                        }
                    });
                }
                return imageView;
            }
        });
    }
}
