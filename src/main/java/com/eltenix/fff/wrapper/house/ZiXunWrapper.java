/*
 * Shows one news article in a list row with its thumbnail, title, source and edit time, and keeps
 * the bound bean for the click handlers. A tap opens a web page built from the base url, the news/
 * path and the item's linkurl, passing the title and the item's wx icon and wx description. A long
 * press only toasts the title.
 */
package com.eltenix.fff.wrapper.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ZiXunBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;

public class ZiXunWrapper extends BaseRecyclerViewWrapper<ZiXunBean> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Tv1)
    TextView Tv1;
    @BindView(R.id.Tv2)
    TextView Tv2;

    private ZiXunBean item;


    public ZiXunWrapper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.zixun_list_item;
    }


    @Override
    public void bindData(int position) {
        this.item=getItem(position);
        ImageLoadUtil.load(_activity,image,mData.get(position).getThumb());
        title.setText(item.getTitle());
        Tv1.setText(item.getCopyfrom());
        Tv2.setText(item.getEdittime());
    }


    @Override
    public void onClick(View view) {
        // For a linkurl of "a.html" the page is ApiInterFace.BASE_URL followed by "news/a.html".
        UIHelper.showWeb(_activity,ApiInterFace.BASE_URL+"news/"+ item.linkurl,item.getTitle(),item.getWx_icon(),item.getWx_description());
    }


    @Override
    public boolean onLongClick(View v) {
        ToastUtil.showToast(item.getTitle());
        return true;
    }
}
