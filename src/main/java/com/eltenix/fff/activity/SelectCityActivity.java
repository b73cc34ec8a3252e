/*
 * Shows a city picker: a list of cities grouped under pinyin initial headers, with the user's
 * saved or pushed location as the top row, a side letter bar for jumping to a group, and a name
 * search. City data comes from a time-limited preference cache, or from the indexArea API when
 * that cache is empty or unusable; either way the raw list lands in cityListBean and the runnable
 * turns it into the flat datas list. Row kinds are told apart by type: 1 is the current location,
 * 2 a letter header, 3 a city. The activity registers on the event bus in onCreate and unregisters
 * in onDestroy, and it finishes when a SelectCityEvent arrives.
 */
package com.eltenix.fff.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SelectCityAdapter;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.bean.CityListBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.evnet.UserLocationEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ThreadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.letterLayout)
    LinearLayout letterLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private SelectCityAdapter adapter;

    private LinearLayoutManager manager;

    private CityListBean cityListBean;

    /** key is letter, value is position */
    private ArrayMap<String, Integer> letterPosMap = new ArrayMap<>();

    /** key is letter, value is city list */
    private ArrayMap<String, ArrayList<CityBean>> cityMap = new ArrayMap<>();

    /**
     * Order of the side bar, top to bottom; index 0 (the heart) always scrolls to the list top,
     * and A to Z are looked up in letterPosMap.
     */
    private String[] letters = {"❤","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Full display list: optional type 1 row, then for each letter that has cities a type 2 header
     * followed by its type 3 cities.
     */
    private ArrayList<CityBean> datas = new ArrayList<>();

    /**
     * Search results only; rebuilt from datas on each submitted query.
     */
    private ArrayList<CityBean> filterDatas = new ArrayList<>();

    /**
     * Type 1 row shown first in the list; taken from the saved "userLocation" JSON or from a
     * UserLocationEvent.
     */
    private CityBean currentCityBean;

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
    protected int onLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void onLayoutBefore() {
        //通过sp获取用户当前的位置
        String cityStr = SpUtil.getProperty(SpHelper.getSaveData(),"userLocation","");
        // An empty or unparsable saved location leaves currentCityBean null, so no location row is
        // added later.
        if (!TextUtils.isEmpty(cityStr)){
            CityBean cityBean = GsonUtil.toBean(cityStr,CityBean.class);
            if (cityBean != null){
                cityBean.setType(1);
                currentCityBean = cityBean;
            }

        }
        adapter = new SelectCityAdapter(_activity);
        manager = new LinearLayoutManager(this);
    }

    @Override
    public void onLayoutAfter() {
        //注册一个监听器在 要监听的EditText 上
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the IME send action or any Enter key event.
                if ( actionId == EditorInfo.IME_ACTION_SEND || (event !=null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER) ){
                    filterDatas.clear();
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        for (CityBean bean2 : datas) {
                            // Only real cities are matched, so letter headers and the location row
                            // never appear in results; matching is a plain case-sensitive
                            // substring test on the trimmed query.
                            if (3 == bean2.getType()){
                                if (bean2.getAreaname().contains(etSearch.getText().toString().trim())) {
                                    filterDatas.add(bean2);
                                }
                            }
                        }
                        // Letter jumps index into the full list, so the bar is hidden while search
                        // results are shown.
                        letterLayout.setVisibility(View.GONE);
                        adapter.setDataAndRefresh(filterDatas);
                        TDevice.hideSoftKeyboard(etSearch);
                    }
                    // The action is consumed even when the query is blank, in which case the list
                    // is left unchanged.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Clearing the box is the only way back to the full list and the letter bar.
                if (TextUtils.isEmpty(s)) {
                    letterLayout.setVisibility(View.VISIBLE);
                    adapter.setDataAndRefresh(datas);
                }
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setAdapter(adapter);

        if (datas != null && datas.size() > 0 && letterLayout.getChildCount() == 0) {
            letterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Item heights are derived from the bar's height, so building waits for a
                    // layout pass with a nonzero height and then removes this listener so it runs
                    // once.
                    if (letterLayout.getHeight() > 0) {
                        initLetterLayout();
                        letterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        // A missing or expired cache returns empty and triggers a network load; its reply goes to
        // onApiSuccess.
        String cityData = SpUtil.getPropertyWithDeadline(SpHelper.getSaveData(), "cityData");
        if (TextUtils.isEmpty(cityData)) {
            ApiImpl.getInstance().indexArea(this);
        } else {
            CityListBean bean = GsonUtil.toBean(cityData, CityListBean.class);
            // A cache that parses to nothing usable is treated like a miss.
            if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                ApiImpl.getInstance().indexArea(this);
            } else {
                cityListBean = bean;
                ThreadManager.getInstance().executeShortTask(runnable);
            }
        }
    }

    @OnClick({R.id.ivBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }


    /**
     * Builds one TextView per entry in letters, each of equal height, and turns touches on the bar
     * into list jumps.
     */
    private void initLetterLayout() {
        letterLayout.removeAllViews();
        // Integer truncation of height divided by 27 entries; for example a 540 px bar gives 20 px
        // rows, and any leftover pixels stay empty at the bottom.
        final int itemHeight = (int) (letterLayout.getHeight() * 1.0f / letters.length);
        for (int i = 0; i < letters.length; i++) {
            String text = letters[i];
            TextView letterItem = new TextView(_activity);
            letterItem.setText(text);
            letterItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            letterItem.setTextColor(Color.parseColor("#E46713"));
            letterItem.setGravity(Gravity.CENTER);
            letterItem.setBackgroundResource(R.drawable.drawable_letter_item_seletor);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            letterLayout.addView(letterItem, params);
        }
        letterLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        // Touches outside the bar's vertical extent, including while dragging past
                        // its ends, are ignored.
                        if (y > 0 && y < letterLayout.getHeight()) {
                            float distance = y;
                            // The row under the finger; with 20 px rows, y = 45 gives floor(2.25)
                            // = 2, which is "B". The clamp keeps a touch in the leftover bottom
                            // strip on "Z".
                            int index = (int) Math.floor(distance / itemHeight);
                            if (index > letters.length - 1) {
                                index = letters.length - 1;
                            }
                            if (index == 0) {
                                manager.scrollToPositionWithOffset(0, 0);
                                break;
                            }
                            String letter = letters[index];
                            // A letter with no cities has no entry, so touching it does nothing.
                            Integer pos = letterPosMap.get(letter);
                            if (pos != null) {
                                manager.scrollToPositionWithOffset(pos, 0);
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }


    /** 开启线程执行的内容 */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Groups cityListBean by first pinyin letter into cityMap, then flattens the groups in
            // letters order into datas and letterPosMap, and finally posts back through
            // BaseApplication to add the location row and refresh the adapter.
            if (cityListBean != null) {
                // 组装数据类型
                for (CityBean cityBean : cityListBean.getData()) {
                    if (!TextUtils.isEmpty(cityBean.getAreaname())){
                        // Only the first character of the name is converted, and the group key is
                        // the first character of that result.
                        String letter = Pinyin.toPinyin(cityBean.getAreaname().substring(0, 1), "/");
                        if (!TextUtils.isEmpty(letter)) {
                            String key = letter.substring(0, 1);
                            ArrayList<CityBean> beans = cityMap.get(key);
                            if (beans == null) {
                                beans = new ArrayList<>();
                                cityMap.put(key, beans);
                            }
                            // Marks every grouped entry as a city row so search and the adapter
                            // treat it as one.
                            cityBean.setType(3);
                            beans.add(cityBean);
                        }
                    }
                }
                //datas结构
                datas.clear();
                letterPosMap.clear();
                letterList.clear();
                // Iterating letters instead of cityMap fixes the A to Z order; groups whose key is
                // not in letters are never copied into datas.
                for (String letter : letters) {
                    if (letter.equals("❤")) {
                        continue;
                    }
                    if (cityMap.get(letter) == null) {
                        continue;
                    }

                    CityBean cityBean = new CityBean();
                    cityBean.setAreaname(letter);
                    cityBean.setType(2);
                    // letter  -----  类型2
                    datas.add(cityBean);
                    // Stored after the header is added, so the value is the header's index plus
                    // one; for example the first group's header at 0 gives 1. Once the location
                    // row is inserted at 0, that value lands on the header itself, otherwise on
                    // the group's first city.
                    letterPosMap.put(letter, datas.size());
                    letterList.add(letter);
                    datas.addAll(cityMap.get(letter));
                    // 这一组城市(包括字母类型)
                }
                BaseApplication.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The location row is inserted here, after letterPosMap has been filled,
                        // so stored positions are not shifted by it.
                        if (currentCityBean!=null) {
                            datas.add(0, currentCityBean);
                        }

                        adapter.setDataAndRefresh(datas);

                        // Builds the letter bar only if it has not already been built, again
                        // waiting for a nonzero height.
                        if (letterLayout != null && letterLayout.getChildCount()==0) {
                            letterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {

                                    if (letterLayout.getHeight() > 0) {
                                        initLetterLayout();
                                        letterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                }
                            });
                        }
                    }
                });

            }

        }
    };
    /** 有城市的字母 */
    private ArrayList<String> letterList = new ArrayList<>();




    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the city list reply is handled here; other replies go to the base class alone.
        if ("mobile/api/indexArea.inc.php".equals(url)) {
            //网络请求返回城市，城市数据
            CityListBean bean = GsonUtil.toBean(data, CityListBean.class);

            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                cityListBean = bean;
                //将网络请求的城市数据保存到sp中
                SpUtil.setPropertyWithDeadline(SpHelper.getSaveData(), "cityData", data);
                //启动线程
                ThreadManager.getInstance().executeShortTask(runnable);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLocationEvent event) {
        // With no location row yet, the new location is inserted only if the list already has
        // rows; otherwise the runnable adds it when the data is ready.
        if (currentCityBean == null){
            currentCityBean = event.getCityBean();
            currentCityBean.setType(1);
            //adapter中有数据，将当前只为第一条
            if (adapter.getData().size()>0) {
                adapter.getData().add(0,currentCityBean);
                adapter.notifyDataSetChanged();
            }

        }else {
            currentCityBean = event.getCityBean();
            currentCityBean.setType(1);
            // Replaces the existing location row in both datas and the adapter's list, each
            // checked on its own so neither gets a second type 1 row.
            if (datas.size()>0 && datas.get(0).getType() == 1) {
                datas.set(0,currentCityBean);
            }
            if (adapter.getData().size()>0 && adapter.getData().get(0).getType() == 1) {
                adapter.getData().remove(0);
                adapter.getData().add(0,currentCityBean);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
