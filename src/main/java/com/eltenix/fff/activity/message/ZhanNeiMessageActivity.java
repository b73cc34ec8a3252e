/*
 * Lists the user's messages for moduleid 2 in pages, adding each page the server returns to one
 * adapter. The list supports pull to refresh and a clear-all action that sits behind a confirm
 * dialog. Load-more is switched on only while the last reply reports isMore equal to 1. The first
 * load, refresh, load-more and a LoginEvent all rebuild the shared map and post to the list
 * endpoint. Replies come back through onApiSuccess by tag. A failed list request steps the page
 * counter back. The activity is registered for LoginEvent between onCreate and onDestroy.
 */
package com.eltenix.fff.activity.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.MessageBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.ConfirmDialog;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhanNeiMessageActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * One map is shared by every request and is cleared before each use, so the delete request's
     * "all" key never leaks into a list request.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * This is the number of the page last asked for, starting at 1.
     */
    private int page = 1;

    private HouseBaseAdapter adapter;

    /**
     * Holds the last parsed list reply and stays null until one parses; the clear-all guard and
     * the post after a delete both read it.
     */
    private MessageBean messageBean;

    public Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_zhannei_message;
    }

    @Override
    protected void onLayoutAfter() {
        title.setTitle("站内信息", true, false);
        title.setBgColor(Color.parseColor("#ffffff"));
        // An adapter made on an earlier pass is reused rather than replaced.
        if (null == adapter) adapter = new HouseBaseAdapter(_activity, "message", true);
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on only by a reply that reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The rows are cleared before page 1 is asked for, because replies are appended
                // rather than swapped in.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.clear();
                map.put("moduleid", 2);
                map.put("page", page);
                ApiImpl.getInstance().post("mobile/api/userMessageList.inc.php", map, ZhanNeiMessageActivity.this);
            }

            @Override
            public void onLoadMore() {
                // For example, with page 2 shown, this asks for page 3; if that request fails,
                // onApiFailure sets page back to 2.
                page++;
                map.clear();
                map.put("moduleid", 2);
                map.put("page", page);
                ApiImpl.getInstance().post("mobile/api/userMessageList.inc.php", map, ZhanNeiMessageActivity.this);
            }
        });

        // The first load asks for page 1.
        map.clear();
        map.put("moduleid", 2);
        map.put("page", page);
        ApiImpl.getInstance().post("mobile/api/userMessageList.inc.php", map, this);

        title.setRightTxt("全部清空");
        title.setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows shown decide, so a list emptied by deletes counts as empty.
                if (messageBean == null || adapter.getData().size() == 0) {
                    ToastUtil.showToast("消息列表已为空");
                    return;
                }
                ConfirmDialog.getInstance(_activity).render("是否确定要删除全部信息吗?", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the map first means the delete request carries only all=1.
                        map.clear();
                        map.put("all", 1);
                        ApiImpl.getInstance().post("mobile/api/userMessageDelete.inc.php", map, ZhanNeiMessageActivity.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.getInstance(_activity).dismiss();
                    }
                }).show();
            }
        });
    }

    @Override
    public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
        super.onApiFailure(url, errorNo, errorTips, e);
        // A failed load-more goes back to the page shown, and the list can be pulled again.
        recyclerView.reset();
        if ("mobile/api/userMessageList.inc.php".equals(url) && page > 1) page -= 1;
    }

    @Override
    public void onApiSuccess(String tag, String Data) {
        if (tag.equals("mobile/api/userMessageList.inc.php")) {
            try {
                // Any exception from parsing the reply, or from reading its page info, lands in
                // the catch below.
                messageBean = gson.fromJson(Data, MessageBean.class);
                adapter.addData(messageBean.getData());
                if (messageBean.getPage().getIsMore() == 1) {
                    recyclerView.setLoadingMoreEnable(true);
                } else {
                    recyclerView.setLoadingMoreEnable(false);
                }
            } catch (Exception e) {
                // On a parse error the adapter is handed an empty list.
                adapter.setDataAndRefresh(new ArrayList<>());
            }
            // reset and the refresh of the adapter run on both the success path and the error
            // path.
            recyclerView.reset();
            adapter.notifyDataSetChanged();
        } else if (tag.equals("mobile/api/userMessageDelete.inc.php")) {
            // Once the delete succeeds, the rows are cleared here without asking the server for
            // the list again.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            if (messageBean != null) {
                // The last list reply is posted on the event bus, and only if one was ever parsed.
                EventBusUtil.post(messageBean);
            }
        }
        super.onApiSuccess(tag, Data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // After a login the rows are cleared and loading starts again from page 1; the adapter is
        // notified when that page's reply arrives.
        adapter.getData().clear();
        page = 1;
        map.clear();
        map.put("moduleid", 2);
        map.put("page", page);
        ApiImpl.getInstance().post("mobile/api/userMessageList.inc.php", map, this);
    }
}
