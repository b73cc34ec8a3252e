/*
 * Shows one video as a square tile with its thumbnail, year-month date, file size and name, for a
 * picker screen. The tile size and margins are computed once from the screen and applied through
 * getLayoutParams. Tapping a tile closes the hosting activity, then publishes the chosen item
 * through the SelectVideoEvent singleton, tagged with the activity's "fromType" intent string.
 */
package com.eltenix.fff.wrapper;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewVideoBean;
import com.eltenix.fff.evnet.SelectVideoEvent;
import com.eltenix.fff.util.DateUtil;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.TDevice;

public class ChooseVideoWrapper extends BaseRecyclerViewWrapper<ViewVideoBean> {
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvDataAndSize)
    TextView tvDataAndSize;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    /**
     * Tile edge in pixels: half the screen width minus 20dp. For example, a 1080px-wide screen at
     * density 3 gives 540 - 60 = 480px. Being static, it is computed once, when the class is first
     * used.
     */
    private static final int width = (int) (TDevice.getScreenWidth() / 2f - TDevice.dpToPixel(20));
    /**
     * Left, right and bottom margin of each tile, in pixels.
     */
    private static final int dp5 = (int) TDevice.dpToPixel(5);

    public ChooseVideoWrapper(BaseActivity mActivity) {
        super(mActivity);
    }

    public ChooseVideoWrapper(BaseActivity mActivity, ViewGroup mParentView) {
        super(mActivity, mParentView);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_choose_video;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Passing width for both arguments keeps every tile square.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, width);
        params.leftMargin = dp5;
        params.rightMargin = dp5;
        params.bottomMargin = dp5;
        return params;
    }

    @Override
    public void bindData(int position) {
        final ViewVideoBean item = getItem(position);
        ImageLoadUtil.load(_activity, ivPic, item.getThumbPath());
        // Only year and month are shown, so two videos from the same month show the same date
        // text.
        String data = DateUtil.millisToString(item.getDate(), "yyyy-MM");
        // Date and human-readable size are separated by two tab characters in a single TextView.
        tvDataAndSize.setText(data.concat("\t\t").concat(Formatter.formatFileSize(_activity, item.getSize())));
        tvFileName.setText(item.getName());

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished before the event is sent, so the picker is already
                // closing when listeners receive the selection.
                _activity.finish();
                SelectVideoEvent.getInstance().send(_activity.getIntentStr("fromType"), item );
            }
        });
    }
}
