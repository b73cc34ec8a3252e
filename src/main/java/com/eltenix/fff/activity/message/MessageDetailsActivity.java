/*
 * Shows a single message. Before layout it reads "itemid" from the intent and posts a detail
 * request with moduleid 2. When the reply comes back, onApiSuccess fills the title, content and
 * date views from it. The reply is matched to the request by the endpoint path used as the tag.
 */
package com.eltenix.fff.activity.message;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.view.TitleView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.time)
    TextView time;
    private String itemid;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void onLayoutBefore() {
        // The item id taken here is sent as "itemid" alongside moduleid 2.
        itemid = getIntentStr("itemid");
        Map<String, Object> map = new HashMap<>();
        map.put("moduleid", 2);
        map.put("itemid", itemid);
        ApiImpl.getInstance().post("mobile/api/userMessageShow.inc.php", map, this);
    }

    @Override
    protected void onLayoutAfter() {
        title.setBgColor(Color.parseColor("#ffffff"));
        title.setTitle("信息详情", true, false);
    }

    @Override
    public void onApiSuccess(String tag, String Data) {
        // Only replies tagged with the detail endpoint fill the views; every tag still reaches the
        // base handler below.
        if (tag.equals("mobile/api/userMessageShow.inc.php")) {
            try {
                JSONObject jsonObject = new JSONObject(Data);
                JSONObject data = jsonObject.getJSONObject("data");
                // The title and content come from data.list, but the date comes from data itself.
                JSONObject list = data.getJSONObject("list");
                label.setText(list.optString("title"));
                message.setText(list.optString("content"));
                time.setText("信息日期：" + data.optString("adddate"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        super.onApiSuccess(tag, Data);
    }
}
