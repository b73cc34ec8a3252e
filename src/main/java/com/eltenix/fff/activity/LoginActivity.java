/*
 * Hosts a two-page pager holding the login and register fragments, with a tab indicator above it.
 * Titles and fragments go into parallel lists in onLayoutBefore, and onLayoutAfter builds the
 * adapter from them. The activity stays on the event bus from onCreate to onDestroy: a LoginEvent
 * closes it and a RegisterSuccessEvent switches back to the login page. It also reads the push
 * registration id, which others fetch through getjPushId.
 */
package com.eltenix.fff.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.RegisterSuccessEvent;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.UserLoginFragment;
import com.eltenix.fff.frag.UserRegisterFragment;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity{
    /**
     * Indexes line up with frags: 0 is login and 1 is register.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> frags = new ArrayList<>();
    private String jPushId;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    ViewPageIndicator viewPagerIndicator;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventBusUtil.register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        titles.add("用户登录");
        titles.add("用户注册");
        frags.add(BaseFragment.newInstance(UserLoginFragment.class));
        frags.add(BaseFragment.newInstance(UserRegisterFragment.class));

    }
    @Override
    protected int onLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onLayoutAfter() {
        // An empty id triggers one init and a second read. That second result is not checked, so
        // the id can stay empty.
        jPushId = JPushInterface.getRegistrationID(getApplicationContext());
        if (TextUtils.isEmpty(jPushId)) {
            JPushInterface.init(getApplicationContext());
            jPushId = JPushInterface.getRegistrationID(getApplicationContext());
        }
        titleView.setTitle("登录注册", true, false);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));

        // Each indicator line is half the screen width, one for each of the two tabs.
        viewPagerIndicator.setLineWidth((int)(TDevice.getScreenWidth() / 2f));
        viewPagerIndicator.setHighLightTxtColor(Color.parseColor("#E46713"));
        viewPagerIndicator.setNormalTxtColor(Color.parseColor("#333333"));
        viewPagerIndicator.setLightColor(Color.parseColor("#E46713"));
        viewPagerIndicator.setLineHeight(8);
        viewPagerIndicator.setTabsItemTitles(titles,true);
        // Links the indicator to the pager and starts on the login tab.
        viewPagerIndicator.setViewPager(viewPager, 0);
    }

    /**
     * Returns the id read in onLayoutAfter, or null before that has run.
     */
    public String getjPushId() {
        return jPushId;
    }

    /**
     * A login from either page ends this activity through the overridden finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterSuccessEvent event) {
        // After registering, the pager moves back to the login page.
        viewPager.setCurrentItem(0);
    }

    /**
     * Every finish, including the one after LoginEvent, plays activity_y_close as the exit
     * animation with no enter animation.
     */
    @Override public void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.activity_y_close);
    }
}
