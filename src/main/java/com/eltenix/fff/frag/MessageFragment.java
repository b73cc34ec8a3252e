/*
 * Message tab that shows the latest system-message headline and opens the message list when
 * tapped. The headline comes from posting to headlines.inc.php. The first visible change fetches
 * it, and LoginEvent, MessageBean and RefreshSystemMsgEvent fetch it again, each delivered on the
 * main thread while the fragment is registered from onCreate to onDestroy. onApiSuccess writes the
 * reply into the time and msg views and clears isFirst, so becoming visible alone no longer
 * triggers a fetch.
 */
package com.eltenix.fff.frag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.message.ZhanNeiMessageActivity;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.MessageBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.RefreshSystemMsgEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息 Fragment
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.lay_house_zixun)
    RelativeLayout layHouseZixun;
    @BindView(R.id.lay_system_message)
    RelativeLayout laySystemMessage;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.msg2)
    TextView msg2;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.title)
    TitleView title;
    //判断是否第一次拉取系统消息
    private boolean isFirst = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_message;
    }

    @Override
    protected String getTitle() {
        return "消息";
    }

    @Override
    public void onLayoutAfter() {


        // Sets the header shown by the TitleView, which is a different string from the one
        // getTitle returns.
        title.setTitle("我的消息", false, false);
        title.setBgColor(Color.parseColor("#ffffff"));
        laySystemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_activity, ZhanNeiMessageActivity.class);
                startActivity(intent);
            }
        });
        layHouseZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void onApiSuccess(String url, String data) {
        // Only the headline endpoint is parsed here. Every reply, matched or not, is still passed
        // on to the base handler afterwards.
        if (url.equals("mobile/api/headlines.inc.php")) {
            try {
                JSONObject object = new JSONObject(data);
                // The "data" object is serialized back to a string and mapped onto
                // MessageBean.DataBean with the inherited gson. A reply without a "data" object
                // throws JSONException, which is caught and printed, leaving the views and isFirst
                // unchanged.
                MessageBean.DataBean dataBean = gson.fromJson(object.getJSONObject("data").toString(), MessageBean.DataBean.class);
                time.setText(dataBean.getAddtime());
                msg.setText(dataBean.getTitle());
                //拉取系统消息头条
                isFirst = false;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onApiSuccess(url, data);
    }

    //登陆和消息取消登录的时 触发重新请求系统消息api
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Passing null posts with no parameters. The reply comes back through onApiSuccess under
        // the same url.
        ApiImpl.getInstance().post("mobile/api/headlines.inc.php", null, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRefresh(MessageBean event) {
        ApiImpl.getInstance().post("mobile/api/headlines.inc.php", null, this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Once isFirst is false, becoming visible again does not refetch, and only the bus events
        // trigger new requests.
        if (isVisible && getRootView() != null && isFirst) {
            ApiImpl.getInstance().post("mobile/api/headlines.inc.php", null, this);
        }
    }


    //收到刷新系统消息事件后 重新拉系统消息头条
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshSystemMsgEvent event) {
        ApiImpl.getInstance().post("mobile/api/headlines.inc.php", null, this);
    }


}
