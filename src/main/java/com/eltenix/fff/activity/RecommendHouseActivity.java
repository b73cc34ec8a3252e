/*
 * Form for recommending a friend as a home buyer: the name, phone, intended building and a note go
 * to the addFenxiao API. The building comes either from the intent, as an id plus a name, or from
 * a separate picker screen. The picker's choice arrives as a SelectFloorEvent on the main thread,
 * which needs the EventBus registration made in onCreate and removed in onDestroy. After a
 * successful submit a RecommendSuccessEvent is broadcast and the screen closes.
 */
package com.eltenix.fff.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.FloorListBean;
import com.eltenix.fff.evnet.RecommendSuccessEvent;
import com.eltenix.fff.evnet.SelectFloorEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐购房
 */

public class RecommendHouseActivity extends BaseActivity {
    public static final String BUNDLE_KEY_HOUSE_ID = "houseId";
    public static final String BUNDLE_KEY_HOUSE_NAME = "name";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llSelectFloor)
    LinearLayout llSelectFloor;
    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.etOther)
    EditText etOther;

    /**
     * Building picked on the selection screen. It stays null until a SelectFloorEvent arrives, and
     * until then the intent's house id is submitted.
     */
    private FloorListBean.FloorBean floorBean;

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
        return R.layout.activity_recommned_house;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("推荐购房", true, false);
        // All three watchers apply the same rule: the button is enabled while any one of name,
        // phone or building has non-blank text. Each field is then checked separately on click.
        etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRecommend.setEnabled(etPhone.getText().toString().trim().length() > 0 || etName.getText().toString().trim().length() > 0
                        || tvFloor.getText().toString().trim().length() > 0);

            }
        });
        etName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRecommend.setEnabled(etPhone.getText().toString().trim().length() > 0 || etName.getText().toString().trim().length() > 0
                        || tvFloor.getText().toString().trim().length() > 0);
            }
        });
        tvFloor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRecommend.setEnabled(etPhone.getText().toString().trim().length() > 0 || etName.getText().toString().trim().length() > 0
                        || tvFloor.getText().toString().trim().length() > 0);
            }
        });

        // The name is shown only when both id and name are passed, so that the shown building has
        // an id to submit. Setting the text also fires the tvFloor watcher, which enables the
        // button.
        if (!TextUtils.isEmpty(getIntentStr(BUNDLE_KEY_HOUSE_ID)) && !TextUtils.isEmpty(getIntentStr(BUNDLE_KEY_HOUSE_NAME))) {
            tvFloor.setText(getIntentStr(BUNDLE_KEY_HOUSE_NAME));
        }

    }

    @OnClick({R.id.llSelectFloor, R.id.tvRecommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSelectFloor:
                UIHelper.showSelectFloor(_activity);
                break;
            case R.id.tvRecommend:
                String name = etName.getText().toString().trim();
                String other = etOther.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String floor = tvFloor.getText().toString().trim();
                // Checks run in order; the first failure shows its toast and stops the submit.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入朋友姓名");
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号码");
                    break;
                }
                // Only the length is checked: 10 or 12 characters are rejected, but any 11
                // characters pass.
                if (phone.length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    break;
                }
                if (TextUtils.isEmpty(floor)) {
                    ToastUtil.showToast("请选择意向楼盘");
                    break;
                }
                LogUtils.d("asdasd");
                // A picked building's item id takes priority over the id from the intent.
                ApiImpl.getInstance().addFenxiao(name, phone, null == floorBean ? getIntentStr(BUNDLE_KEY_HOUSE_ID) : floorBean.getItemid(), other, this);

                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Other URLs are left to the base class only.
        if ("mobile/api/addFenxiao.inc.php".equals(url)) {
            ToastUtil.showToast("推荐成功");
            RecommendSuccessEvent.getInstance().send();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectFloorEvent event) {
        // The picked bean is kept so that its item id replaces the intent's id on submit.
        this.floorBean = event.getFloorBean();
        tvFloor.setText(event.getFloorBean().getTitle());
    }
}
