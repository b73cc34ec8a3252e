/*
 * Runs the form for publishing or editing a rental listing. The house-age, orientation,
 * property-type and layout pickers fill from shared init data. That data comes from
 * ReleaseHouseInitEvent, from a deadline-limited SpUtil cache, or from the API through
 * getCacheOrRequest. On submit, checkCondition validates the fields in screen order and copies
 * them into requestBean. The images are uploaded next, then the video, and each upload's success
 * callback starts the next step until submitData calls myRent. A successful publish clears the
 * form inside MainActivity or closes any other host activity, and EventBus events deliver the init
 * data and the chosen community.
 */
package com.eltenix.fff.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.CommunityListBean;
import com.eltenix.fff.bean.ReleaseHouseInitBean;
import com.eltenix.fff.bean.RequestReleaseRentHouseBean;
import com.eltenix.fff.bean.ValueBean;
import com.eltenix.fff.bean.ViewReleaseRentHouseBean;
import com.eltenix.fff.evnet.ReleaseHouseInitEvent;
import com.eltenix.fff.evnet.ReleaseRentHouseSuccess;
import com.eltenix.fff.evnet.SelectCommunityEvent;
import com.eltenix.fff.holder.AddImageHolder;
import com.eltenix.fff.holder.AddVideoHolder;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both upload listeners so that the image and video holders can hand control back here
 * once an upload finishes, which keeps the submit chain going.
 */
public class ReleaseRentHouseFragment extends BaseFragment implements AddImageHolder.UpLoadImageSuccessListener, AddVideoHolder.UpLoadVideoSuccessListener {

    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvEntireRent)
    TextView tvEntireRent;
    @BindView(R.id.tvSharedRent)
    TextView tvSharedRent;
    @BindView(R.id.llRentType)
    LinearLayout llRentType;
    @BindView(R.id.llHouseType)
    LinearLayout llHouseType;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.etHouseRentPrice)
    EditText etHouseRentPrice;
    @BindView(R.id.etHouseSize)
    EditText etHouseSize;
    @BindView(R.id.etCommunityOther)
    EditText etCommunityOther;
    @BindView(R.id.tvCommunityOtherTxtSize)
    TextView tvCommunityOtherTxtSize;
    @BindView(R.id.etServiceIntro)
    EditText etServiceIntro;
    @BindView(R.id.tvServiceIntroTxtSize)
    TextView tvServiceIntroTxtSize;
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.llPropertyCompanyType)
    LinearLayout llPropertyCompanyType;
    @BindView(R.id.llHouseFaceTo)
    LinearLayout llHouseFaceTo;
    @BindView(R.id.llHouseAge)
    LinearLayout llHouseAge;
    @BindView(R.id.tvPropertyCompanyType)
    TextView tvPropertyCompanyType;
    @BindView(R.id.tvHouseFaceTo)
    TextView tvHouseFaceTo;
    @BindView(R.id.tvHouseAge)
    TextView tvHouseAge;
    @BindView(R.id.etHouseFloorNum)
    EditText etHouseFloorNum;
    @BindView(R.id.etHouseFloorCount)
    EditText etHouseFloorCount;
    @BindView(R.id.flAddVideo)
    FrameLayout flAddVideo;
    @BindView(R.id.etContactUserName)
    EditText etContactUserName;
    @BindView(R.id.etContactUserPhone)
    EditText etContactUserPhone;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Owns the picked images inside flAddImage. checkCondition requires at least one image, and
     * the submit chain uploads the images first.
     */
    private AddImageHolder addImageHolder;
    //  房间数请求参数
    private String room;
    //厅
    private String hall;
    //卫
    private String toilet;
    /**
     * Holds the picker data. It is null until it arrives from the event, the cache or the API, and
     * each picker case in switchId waits for it before building a picker.
     */
    private ReleaseHouseInitBean initBean;
    /**
     * Remembers which picker row was tapped while initBean was missing, so that switchId can
     * replay the tap once the data has loaded.
     */
    private int currentId;
    /**
     * Built lazily on first use and then reused, so each picker keeps its last position. The three
     * fields that follow work the same way.
     */
    private OptionsPickerView houseAgeOption;
    private OptionsPickerView houseFaceToOption;
    private OptionsPickerView houseTypeOptions;
    private OptionsPickerView propertyCompanyTypeOption;
    /**
     * A value of 0 means no code was set. The value is kept so that a setTypeTags call made before
     * the layout exists still reaches the holder in onLayoutAfter.
     */
    private int addImageRequestCode;
    /**
     * Passed to the community selection screen and compared with each SelectCommunityEvent, so
     * this form only reacts to selections made for it.
     */
    private String selectCommunityTag;
    /**
     * Set by the selection event or by setReView. checkCondition sends its id as houseid.
     */
    private CommunityListBean.ListBean communityBean;

    private ViewReleaseRentHouseBean bean;
    /**
     * Collects the request parameters through validation, the upload callbacks (thumbs, video) and
     * setReView (itemid, action) until submitData sends it.
     */
    private RequestReleaseRentHouseBean requestBean;
    private AddVideoHolder addVideoHolder;
    /**
     * Kept for the same reason as addImageRequestCode: it is applied to the video holder once the
     * holder exists.
     */
    private String addVideoType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and unregistered in onDestroy, so events
        // reach this instance even while its view is being rebuilt.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_release_rent_house;
    }

    @Override
    public void onLayoutAfter() {
        // requestBean is created once per layout and filled by checkCondition. reset() makes it
        // anew.
        requestBean = RequestReleaseRentHouseBean.create();
        // The holders are created here and not in a constructor because they need the bound frame
        // containers. setTypeTags and setReView check them for null to tell whether the layout is
        // ready.
        addImageHolder = new AddImageHolder(_activity, flAddImage);
        addVideoHolder = new AddVideoHolder(_activity, flAddVideo);
        addImageHolder.setListener(this);
        addVideoHolder.setListener(this);

        // Applies the tags that setTypeTags stored before the holders existed.
        if (addImageRequestCode != 0) {
            addImageHolder.setRequestCode(addImageRequestCode);
        }

        if (!TextUtils.isEmpty(addVideoType)) {
            addVideoHolder.setFromType(addVideoType);
        }

        // Shows a live character count against 400. For example, 25 typed characters display
        // "25/400". The service-intro counter below works the same way.
        etCommunityOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvCommunityOtherTxtSize.setText(String.valueOf(s.length()).concat("/400"));

            }
        });

        etServiceIntro.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvServiceIntroTxtSize.setText(String.valueOf(s.length()).concat("/400"));

            }
        });

        // Picks up init data that another screen may already have broadcast, which avoids a cache
        // read or network call on the first picker tap.
        initBean = ReleaseHouseInitEvent.getInstance().getInitBean();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        // Only publish failures are handled here. When the error code is "101", a confirm dialog
        // offers to open the profile editing screen.
        if ("mobile/api/myRent.inc.php".equals(url)) {

            if ("101".equals(errorCode)) {
                new ConfirmDialog(_activity).render("请先完善个人资料", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showModifyUserData(_activity);
                    }
                }).show();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        // On loading the init data, stores it, broadcasts it to other listeners, replays the
        // picker tap saved in currentId, and caches the raw JSON with a deadline for later
        // getCacheOrRequest calls.
        if ("mobile/api/mySaleData.inc.php".equals(url)) {
            ReleaseHouseInitBean initBean = GsonUtil.toBean(data, ReleaseHouseInitBean.class);
            if (initBean != null && initBean.getData() != null) {
                this.initBean = initBean;
                ReleaseHouseInitEvent.getInstance().send(initBean);
                switchId(currentId);

                SpUtil.setPropertyWithDeadline(SpHelper.getSaveData(), "releaseHouseData", data);
            }
        } else if ("mobile/api/myRent.inc.php".equals(url)) {
            ToastUtil.showToast("提交成功");
            ReleaseRentHouseSuccess.getInstance().send();

            // Inside MainActivity the fragment stays on screen, so the form is cleared for a new
            // listing. Any other host activity is closed instead.
            if (_activity instanceof MainActivity) {
                reset();
            } else {
                _activity.finish();
            }
        }
    }

    @OnClick({R.id.llCommunity, R.id.tvEntireRent, R.id.tvSharedRent, R.id.llHouseType, R.id.tvSubmit,
            R.id.llHouseAge, R.id.llHouseFaceTo, R.id.llPropertyCompanyType})
    public void onClick(View view) {
        // Routes through switchId so that the same logic can be replayed later with a stored id
        // after the init data arrives.
        switchId(view.getId());

    }

    /**
     * Dispatches a view id to its action. The picker ids need initBean, and without it they store
     * the id in currentId and start loading. The loader calls back into this method, and by then
     * initBean is set, so the picker opens without looping.
     */
    private void switchId(int id) {

        switch (id) {
            case R.id.llHouseAge:
                if (initBean != null) {
                    if (houseAgeOption == null) {
                        initHouseAgeOption();
                    }
                    houseAgeOption.show();
                    // Hides the keyboard so that it does not cover the picker that was just
                    // opened.
                    TDevice.hideSoftKeyboard(llHouseAge);
                } else {
                    // The id is saved before loading because getCacheOrRequest may call
                    // switchId(currentId) at once when the cache hits.
                    currentId = id;
                    getCacheOrRequest();
                }
                break;

            case R.id.llHouseFaceTo:
                if (initBean != null) {
                    if (houseFaceToOption == null) {
                        initHouseFaceToOption();
                    }
                    houseFaceToOption.show();
                    TDevice.hideSoftKeyboard(llHouseFaceTo);
                } else {
                    currentId = id;
                    getCacheOrRequest();
                }
                break;

            case R.id.llHouseType:
                if (initBean != null) {
                    if (houseTypeOptions == null) {
                        initHouseTypeOptions();
                    }
                    houseTypeOptions.show();
                    TDevice.hideSoftKeyboard(llHouseType);
                } else {
                    currentId = id;
                    getCacheOrRequest();
                }
                break;

            case R.id.llPropertyCompanyType:
                if (initBean != null) {
                    if (propertyCompanyTypeOption == null) {
                        initPropertyCompanyTypeOption();
                    }
                    propertyCompanyTypeOption.show();
                    TDevice.hideSoftKeyboard(llPropertyCompanyType);
                } else {
                    currentId = id;
                    getCacheOrRequest();
                }
                break;

            case R.id.llCommunity:
                // Opens the selection screen with this form's tag. The result comes back through
                // the SelectCommunityEvent subscriber.
                UIHelper.showSelectCommunity(_activity, selectCommunityTag);
                break;

            case R.id.tvEntireRent:
                // The tag of llRentType holds the selected TextView. checkCondition treats null as
                // "nothing chosen" and sends that TextView's own tag as renttype.
                llRentType.setTag(tvEntireRent);
                tvEntireRent.setSelected(true);
                tvSharedRent.setSelected(false);
                break;

            case R.id.tvSharedRent:
                llRentType.setTag(tvSharedRent);
                tvSharedRent.setSelected(true);
                tvEntireRent.setSelected(false);
                break;

            // Nothing is uploaded unless validation passes. The chain is images first, then video
            // from onUpLoadImageSuccess, then submitData. When there are no images it starts at
            // the video, and with neither it submits directly.
            case R.id.tvSubmit:
                if (checkCondition()) {
                    if (addImageHolder.getSelectPath() != null && addImageHolder.getSelectPath().size() > 0) {
                        addImageHolder.submitImage();
                    } else if (!TextUtils.isEmpty(addVideoHolder.getSelectVideoPath())) {
                        //  没有图片上传的情况下 判断视频
                        addVideoHolder.submitVideo();
                    } else {
                        //  图片视频都没有 就直接提交数据
                        submitData();
                    }
                }
                break;
        }
    }

    /**
     * Reads the cached init JSON and falls back to the network when the cache is empty or fails to
     * parse. A parsed bean without data counts as a failure, so a bad cache entry never sets
     * initBean.
     */
    private void getCacheOrRequest() {
        String beanStr = SpUtil.getPropertyWithDeadline(SpHelper.getSaveData(), "releaseHouseData");
        if (TextUtils.isEmpty(beanStr)) {
            ApiImpl.getInstance().getReleaseHouseData(this);
        } else {

            ReleaseHouseInitBean initBean = GsonUtil.toBean(beanStr, ReleaseHouseInitBean.class);
            if (initBean != null && initBean.getData() != null) {
                this.initBean = initBean;
                ReleaseHouseInitEvent.getInstance().send(initBean);
                // initBean is now set, so this replay opens the picker instead of loading again.
                switchId(currentId);
            } else {
                ApiImpl.getInstance().getReleaseHouseData(this);
            }
        }
    }

    /**
     * Sets the community tag, the image request code and the video type. The values are stored for
     * onLayoutAfter and also pushed to the holders at once when they already exist, so this method
     * can be called before or after the layout.
     */
    public void setTypeTags(int requestCode, String videoTag, String selectCommunityTag) {
        this.selectCommunityTag = selectCommunityTag;
        this.addImageRequestCode = requestCode;
        this.addVideoType = videoTag;

        if (addImageHolder != null) {
            addImageHolder.setRequestCode(requestCode);
        }
        if (addVideoHolder != null) {
            addVideoHolder.setFromType(videoTag);
        }
    }

    @Override
    public void onUpLoadImageSuccess(List<String> imgUrls, int requestCode) {
        // The uploaded URLs are joined with commas. For example, ["a.jpg", "b.jpg"] becomes
        // "a.jpg,b.jpg" in thumbs.
        requestBean.setThumbs(TextUtils.join(",", imgUrls));
        // A video goes up only after the images, so the two uploads run one after the other and
        // submitData runs once, at the end.
        if (!TextUtils.isEmpty(addVideoHolder.getSelectVideoPath())) {
            //  有视频的情况下 上传视频
            addVideoHolder.submitVideo();
        } else {
            //  成功后提交数据
            submitData();
        }
    }

    @Override
    public void onUpLoadVideoSuccess(String serverPath, String videoTag) {

        //  视频地址写入 requestBean
        requestBean.setVideo(serverPath);
        // Reached either directly from the submit tap or after the images, so the video is always
        // the last upload before sending.
        submitData();
    }

    private void submitData() {
        // Sends whatever requestBean holds at this point. The result arrives in onApiSuccess or
        // onApiFailure under the "mobile/api/myRent.inc.php" URL.
        ApiImpl.getInstance().myRent(requestBean, ReleaseRentHouseFragment.this);
    }

    /**
     * Clears the form after a successful publish inside MainActivity. The room, hall, toilet and
     * community fields are nulled and requestBean is made anew, so checkCondition cannot send values
     * (such as the video) from the previous listing.
     */
    private void reset() {
        requestBean = RequestReleaseRentHouseBean.create();
        tvCommunity.setText("");
        //  重置
        tvSharedRent.setSelected(false);
        tvEntireRent.setSelected(false);
        llRentType.setTag(null);
        tvHouseType.setText("");
        etHouseRentPrice.setText("");
        etHouseSize.setText("");
        etCommunityOther.setText("");
        etServiceIntro.setText("");

        etTitle.setText("");
        tvPropertyCompanyType.setText("");
        tvHouseFaceTo.setText("");
        tvHouseAge.setText("");
        etHouseFloorNum.setText("");
        etHouseFloorCount.setText("");
        etContactUserName.setText("");
        etContactUserPhone.setText("");

        room = null;
        hall = null;
        toilet = null;
        communityBean = null;

        // Replaces the picked images with an empty list, so the next checkCondition finds no
        // images until new ones are chosen.
        addImageHolder.setReViewImages(new ArrayList(), true, true);
        addVideoHolder.renderUI("");
    }

    /**
     * Expects initBean and its data to be non-null, which switchId checks before calling. options1
     * is the index into the house-year list, and that entry's value is shown as the house age.
     */
    private void initHouseAgeOption() {
        houseAgeOption = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String houseAge = ((ValueBean) initBean.getData().getHouseyear().get(options1)).getValue();

                tvHouseAge.setText(houseAge);
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))//提交按钮文字颜色
                .build();
        // The same list feeds both the picker and the selection callback, so an index always maps
        // to the entry the user saw.
        houseAgeOption.setPicker(initBean.getData().getHouseyear());
    }

    private void initHouseFaceToOption() {
        houseFaceToOption = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String toward = ((ValueBean) initBean.getData().getToward().get(options1)).getValue();

                tvHouseFaceTo.setText(toward);
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))//提交按钮文字颜色
                .build();
        houseFaceToOption.setPicker(initBean.getData().getToward());
    }

    private void initPropertyCompanyTypeOption() {
        propertyCompanyTypeOption = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Property types are AllcateBean entries, and their catname is both the text shown
                // and the value sent as catname.
                String allcate = ((ReleaseHouseInitBean.AllcateBean) initBean.getData().getAllcate().get(options1)).getCatname();

                tvPropertyCompanyType.setText(allcate);
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))//提交按钮文字颜色
                .build();
        propertyCompanyTypeOption.setPicker(initBean.getData().getAllcate());
    }

    /**
     * Builds a three-column picker from the independent room, hall and toilet lists. Each column's
     * index selects from its own list.
     */
    private void initHouseTypeOptions() {
        houseTypeOptions = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // An empty label becomes "" rather than staying null, so the concat below cannot
                // fail and checkCondition sees a value. The three labels are joined with no
                // separator to form the layout text.
                room = ((ValueBean) initBean.getData().getRoom().get(options1)).getValue();
                if (TextUtils.isEmpty(room)) {
                    room = "";
                }
                hall = ((ValueBean) initBean.getData().getHall().get(options2)).getValue();
                if (TextUtils.isEmpty(hall)) {
                    hall = "";
                }
                toilet = ((ValueBean) initBean.getData().getToilet().get(options3)).getValue();
                if (TextUtils.isEmpty(toilet)) {
                    toilet = "";
                }

                tvHouseType.setText(room.concat(hall).concat(toilet));

            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))//提交按钮文字颜色
                .build();
        houseTypeOptions.setNPicker(initBean.getData().getRoom(), initBean.getData().getHall(), initBean.getData().getToilet());

    }

    /**
     * Checks the fields in on-screen order and stops at the first failure with a toast.
     * requestBean is written only after every check passes, so a failed attempt leaves it as it
     * was.
     */
    public boolean checkCondition() {

        String communityName = tvCommunity.getText().toString().trim();
        Object rentType = llRentType.getTag();
        //  户型
        String houseType = tvHouseType.getText().toString().trim();
        String houseRentPrice = etHouseRentPrice.getText().toString().trim();
        String houseSize = etHouseSize.getText().toString().trim();
        String communityOther = etCommunityOther.getText().toString().trim();
        String serviceIntro = etServiceIntro.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        String propertyCompanyType = tvPropertyCompanyType.getText().toString().trim();
        String houseFaceTo = tvHouseFaceTo.getText().toString().trim();
        String houseAge = tvHouseAge.getText().toString().trim();
        String houseFloorNum = etHouseFloorNum.getText().toString().trim();
        String houseFloorCount = etHouseFloorCount.getText().toString().trim();
        String contactUserName = etContactUserName.getText().toString().trim();
        String contactUserPhone = etContactUserPhone.getText().toString().trim();

        if (TextUtils.isEmpty(communityName)) {
            ToastUtil.showToast("请选择小区名称");
            return false;
        }

        if (rentType == null) {
            ToastUtil.showToast("请选择出租方式");
            return false;
        }

        if (TextUtils.isEmpty(houseType)) {
            ToastUtil.showToast("请选择户型");
            return false;
        }

        if (TextUtils.isEmpty(houseRentPrice)) {
            ToastUtil.showToast("请输入总价");
            return false;
        }

        // RegexUtils decides which price formats are accepted. The area value is checked the same
        // way below with checkPositiveValue.
        if (!RegexUtils.checkAmount(houseRentPrice)) {
            ToastUtil.showToast("总价价格最多两位数");
            return false;
        }

        if (TextUtils.isEmpty(houseSize)) {
            ToastUtil.showToast("请输入面积");
            return false;
        }
        if (!RegexUtils.checkPositiveValue(houseSize)) {
            ToastUtil.showToast("请输入正确的面积大小");
            return false;
        }


        if (TextUtils.isEmpty(communityOther)) {
            ToastUtil.showToast("请输入小区配套");
            return false;
        }

        if (TextUtils.isEmpty(serviceIntro)) {
            ToastUtil.showToast("请输入服务介绍");
            return false;
        }

        // The form rejects a submission with no selected image.
        if (addImageHolder.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择上传的照片");
            return false;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入标题");
            return false;
        }


        if (TextUtils.isEmpty(propertyCompanyType)) {
            ToastUtil.showToast("请选择物业");
            return false;
        }

        if (TextUtils.isEmpty(houseFaceTo)) {
            ToastUtil.showToast("请选择朝向");
            return false;
        }

        if (TextUtils.isEmpty(houseAge)) {
            ToastUtil.showToast("请选择房龄");
            return false;
        }
        if (TextUtils.isEmpty(houseFloorNum)) {
            ToastUtil.showToast("请输入所在楼层");
            return false;
        }

        if (TextUtils.isEmpty(houseFloorCount)) {
            ToastUtil.showToast("请输入总楼层");
            return false;
        }

        // Compared as numbers, not strings. Floor "12" with total "9" is rejected because 12 > 9,
        // while a string comparison would order "12" before "9".
        if ((Double.valueOf(houseFloorNum)) > (Double.valueOf(houseFloorCount))) {
            ToastUtil.showToast("所在楼层数不能大于总楼层");
            return false;
        }

        if (TextUtils.isEmpty(contactUserName)) {
            ToastUtil.showToast("请输入联系人");
            return false;
        }

        if (TextUtils.isEmpty(contactUserPhone)) {
            ToastUtil.showToast("请输入联系方式");
            return false;
        }

        // Only the length is checked: the phone number must be exactly 11 characters after
        // trimming.
        if (contactUserPhone.length() != 11) {
            ToastUtil.showToast("请输入正确的联系手机号");
            return false;
        }

        requestBean.setHouseid(communityBean.getId());
        // The selected TextView's own tag, set in the layout, carries the rent-type value sent to
        // the server.
        requestBean.setRenttype((String) ((TextView) rentType).getTag());

        // A room label containing "以上" is sent as 6. Any other label keeps only its digits, so "3
        // rooms" becomes "3". A room that was never picked leaves the request value untouched.
        if (!TextUtils.isEmpty(room)) {
            if(room.contains("以上")){
                requestBean.setRoom("6");
            }else{
                requestBean.setRoom(room.replaceAll("[^0-9]", ""));
            }

        }
        // Hall and toilet keep only their digits in the same way.
        if (!TextUtils.isEmpty(hall)) {
            requestBean.setHall(hall.replaceAll("[^0-9]", ""));
        }
        if (!TextUtils.isEmpty(toilet)) {
            requestBean.setToilet(toilet.replaceAll("[^0-9]", ""));
        }
        requestBean.setPrice(houseRentPrice);
        requestBean.setHouseearm(houseSize);
        requestBean.setCom_content(communityOther);
        requestBean.setIn_content(serviceIntro);
        requestBean.setTitle(title);

        requestBean.setCatname(propertyCompanyType);
        requestBean.setToward(houseFaceTo);
        requestBean.setHouseyear(houseAge);
        requestBean.setFloor1(houseFloorNum);
        requestBean.setFloor2(houseFloorCount);
        requestBean.setTruename(contactUserName);
        requestBean.setMobile(contactUserPhone);

        return true;
    }

    /**
     * Prefills the form for editing. The bean is always stored, but the views are filled only once
     * the layout exists, which is shown by addImageHolder being non-null.
     */
    public void setReView(ViewReleaseRentHouseBean bean) {
        this.bean = bean;

        if (addImageHolder != null) {
            tvCommunity.setText(bean.getCommunityName());
            if (!TextUtils.isEmpty(bean.getRentType())) {
                // A rent type equal to tvEntireRent's tag selects entire rent. Any other non-empty
                // value selects shared rent.
                if (bean.getRentType().equals(tvEntireRent.getTag())) {
                    llRentType.setTag(tvEntireRent);
                    tvEntireRent.setSelected(true);
                    tvSharedRent.setSelected(false);
                } else {
                    llRentType.setTag(tvSharedRent);
                    tvSharedRent.setSelected(true);
                    tvEntireRent.setSelected(false);
                }
            }

            tvHouseType.setText(bean.getHouseType());
            etHouseRentPrice.setText(bean.getHouseRentPrice());
            etHouseSize.setText(bean.getHouseSize());
            etCommunityOther.setText(bean.getCommunityOther());
            etServiceIntro.setText(bean.getServiceIntro());
            addImageHolder.setReViewImages(bean.getHousePics(), true, true);

            etTitle.setText(bean.getTitle());
            tvPropertyCompanyType.setText(bean.getPropertyCompanyType());
            tvHouseFaceTo.setText(bean.getHouseFaceTo());
            tvHouseAge.setText(bean.getHouseAge());
            etHouseFloorNum.setText(bean.getHouseFloorNum());
            etHouseFloorCount.setText(bean.getHouseFloorCount());
            addVideoHolder.setReViewVideo(bean.getHouseVideoUrl());
            etContactUserName.setText(bean.getContactUserName());
            etContactUserPhone.setText(bean.getContactUserPhone());

            // The raw labels from the bean are copied so that checkCondition converts them to
            // digits exactly as it does for labels picked in the picker.
            room = bean.getRoom();
            hall = bean.getHall();
            toilet = bean.getToilet();

            communityBean = new CommunityListBean.ListBean();
            communityBean.setId(bean.getCommunityId());
            communityBean.setTitle(bean.getCommunityName());

            // The item id and the "edit" action turn the later myRent call into an update of that
            // listing.
            requestBean.setItemid(bean.getItemId());
            requestBean.setAction("edit");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReleaseHouseInitEvent event) {

        // Only the first init data received is kept. Data already loaded here is not replaced by
        // later broadcasts, including this fragment's own.
        if (initBean == null) {
            initBean = event.getInitBean();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCommunityEvent event) {

        // Ignores selections made for other forms that share the event bus. The chosen item sets
        // both the displayed name and the houseid source.
        if (selectCommunityTag.equals(event.getFromTag())) {
            communityBean = event.getItem();
            tvCommunity.setText(event.getItem().getTitle());
        }
    }
}
