/*
 * Shows the user's collection as four fragments in a ViewPager, each fragment built with the
 * argument "shoucang". A tab indicator above the pager takes its tab titles from mTitile. The
 * position of each fragment in mFragments is its page index, and it has to line up with the title
 * at the same index.
 */
package com.eltenix.fff.activity.myself;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.frag.houseFrag.ErShouHouseFragment;
import com.eltenix.fff.frag.houseFrag.NewHouseFragment;
import com.eltenix.fff.frag.houseFrag.RentHouseFragment;
import com.eltenix.fff.frag.houseFrag.XiaoQuHouseFragment;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

	@BindView(R.id.title)
	TitleView title;
	@BindView(R.id.viewpagerIndicator)
	ViewPageIndicator viewpagerIndicator;
	@BindView(R.id.viewpager)
	ViewPager viewpager;

	private List<Fragment> mFragments = new ArrayList<>();
	private NewHouseFragment newHouseFragment;
	private ErShouHouseFragment erShouHouseFragment;
	private RentHouseFragment rentHouseFragment;
	private XiaoQuHouseFragment xiaoQuHouseFragment;
	/**
	 * These titles go, in order, to pages 0 to 3, so their order must match the order in which
	 * fragments are added to mFragments.
	 */
	private List<String> mTitile = Arrays.asList("新房", "二手房", "租房", "小区");
	private FragmentPagerAdapter mAdapter;

	@Override
	protected int onLayoutId() {
		return R.layout.activity_mycollect;
	}

	@Override
	public void onLayoutAfter() {
		title.setTitle("我的收藏", true, false);

		newHouseFragment = new NewHouseFragment("shoucang");
		erShouHouseFragment = new ErShouHouseFragment("shoucang");
		rentHouseFragment = new RentHouseFragment("shoucang");
		xiaoQuHouseFragment = new XiaoQuHouseFragment("shoucang");

		// The order in which fragments are added sets their page index: NewHouseFragment is 0 and
		// XiaoQuHouseFragment is 3.
		mFragments.add(newHouseFragment);
		mFragments.add(erShouHouseFragment);
		mFragments.add(rentHouseFragment);
		mFragments.add(xiaoQuHouseFragment);

		// The pager adapter serves fragments straight from mFragments, so its page count is that
		// list's size, four here.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}
		};
		viewpager.setAdapter(mAdapter);

		// Four visible tabs equals the four titles, so all of the tabs are shown at once.
		viewpagerIndicator.setVisibleTabCount(4);
		viewpagerIndicator.setTagTextSize(15);
		viewpagerIndicator.setLineHeight(8);
		viewpagerIndicator.setHighLightTxtColor(Color.parseColor("#ff6402"));
		viewpagerIndicator.setLightColor(Color.parseColor("#ff6402"));
		viewpagerIndicator.setTabsItemTitles(mTitile);
		// The indicator is linked to the pager after its titles and styling are set, and it opens
		// on page 0.
		viewpagerIndicator.setViewPager(viewpager, 0);
	}
}
