/*
 * Shows the user's profile as a pull-to-refresh list whose first row is a header view from
 * ModifyUserDataHolder, wrapped around an adapter that has no empty view. A pull calls getMyData,
 * and onApiSuccess parses the reply into UserBean. It resets UserHelper, writes each user field
 * into the user preferences in one call, and then broadcasts RefreshUserDataEvent. The activity
 * closes itself when a ModifyUserDataEvent arrives on the bus, and activity results are
 * rebroadcast so the header or other receivers can handle them.
 */
package com.eltenix.fff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.ModifyUserDataAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.HeaderAndFooterWrapper;
import com.eltenix.fff.bean.UserBean;
import com.eltenix.fff.evnet.ActivityResultEvent;
import com.eltenix.fff.evnet.ModifyUserDataEvent;
import com.eltenix.fff.evnet.RefreshUserDataEvent;
import com.eltenix.fff.holder.ModifyUserDataHolder;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.UserHelper;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyUserDataActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private ModifyUserDataHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for the ModifyUserDataEvent handler; it is paired with the unregister in
        // onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_modify_user_data;
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle("个人资料", true, false);

        ModifyUserDataAdapter adapter = new ModifyUserDataAdapter(_activity);
        // The content lives in the header row, so an empty-data placeholder would show beneath it.
        adapter.setHasEmptyView(false);

        // The wrapper puts the holder's root view before the adapter's own rows.
        HeaderAndFooterWrapper adapterWrapper = new HeaderAndFooterWrapper<>(adapter);

        holder = new ModifyUserDataHolder(_activity);
        adapterWrapper.addHeaderView(holder.getRoot());
        recyclerView.setAdapter(adapterWrapper);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        // Only pull-to-refresh is used; onLoadMore below is never expected to fire.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The activity is passed to the call, and the reply is handled in onApiSuccess or
                // onApiFailure below, matched by its URL path.
                ApiImpl.getInstance().getMyData(ModifyUserDataActivity.this);
            }

            @Override
            public void onLoadMore() {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Focus is turned off while the user drags the list and turned back on for every
                // other scroll state, idle or settling.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    holder.setFocus(false);
                } else {
                    holder.setFocus(true);
                }
            }
        });
    }

    @Override
    public void onApiFailure(String url, String code, String message, Exception e) {
        super.onApiFailure(url, code, message, e);

        // The list is reset on failure as well as on success, so a pull always ends whatever the
        // outcome.
        recyclerView.reset();
    }

    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);

        recyclerView.reset();

        // Replies from other URLs only reset the list and change no stored data.
        if ("/mobile/api/getMyData.inc.php".equals(url)) {
            UserBean bean = GsonUtil.toBean(result, UserBean.class);
            // If parsing fails or the data is missing, nothing is stored and no refresh event is
            // sent.
            if ((bean != null) && (bean.getData() != null)) {
                ArrayMap<String, Object> properties = new ArrayMap<>();


                // UserHelper is reset before the new values are written, so it does not keep what
                // it held before this refresh.
                UserHelper.getInstance().reset();


                properties.put("userId", bean.getData().getUserid());
                properties.put("userGroupId", bean.getData().getGroupid());
                properties.put("userPhone", bean.getData().getMobile());
                properties.put("userName", bean.getData().getUsername());
                properties.put("userTrueName", bean.getData().getTruename());
                properties.put("userPwd", bean.getData().getPassword());
                properties.put("userEmail", bean.getData().getEmail());
                properties.put("userGender", bean.getData().getGender());
                properties.put("userAreaId", bean.getData().getAreaid());
                properties.put("userAddress", bean.getData().getAddress());
                properties.put("userPostCode", bean.getData().getPostcode());
                properties.put("userTelephone", bean.getData().getTelephone());
                properties.put("userDepartment", bean.getData().getDepartment());
                properties.put("userCareer", bean.getData().getCareer());
                properties.put("userQQ", bean.getData().getQq());
                properties.put("province", bean.getData().getProvince());
                properties.put("city", bean.getData().getCity());
                properties.put("area", bean.getData().getArea());
                properties.put("userIcon", bean.getData().getIconurl());

                // All fields are written in one call to the user preference store, under the keys
                // set above.
                SpUtil.setProperty(SpHelper.getUser(), properties);

                // Sent only after storing, so receivers that read the preferences see the new
                // values.
                RefreshUserDataEvent.getInstance().send();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rebroadcasts results so the header or other subscribers can handle them.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModifyUserDataEvent event) {
        // Any ModifyUserDataEvent closes this screen.
        finish();
    }
}
