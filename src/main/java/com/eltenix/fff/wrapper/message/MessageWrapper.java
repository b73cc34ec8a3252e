/*
 * Binds one message record into a list row and lets the user open or delete it. bindData fills the
 * three text views from the row's item and makes a tap on the row container open the details
 * screen with that item's id. A long press shows a confirm dialog; confirming sends a delete
 * request for the stored item, and onApiSuccess then removes that item from the adapter's data,
 * refreshes the list and posts a new MessageBean on the event bus.
 */
package com.eltenix.fff.wrapper.message;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.message.MessageDetailsActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.MessageBean;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.view.ConfirmDialog;

/**
 * 消息记录
 */

public class MessageWrapper extends BaseRecyclerViewWrapper<MessageBean.DataBean> {


    @BindView(R.id.enter)
    RelativeLayout enter;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    /**
     * Item from the latest bindData call; the tap, long-press and API callbacks all act on this
     * value.
     */
    private MessageBean.DataBean item;

    public MessageWrapper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.zhannei_message_item;
    }


    @Override
    public void bindData(int position) {
        this.item = getItem(position);
        time.setText(item.getAdddate());
        title.setText(item.getTitle());
        // Only the content is trimmed, so getContent must not return null here.
        message.setText(item.getContent().trim());
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_activity, MessageDetailsActivity.class);
                intent.putExtra("itemid", item.getItemid());
                _activity.startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onLongClick(View v) {
        ConfirmDialog.getInstance(_activity).render("是否确定要删除此条信息?", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the item as checked before the delete request goes out.
                getCheckData().add(item);

                // Clearing first keeps any parameters from an earlier use of map out of the delete
                // request.
                map.clear();
                map.put("itemid", item.getItemid());
                // Passing this as the callback routes the result back to onApiSuccess below.
                ApiImpl.getInstance().post("mobile/api/userMessageDelete.inc.php", map, MessageWrapper.this);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.getInstance(_activity).dismiss();
                // On cancel, the checked items are cleared and the list is refreshed.
                adapter.getCheckData().clear();
                adapter.notifyDataSetChanged();
            }
        }).show();
        // Returning true consumes the long press, so it is not also handled as a click.
        return true;
    }


    @Override
    public void onApiSuccess(String url, String data) {
        // Only the delete response is handled here; other URLs go straight to super.
        if (url.equals("mobile/api/userMessageDelete.inc.php")) {
            adapter.getData().remove(item);
            adapter.notifyDataSetChanged();
            EventBusUtil.post(new MessageBean());
        }
        super.onApiSuccess(url, data);
    }
}
