/*
 * Shows the pictures passed in the launching intent in a ViewPager under a black title bar, with a
 * counter such as "3/8". The counter is rebuilt on each page change by createSpanString, which
 * enlarges only the current page number to textSize. onLayoutBefore sets textSize before any
 * counter is drawn.
 */
package com.eltenix.fff.activity;

import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HousePicAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.TitleView;

import java.util.ArrayList;

public class HousePicActivity extends BaseActivity {

    /**
     * Intent extra key for the ArrayList of picture strings read in onLayoutAfter.
     */
    public static final String BUNDLE_KEY_PICS = "pics";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvCurrentPager)
    TextView tvCurrentPager;
    private HousePicAdapter housePicAdapter;

    private int textSize;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_pic;
    }

    @Override
    protected void onLayoutBefore() {
        // The status bar is coloured black to match the title bar set in onLayoutAfter.
        setStatusBar(R.color.color_black);
        textSize = TDevice.spToPixel(15);
    }

    @Override
    protected void onLayoutAfter() {
        housePicAdapter = new HousePicAdapter(_activity);
        titleView.setTitle("相册", 0xFFFFFFFF).setIvLeft(R.mipmap.img_back_arrow_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgColor(0xFF000000);
        viewPager.setAdapter(housePicAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (housePicAdapter.getCount() > 0) {
                    // position is zero-based, so index 2 of 5 pictures shows "3/5". Nothing is
                    // written while the adapter is empty.
                    tvCurrentPager.setText(createSpanString(String.valueOf(position + 1), "/".concat(String.valueOf(housePicAdapter.getCount()))));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //获取图片数据
        ArrayList<String> pics = _activity.getIntent().getStringArrayListExtra(BUNDLE_KEY_PICS);
        //设置数据
        housePicAdapter.setDataAndRefresh(pics);
        // Selecting page 0 while it is already current does not trigger onPageSelected, so the
        // counter for the first page is written directly below.
        viewPager.setCurrentItem(0);
        if (housePicAdapter.getCount() > 0) {
            tvCurrentPager.setText(createSpanString(String.valueOf(1), "/".concat(String.valueOf(housePicAdapter.getCount()))));
        }
    }

    private SpannableString createSpanString(String currentPager, String totalPager) {
        SpannableString spanString = new SpannableString(currentPager.concat(totalPager));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(textSize);
        // The span covers only the current number, so for "3" and "/5" it spans index 0 to 1. "3"
        // is drawn at 15sp and "/5" at the view's own text size.
        spanString.setSpan(span, 0, currentPager.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }
}
