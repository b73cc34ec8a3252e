/*
 * Full-screen dialog that pages through images in a ViewPager, with a "k / n" counter and optional
 * clear and close buttons. setData turns the given paths into loadable URLs, sets the adapter, and
 * adds a listener that keeps count and the counter in step with the shown page. setData must run
 * before the dialog is shown, because onCreate reads count and the adapter's getCount reads
 * imageUrls. The buttons and the back key only report codes to an OnBtnClickListener, and
 * clearImage drops the current image from imageUrls and yuan and refreshes the pager.
 */
package com.eltenix.fff.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.util.ImageLoadUtil;

import java.util.ArrayList;

public class ImagePreviewView extends Dialog implements View.OnClickListener {
    private View view = null;
    private ViewPager viewPager;
    /**
     * Index of the current page, read by onCreate and clearImage.
     */
    private int count;
    private ImageView close, clear;
    private TextView img_count;
    private Context context;
    private int DisplayWidth, DisplayHeight;
    private LayoutInflater inflater;
    /**
     * Normalized addresses backing the adapter; null until a setData call.
     */
    private ArrayList<String> imageUrls;
    private ViewPagerAdapter adapter;
    /**
     * Kept index-aligned with imageUrls by clearImage; it must be set before clearImage runs.
     */
    private ArrayList<String> yuan;
    private OnBtnClickListener oncl;

    public ImagePreviewView(Context context) {
        this(context, true);
    }

    /**
     * Passing false hides the clear button; clearImage also hides it once no images are left.
     */
    public ImagePreviewView(Context context, boolean isHasClear) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        DisplayWidth = context.getResources().getDisplayMetrics().widthPixels;
        DisplayHeight = context.getResources().getDisplayMetrics().heightPixels;
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_image_preview, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        close = (ImageView) view.findViewById(R.id.close);
        clear = (ImageView) view.findViewById(R.id.clear);
        img_count = (TextView) view.findViewById(R.id.img_count);

        if (!isHasClear) {
            clear.setVisibility(View.GONE);
        }
    }

    public void setYuan(ArrayList<String> yuan) {
        this.yuan = yuan;
    }

    public void setData(String[] datas, int curr) {
        imageUrls = new ArrayList<>();
        for (String pic : datas) {
            if (pic.equals("")) {
                continue;
            }
            if (pic.startsWith("http")) {
                imageUrls.add(pic);
            } else {
                if (pic.startsWith("/user")) {
                    imageUrls.add(ApiInterFace.BASE_URL.concat(pic));
                } else if (pic.startsWith("file://")) {
                    imageUrls.add(pic);
                } else {
                    imageUrls.add("file://" + pic);
                }
            }
        }
        count = curr;
        img_count.setText((curr == 0 ? 1 : curr) + " / " + imageUrls.size());
        adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                img_count.setText((position + 1) + " / " + imageUrls.size());
                count = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set first, so this index is applied against the new item count.
        viewPager.setCurrentItem(count);
    }

    /**
     * Uses the same mapping as the array version, but edits the caller's list in place and keeps
     * it as imageUrls. Later removals in clearImage therefore also show in the list the caller
     * holds.
     */
    public void setData(ArrayList<String> datas, int curr) {
        imageUrls = datas;
        for (int i = 0; i < datas.size(); i++) {
            if (imageUrls.get(i).equals("")) {
                imageUrls.remove(i);
                // Step back after a removal so the element that slid into index i is checked as
                // well.
                --i;
                continue;
            }
            if (imageUrls.get(i).startsWith("http")) {
                imageUrls.set(i, imageUrls.get(i));
            } else {
                if (imageUrls.get(i).startsWith("/user")) {
                    imageUrls.set(i, ApiInterFace.BASE_URL.concat(imageUrls.get(i)));
                } else if (imageUrls.get(i).startsWith("file://")) {
                    imageUrls.set(i, imageUrls.get(i));
                } else {
                    imageUrls.set(i, "file://" + imageUrls.get(i));
                }
            }
        }
        count = curr;
        img_count.setText((curr == 0 ? 1 : curr) + " / " + imageUrls.size());
        adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                img_count.setText((position + 1) + " / " + imageUrls.size());
                count = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // The window is stretched to fill the screen, and the page index from setData is applied
        // again once the view is the content.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        viewPager.setCurrentItem(count);
        clear.setOnClickListener(this);
        close.setOnClickListener(this);
    }


    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged in clearImage
            // rebuilds the pages from the shortened list instead of keeping old views at shifted
            // indices.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewgroup, final int position) {
            // Each page is a new ImageView with 10 px padding, loaded from the URL at that index.
            // The view itself is returned as the key that isViewFromObject compares.
            final ImageView imageView = new ImageView(context);
            imageView.setPadding(10, 10, 10, 10);
            ImageLoadUtil.load(context, imageView, imageUrls.get(position));

            viewgroup.addView(imageView);
            return imageView;
        }
    }

    /**
     * Removes the image at count, clamped to the last index: with 3 images and count 3, pos is 2.
     * The same index is removed from yuan only when yuan is long enough. The counter is then
     * rebuilt from count and the new size, and with nothing left it reads 0/0.
     */
    public void clearImage() {
        int pos;
        if (count == imageUrls.size()) {
            pos = count - 1;
        } else {
            pos = count;
        }
        imageUrls.remove(pos);
        if (yuan.size() > pos) {
            yuan.remove(pos);
        }
        // The old page views are removed before the refresh so that no stale ImageView remains in
        // the pager.
        viewPager.removeAllViews();
        adapter.notifyDataSetChanged();

        if (imageUrls.size() > 0) {
            img_count.setText((count > imageUrls.size() ? imageUrls.size() : count + 1) + " / " + imageUrls.size());
        } else {
            img_count.setText("0/0");
            clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only reports code 1 for clear and 2 for close; nothing is removed or dismissed here.
        switch (v.getId()) {
            case R.id.clear:
                if (oncl != null) {
                    oncl.onClick(1);
                }
                break;
            case R.id.close:
                if (oncl != null) {
                    oncl.onClick(2);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean flag = true;
        // Back sends the close code 2 and returns false without reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (oncl != null) {
                oncl.onClick(2);
            }
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Receives 1 from the clear button, and 2 from close or the back key.
     */
    public interface OnBtnClickListener {
        void onClick(int code);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        oncl = onBtnClickListener;
    }
}
