/*
 * Hosts the app's five main screens as pages of a pager that cannot be swiped, and switches
 * between them only through footer taps, bus events and a routing extra on the launching intent.
 * The order of the fragment list fixes the page indexes that renderFooterView uses: 0 home, 1
 * recommend, 2 release, 3 message, 4 user. The activity subscribes to the event bus between
 * onCreate and onDestroy. It passes pause, resume and back presses to the shared video manager,
 * and rebroadcasts activity results as events.
 */
package com.eltenix.fff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.evnet.ActivityResultEvent;
import com.eltenix.fff.evnet.AddHouseEvent;
import com.eltenix.fff.evnet.LoginEMClientEvent;
import com.eltenix.fff.evnet.LogoutEvent;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.HomeFragment;
import com.eltenix.fff.frag.MessageFragment;
import com.eltenix.fff.frag.RecommendFragment;
import com.eltenix.fff.frag.ReleaseFragment;
import com.eltenix.fff.frag.UserFragment;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.RouteManager;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.util.UserHelper;
import com.eltenix.fff.view.XViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.llFooterView)
    LinearLayout llFooterView;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.ivAddHouse)
    ImageView ivAddHouse;
    @BindView(R.id.tvAddHouse)
    TextView tvAddHouse;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvUser)
    TextView tvUser;

    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is what lets the @Subscribe handlers below receive events; it is paired
        // with the unregister in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // handleIntent reads getIntent(), so the new intent must be stored first or the old
            // extra would be routed again.
            setIntent(intent);
            handleIntent("RouteManager.Main.extra");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusUtil.unregister(this);
    }


    public void onBackPressed() {
        // When a video is in its full-screen window, back only leaves full screen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        GSYVideoManager.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are rebroadcast as an event, so receivers other than this activity can react to
        // them.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }


    @Override
    protected int onLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        BaseFragment homeFragment = BaseFragment.newInstance(HomeFragment.class);
        BaseFragment recommendFragment = BaseFragment.newInstance(RecommendFragment.class);
        BaseFragment releaseFragment = BaseFragment.newInstance(ReleaseFragment.class);
        BaseFragment messageFragment = BaseFragment.newInstance(MessageFragment.class);
        BaseFragment userFragment = BaseFragment.newInstance(UserFragment.class);

        // Insertion order is the page index, so reordering these lines changes which page each
        // footer button opens.
        fragments.add(homeFragment);
        fragments.add(recommendFragment);
        fragments.add(releaseFragment);
        fragments.add(messageFragment);
        fragments.add(userFragment);

        for (Fragment fragment : fragments) {
            // One title per fragment, taken from its class name.
            titles.add(fragment.getClass().getSimpleName());
        }
        // A limit of 4 with five pages keeps every page in memory, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));

        // The pager must have its adapter before a page is selected, so this comes after
        // setAdapter.
        renderFooterView(tvHome);

        // Routing runs only after the pages exist, so a jump can land on a ready screen.
        handleIntent("RouteManager.Main.extra");
    }

    private void handleIntent(String key) {
        // An intent without extras or without the key is ignored; an empty value is also skipped
        // below.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey(key)) {
            return;
        }

        String extra = getIntentStr(key);
        if (!TextUtils.isEmpty(extra)) {
            RouteManager.getInstance().jump(extra);
        }
    }


    @OnClick({R.id.tvHome, R.id.tvRecommend, R.id.ivAddHouse, R.id.tvMessage, R.id.tvUser, R.id.tvAddHouse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvHome:
                renderFooterView(tvHome);
                break;
            case R.id.tvRecommend:
                renderFooterView(tvRecommend);
                break;
            case R.id.tvMessage:
                // Message, user and add-house switch pages only when checkLogin returns true;
                // otherwise the selection stays as it was.
                if (UserHelper.getInstance().checkLogin(_activity)) renderFooterView(tvMessage);
                break;
            case R.id.tvUser:
                if (UserHelper.getInstance().checkLogin(_activity)) renderFooterView(tvUser);
                break;
            case R.id.ivAddHouse:
            case R.id.tvAddHouse:
                // Both add-house views pass null, which renderFooterView maps to the release page
                // at index 2.
                if (UserHelper.getInstance().checkLogin(_activity)) renderFooterView(null);
                break;
        }
    }

    /**
     * A non-null tab is matched by identity to a page, and any TextView other than home, recommend
     * or message falls through to page 4 (for example tvUser). The add-house image shows only on
     * home, where the add-house label is INVISIBLE and keeps its space; every other page shows the
     * label and hides the image with GONE. Then every direct TextView child of the footer except
     * the chosen one is deselected. The image is skipped because it is not a TextView.
     */
    private void renderFooterView(TextView view) {
        if (view != null) {
            view.setSelected(true);

            if (view.equals(tvHome)) {
                viewPager.setCurrentItem(0);

                ivAddHouse.setVisibility(View.VISIBLE);
                tvAddHouse.setVisibility(View.INVISIBLE);
            } else if (view.equals(tvRecommend)) {
                viewPager.setCurrentItem(1);

                ivAddHouse.setVisibility(View.GONE);
                tvAddHouse.setVisibility(View.VISIBLE);
            } else if (view.equals(tvMessage)) {
                viewPager.setCurrentItem(3);

                ivAddHouse.setVisibility(View.GONE);
                tvAddHouse.setVisibility(View.VISIBLE);
            } else {
                viewPager.setCurrentItem(4);

                ivAddHouse.setVisibility(View.GONE);
                tvAddHouse.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < llFooterView.getChildCount(); i++) {
                if ((llFooterView.getChildAt(i) instanceof TextView) && !view.equals(llFooterView.getChildAt(i))) {
                    llFooterView.getChildAt(i).setSelected(false);
                }
            }
        } else {
            // null means the release page, which highlights the add-house label in place of a tab.
            viewPager.setCurrentItem(2);

            ivAddHouse.setVisibility(View.GONE);
            tvAddHouse.setVisibility(View.VISIBLE);

            tvAddHouse.setSelected(true);
            for (int i = 0; i < llFooterView.getChildCount(); i++) {
                if ((!tvAddHouse.equals(llFooterView.getChildAt(i))) && (llFooterView.getChildAt(i) instanceof TextView)) {
                    llFooterView.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    /**
     * lastTime starts at 0, so the first back press is always more than 2000 ms after it and only
     * shows the toast.
     */
    private long lastTime;
    private long currentTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            currentTime = System.currentTimeMillis();
            // Example: a press at t shows the toast; a press at t+1500 finishes, since 1500 is not
            // over 2000; a press at t+2500 instead resets the timer and shows the toast again.
            if ((currentTime - lastTime) > 2000) {
                lastTime = currentTime;
                ToastUtil.showToast("再按一次将退出程序");
                return true;
            } else {
                //结束程序
                finish();
            }
        }
        // Keys other than back are not consumed, and the finishing press also returns false.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // After logout the home tab is selected, leaving any tab that needs login.
        renderFooterView(tvHome);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddHouseEvent event) {
        // This selects the release page without the login check that the footer tap applies.
        renderFooterView(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEMClientEvent event) {
        // Opens a chat with a fixed id whenever this event arrives.
        UIHelper.showChat(_activity, "000001");
    }
}
