/*
 * Shows a building's photo album as a swipeable pager split into five picture categories, chosen
 * through tab-like text views. After layout it sets up the title bar and the pager, then requests
 * the album for the house id passed in the intent. The reply comes back through onApiSuccess. Each
 * category's list of picture URLs is stored as the tag of its tab view, and the earliest non-empty
 * category is rendered. renderLL reads a tab's tag, feeds it to the shared adapter, goes back to
 * the first page and writes a "current/total" counter whose current number createSpanString draws
 * at a larger size.
 */
package com.eltenix.fff.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HousePicAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.NewHousePicBean;
import com.eltenix.fff.bean.ThumbBean;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房-楼盘相册
 */

public class NewHousePicActivity extends BaseActivity {
    /**
     * Intent key whose value is sent as the house id of the album request.
     */
    public static final String BUNDLE_KEY_HOUSE_ID = "houseId";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvEffectPic)
    TextView tvEffectPic;
    @BindView(R.id.tvHouseTypePic)
    TextView tvHouseTypePic;
    @BindView(R.id.tvModelPic)
    TextView tvModelPic;
    @BindView(R.id.tvSitePic)
    TextView tvSitePic;
    @BindView(R.id.tvTrafficPic)
    TextView tvTrafficPic;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvCurrentPager)
    TextView tvCurrentPager;
    @BindView(R.id.llTagContent)
    LinearLayout llTagContent;
    @BindView(R.id.tvHousePicType)
    TextView tvHousePicType;


    private HousePicAdapter housePicAdapter;
    /**
     * Pixel size for the current-page number, converted from 15sp in onLayoutBefore so it is ready
     * before any counter is built.
     */
    private int textSize;//滑动显示的文字大小


    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_house_pic;
    }

    @Override
    protected void onLayoutBefore() {
        textSize = TDevice.spToPixel(15);
    }

    @Override
    protected void onLayoutAfter() {
        // Created before the pager gets it, because onPageSelected and renderLL both read its
        // count.
        housePicAdapter = new HousePicAdapter(_activity);
        titleView.setTitle("楼盘相册", Color.WHITE).setIvLeft(R.mipmap.img_back_arrow_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgColor(Color.BLACK);
        viewPager.setAdapter(housePicAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With an empty adapter the counter is left unchanged instead of showing "n/0".
                if (housePicAdapter.getCount() > 0) {
                    // For example, position 2 of 8 pictures gives "3/8".
                    tvCurrentPager.setText(createSpanString(String.valueOf(position + 1), "/" + housePicAdapter.getCount()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Passing this activity as the callback routes the reply to onApiSuccess below.
        ApiImpl.getInstance().newHousePhoto(getIntentStr(BUNDLE_KEY_HOUSE_ID), this);
    }


    /**
     * A tab with no pictures only shows a toast; the current selection and pager stay as they are.
     */
    @OnClick({R.id.tvEffectPic, R.id.tvHouseTypePic, R.id.tvModelPic, R.id.tvSitePic, R.id.tvTrafficPic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEffectPic:
                renderLL(tvEffectPic);
                break;
            case R.id.tvHouseTypePic:
                renderLL(tvHouseTypePic);
                break;
            case R.id.tvModelPic:
                renderLL(tvModelPic);
                break;
            case R.id.tvSitePic:
                renderLL(tvSitePic);
                break;
            case R.id.tvTrafficPic:
                renderLL(tvTrafficPic);
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Replies for any other URL are left to the base class.
        if ("mobile/api/newhousePhoto.inc.php".equals(url)) {
            NewHousePicBean bean = GsonUtil.toBean(data, NewHousePicBean.class);
            // With no payload no tab gets a tag, so every later tab click shows the "no pictures"
            // toast.
            if (null == bean || null == bean.getData()) {
                return;
            }
            // The order matters, because each call checks whether the tab set by the call before
            // it was selected.
            setData(bean.getData().getXglist(), tvEffectPic, null);
            setData(bean.getData().getHxlist(), tvHouseTypePic, tvEffectPic);
            setData(bean.getData().getYblist(), tvModelPic, tvHouseTypePic);
            setData(bean.getData().getSjlist(), tvSitePic, tvModelPic);
            setData(bean.getData().getJtlist(), tvTrafficPic, tvSitePic);

            // Renders the first selected tab in this fixed order, which is the earliest category
            // with pictures.
            if (tvEffectPic.isSelected()) {
                renderLL(tvEffectPic);
            } else if (tvHouseTypePic.isSelected()) {
                renderLL(tvHouseTypePic);
            } else if (tvModelPic.isSelected()) {
                renderLL(tvModelPic);
            } else if (tvSitePic.isSelected()) {
                renderLL(tvSitePic);
            } else if (tvTrafficPic.isSelected()) {
                renderLL(tvTrafficPic);
            }
        }
    }

    /**
     * Turns the ThumbBean list into thumbnail URL strings and stores them as the tab's tag. A null
     * list leaves any existing tag in place. The tab is selected only if its list is non-empty and
     * the tab before it is not selected. Because only the direct neighbour is checked, five
     * non-empty lists select effect, model and traffic; renderLL then clears all but the one
     * shown.
     */
    private void setData(List<ThumbBean> beans, TextView tv, TextView tvLast) {
        if (null == beans) {
            return;
        }
        ArrayList<String> pics = new ArrayList<>();
        for (ThumbBean thumbBean : beans) {
            pics.add(thumbBean.getThumb());
        }
        tv.setTag(pics);
        if ((null == tvLast || !tvLast.isSelected()) && pics.size() > 0) {
            tv.setSelected(true);
        }
    }

    /**
     * Null tag and empty list both end in the toast without changing the selection.
     */
    private void renderLL(TextView tv) {
        if (null == tv.getTag()) {
            ToastUtil.showToast("暂无相关图片");
            return;
        }
        // This cast relies on setData storing a list of strings as the tag.
        List<String> pics = (List<String>) tv.getTag();
        if (pics.size() <= 0) {
            ToastUtil.showToast("暂无相关图片");
            return;
        }
        tv.setSelected(true);
        // Every other child of the tag bar is deselected, whatever its type, so only one tab looks
        // active.
        for (int i = 0; i < llTagContent.getChildCount(); i++) {
            if (!tv.equals(llTagContent.getChildAt(i))) {
                llTagContent.getChildAt(i).setSelected(false);
            }
        }
        housePicAdapter.setDataAndRefresh(pics);
        // The counter is set directly here, since onPageSelected fires only when the page actually
        // changes.
        viewPager.setCurrentItem(0);
        tvCurrentPager.setText(createSpanString("1", "/" + housePicAdapter.getCount()));//默认第一张图片说明
        // The section label copies the text of the tab being shown.
        tvHousePicType.setText(tv.getText());
    }


    /**
     * For example, "3" and "/8" give "3/8", with the textSize span covering only the "3"; "/8"
     * keeps the TextView's own size.
     */
    private SpannableString createSpanString(String currentPager, String totalPager) {
        SpannableString spanString = new SpannableString(currentPager.concat(totalPager));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(textSize);
        spanString.setSpan(span, 0, currentPager.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }
}
