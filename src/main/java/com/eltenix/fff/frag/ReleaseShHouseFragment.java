/*
 * Runs the form for publishing a second-hand house listing: text fields, option pickers filled
 * from server-supplied choice lists, a community chosen on another screen, and photo and video
 * upload holders. The picker lists live in initBean, which comes from a shared event holder, from
 * a cache in shared preferences, or from the mySaleData endpoint; the click that needed them is
 * replayed once they arrive. Submitting runs checkCondition, which validates the fields in a fixed
 * order and copies them into requestBean. Images upload first, then the video, and only then is
 * the mySale request sent. On success the form is cleared when hosted in MainActivity; in any
 * other host the activity finishes.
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
import com.eltenix.fff.bean.RequestReleaseShHouseBean;
import com.eltenix.fff.bean.ViewReleaseShHouseBean;
import com.eltenix.fff.evnet.ReleaseHouseInitEvent;
import com.eltenix.fff.evnet.ReleaseShHouseSuccess;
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
 * 发布二手房界面
 */
public class ReleaseShHouseFragment extends BaseFragment implements AddImageHolder.UpLoadImageSuccessListener, AddVideoHolder.UpLoadVideoSuccessListener {

    @BindView(R.id.etTitle) EditText etTitle;
    @BindView(R.id.etServiceIntro) EditText etServiceIntro;
    @BindView(R.id.flAddImage) FrameLayout flAddImage;
    @BindView(R.id.llCommunity) LinearLayout llCommunity;
    @BindView(R.id.tvHouseType) TextView tvHouseType;
    @BindView(R.id.tvHouseFaceTo) TextView tvHouseFaceTo;
    @BindView(R.id.tvPropertyCompanyType) TextView tvPropertyCompanyType;
    @BindView(R.id.llPropertyCompanyType) LinearLayout llPropertyCompanyType;
    @BindView(R.id.tvHouseAge) TextView tvHouseAge;
    @BindView(R.id.etHouseFloorNum) EditText etHouseFloorNum;
    @BindView(R.id.etHouseFloorCount) EditText etHouseFloorCount;
    @BindView(R.id.etContactUserName) EditText etContactUserName;
    @BindView(R.id.etContactUserPhone) EditText etContactUserPhone;
    @BindView(R.id.flAddVideo) FrameLayout flAddVideo;
    @BindView(R.id.tvSubmit) TextView tvSubmit;
    @BindView(R.id.etHousePrice) EditText etHousePrice;
    @BindView(R.id.tvHouseInfoTag) TextView tvHouseInfoTag;
    @BindView(R.id.etHouseSize) EditText etHouseSize;
    @BindView(R.id.etHouseSalePoint) EditText etHouseSalePoint;
    @BindView(R.id.etHouseOwnerMentality) EditText etHouseOwnerMentality;
    @BindView(R.id.etCommunityOther) EditText etCommunityOther;
    @BindView(R.id.tvCommunityOtherTxtSize) TextView tvCommunityOtherTxtSize;
    @BindView(R.id.tvHouseSalePointTxtSize) TextView tvHouseSalePointTxtSize;
    @BindView(R.id.tvHouseOwnerMentalityTxtSize) TextView tvHouseOwnerMentalityTxtSize;
    @BindView(R.id.tvServiceIntroTxtSize) TextView tvServiceIntroTxtSize;
    @BindView(R.id.llHouseAge) LinearLayout llHouseAge;
    @BindView(R.id.llHouseFaceTo) LinearLayout llHouseFaceTo;
    @BindView(R.id.llHouseType) LinearLayout llHouseType;
    @BindView(R.id.llHouseInfoTag) LinearLayout llHouseInfoTag;
    @BindView(R.id.tvCommunity) TextView tvCommunity;

    private AddImageHolder addImageHolder;

    private OptionsPickerView houseTypeOptions;
    private OptionsPickerView houseFaceToOption;
    private OptionsPickerView houseAgeOption;
    private OptionsPickerView propertyCompanyTypeOption;
    private OptionsPickerView houseInfoTagOptions;
    private AddVideoHolder addVideoHolder;
    /**
     * Request body being built. checkCondition fills it, the upload callbacks add thumbs and
     * video, and setReView marks it as an edit. It is created in onLayoutAfter and again by reset.
     */
    private RequestReleaseShHouseBean requestBean;
    /**
     * Raw labels picked in the house-type picker or loaded by setReView; checkCondition reduces
     * them to their digits before sending.
     */
    private String room;
    private String hall;
    private String toilet;
    /**
     * Selected community, whose id becomes the listing's houseid on submit; set by a
     * SelectCommunityEvent or by setReView.
     */
    private CommunityListBean.ListBean communityBean;
    /**
     * Choice lists for every picker; while it is null, a picker click starts loading instead of
     * opening.
     */
    private ReleaseHouseInitBean initBean;
    /**
     * Id of the picker click that was waiting for initBean, replayed through switchId when the
     * data arrives; its default 0 matches no case.
     */
    private int currentId;

    /**
     * Passed to the community selector and compared with each SelectCommunityEvent, so only the
     * instance that asked takes the result.
     */
    private String selectCommunityTag;
    /**
     * Values from setTypeTags, kept until the holders exist; onLayoutAfter applies them only if
     * they were set (nonzero code, non-empty type).
     */
    private int addImageRequestCode;
    private String addVideoType;

    /**
     * Registers on the event bus before the view exists, so init-data and community events are
     * received for the whole fragment lifetime; onDestroy unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        return R.layout.frag_release_sh_house;
    }

    /**
     * Builds the upload holders and the text counters once the layout is bound. Tags stored by an
     * earlier setTypeTags call are applied here, because the holders did not exist then. initBean
     * is seeded from whatever the shared event holder last carried, so data loaded by another
     * screen needs no new request.
     */
    @Override
    public void onLayoutAfter() {
        requestBean = RequestReleaseShHouseBean.create();
        addImageHolder = new AddImageHolder(_activity, flAddImage);
        addVideoHolder = new AddVideoHolder(_activity, flAddVideo);
        addImageHolder.setListener(this);
        addVideoHolder.setListener(this);

        if (addImageRequestCode != 0)
            addImageHolder.setRequestCode(addImageRequestCode);
        if (!TextUtils.isEmpty(addVideoType))
            addVideoHolder.setFromType(addVideoType);

        // Each counter shows the current length over 400; typing 25 characters shows "25/400". The
        // watcher only updates the label.
        etHouseSalePoint.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvHouseSalePointTxtSize.setText(String.valueOf(s.length()).concat("/400"));
            }
        });
        etHouseOwnerMentality.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvHouseOwnerMentalityTxtSize.setText(String.valueOf(s.length()).concat("/400"));
            }
        });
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

        initBean = ReleaseHouseInitEvent.getInstance().getInitBean();
    }

    /**
     * After the base handling, a mySale failure with error code 101 opens a confirm dialog asking
     * the user to complete their profile; confirming opens the profile editor.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("mobile/api/mySale.inc.php".equals(url)) {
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

    /**
     * The init-data reply is used only when it parses and has data. It becomes initBean, is
     * broadcast, replays the waiting click, and is stored under the releaseHouseData key that
     * getCacheOrRequest reads. A mySale reply means the listing was saved.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("mobile/api/mySaleData.inc.php".equals(url)) {
            ReleaseHouseInitBean bean = GsonUtil.toBean(data, ReleaseHouseInitBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    initBean = bean;
                    ReleaseHouseInitEvent.getInstance().send(bean);
                    switchId(currentId);
                    SpUtil.setPropertyWithDeadline(SpHelper.getSaveData(), "releaseHouseData", data);
                }
            }
        } else if ("mobile/api/mySale.inc.php".equals(url)) {
            ToastUtil.showToast("提交成功");
            ReleaseShHouseSuccess.getInstance().send();
            // In MainActivity the form is cleared and kept for another listing; in any other host
            // activity the activity finishes.
            if (_activity instanceof MainActivity)
                reset();
            else
                _activity.finish();
        }
    }

    /**
     * Every bound view's click comes here and goes on to switchId, which is also called with
     * currentId to replay a click after init data loads.
     */
    @OnClick({R.id.llCommunity, R.id.llHouseAge, R.id.llHouseFaceTo, R.id.llHouseType, R.id.llHouseInfoTag, R.id.llPropertyCompanyType, R.id.tvSubmit})
    public void onClick(View view) {
        switchId(view.getId());
    }

    /**
     * Each picker case first checks initBean. If it is null, the id is stored in currentId and
     * loading starts; the picker opens later through the replay. Pickers are built on first use
     * and reused, and the soft keyboard is hidden so it does not cover them.
     */
    private void switchId(int id) {
        switch (id) {
            case R.id.llCommunity:
                //选择小区
                UIHelper.showSelectCommunity(_activity, selectCommunityTag);
                break;
            case R.id.llHouseAge:
                //房龄
                if (initBean == null) {
                    currentId = id;
                    getCacheOrRequest();
                    break;
                }

                if (houseAgeOption == null) {
                    initHouseAgeOption();
                }

                houseAgeOption.show();
                TDevice.hideSoftKeyboard(llHouseAge);
                break;
            case R.id.llHouseFaceTo:
                //朝向
                if (initBean == null) {
                    currentId = id;
                    getCacheOrRequest();
                    break;
                }
                // initBean is non-null at this point, because the null case broke out above.
                if (houseFaceToOption == null && initBean != null) {
                    initHouseFaceToOption();
                }

                houseFaceToOption.show();
                TDevice.hideSoftKeyboard(llHouseFaceTo);
                break;
            case R.id.llHouseInfoTag:
                //满几
                if (initBean == null) {
                    currentId = id;
                    getCacheOrRequest();
                    break;
                }
                if (houseInfoTagOptions == null && initBean != null) {
                    initHouseInfoTagOptions();
                }

                houseInfoTagOptions.show();
                TDevice.hideSoftKeyboard(llHouseInfoTag);
                break;
            case R.id.llHouseType:
                //户型
                if (initBean == null) {
                    currentId = id;
                    getCacheOrRequest();
                    break;
                }
                if (houseTypeOptions == null && initBean != null) {
                    initHouseTypeOptions();
                }

                houseTypeOptions.show();
                TDevice.hideSoftKeyboard(llHouseType);
                break;
            case R.id.llPropertyCompanyType:
                //物业
                if (initBean == null) {
                    currentId = id;
                    getCacheOrRequest();
                    break;
                }

                if (propertyCompanyTypeOption == null && initBean != null) {
                    initPropertyCompanyTypeOption();
                }

                propertyCompanyTypeOption.show();
                TDevice.hideSoftKeyboard(llPropertyCompanyType);
                break;
            // Uploads chain through callbacks. With images, submitImage leads to
            // onUpLoadImageSuccess, which uploads the video if one is chosen. With only a video,
            // onUpLoadVideoSuccess sends the request. With neither, the request goes out directly.
            case R.id.tvSubmit:
                //提交
                if (checkCondition()) {
                    if (addImageHolder.getSelectPath() != null && addImageHolder.getSelectPath().size() > 0) {
                        addImageHolder.submitImage();
                    } else if (!TextUtils.isEmpty(addVideoHolder.getSelectVideoPath())) {
                        addVideoHolder.submitVideo();
                    } else {
                        submitData();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads init data saved under releaseHouseData. An empty string, an unparsable string or a
     * bean without data each fall back to the network request, whose reply onApiSuccess handles. A
     * usable cached bean is applied and the waiting click is replayed at once.
     */
    private void getCacheOrRequest() {
        String beanStr = SpUtil.getPropertyWithDeadline(SpHelper.getSaveData(), "releaseHouseData");

        if (TextUtils.isEmpty(beanStr)) {
            ApiImpl.getInstance().getReleaseHouseData(this);
        } else {
            ReleaseHouseInitBean bean = GsonUtil.toBean(beanStr, ReleaseHouseInitBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    initBean = bean;
                    ReleaseHouseInitEvent.getInstance().send(bean);
                    // switchId now finds initBean set, so it opens the picker instead of coming
                    // back here.
                    switchId(currentId);
                } else {
                    ApiImpl.getInstance().getReleaseHouseData(this);
                }
            } else {
                ApiImpl.getInstance().getReleaseHouseData(this);
            }
        }
    }

    /**
     * May be called before or after the view is built. The values are stored for onLayoutAfter and
     * pushed to the holders straight away if they already exist.
     */
    public void setTypeTags(int addImageRequestCode, String addVideoType, String selectCommunityTag) {
        this.selectCommunityTag = selectCommunityTag;
        this.addImageRequestCode = addImageRequestCode;
        this.addVideoType = addVideoType;
        if (addImageHolder != null)
            addImageHolder.setRequestCode(addImageRequestCode);
        if (addVideoHolder != null)
            addVideoHolder.setFromType(addVideoType);
    }

    /**
     * Joins the uploaded image URLs with commas, so [a.jpg, b.jpg] becomes "a.jpg,b.jpg". It then
     * uploads the video if one is selected, or else sends the request.
     */
    @Override
    public void onUpLoadImageSuccess(List<String> imgUrls, int requestCode) {
        requestBean.setThumbs(TextUtils.join(",", imgUrls));
        if (!TextUtils.isEmpty(addVideoHolder.getSelectVideoPath())) {
            addVideoHolder.submitVideo();
        } else {
            submitData();
        }
    }

    /**
     * Last upload step: records the uploaded video path in the request and sends it.
     */
    @Override
    public void onUpLoadVideoSuccess(String videoPath, String fromType) {
        requestBean.setVideo(videoPath);
        submitData();
    }

    /**
     * Sends requestBean as filled by checkCondition and the upload callbacks; the outcome returns
     * to onApiSuccess or onApiFailure under the mySale URL.
     */
    private void submitData() {
        ApiImpl.getInstance().mySale(requestBean, this);
    }

    /**
     * Clears the visible form and the picked room, hall, toilet and community after a successful
     * submit in MainActivity. requestBean is made anew, so nothing of the last listing (such as
     * its video) goes with the next one.
     */
    private void reset() {
        requestBean = RequestReleaseShHouseBean.create();
        tvCommunity.setText("");
        tvHouseType.setText("");
        etHousePrice.setText("");
        tvHouseInfoTag.setText("");
        etHouseSize.setText("");
        etHouseSalePoint.setText("");
        etHouseOwnerMentality.setText("");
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
        addImageHolder.setReViewImages(new ArrayList<String>(), true, true);
        addVideoHolder.renderUI("");
    }

    /**
     * Single-column picker over the house-year list. The chosen entry's value is shown in
     * tvHouseAge, and checkCondition later reads it back from that label.
     */
    private void initHouseAgeOption() {
        houseAgeOption = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String houseAge = initBean.getData().getHouseyear().get(options1).getValue();
                tvHouseAge.setText(houseAge);
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713")).build();

        houseAgeOption.setPicker(initBean.getData().getHouseyear());
    }

    /**
     * Single-column picker over the orientation list; the chosen value goes into tvHouseFaceTo,
     * from which checkCondition reads it as toward.
     */
    private void initHouseFaceToOption() {
        houseFaceToOption = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String houseFaceTo = initBean.getData().getToward().get(options1).getValue();
                tvHouseFaceTo.setText(houseFaceTo);
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713")).build();

        houseFaceToOption.setPicker(initBean.getData().getToward());
    }

    /**
     * This picker shows category names (catname) rather than values; the chosen name is later
     * submitted as catname.
     */
    private void initPropertyCompanyTypeOption() {
        propertyCompanyTypeOption = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String typeName = initBean.getData().getAllcate().get(options1).getCatname();
                tvPropertyCompanyType.setText(typeName);
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713")).build();

        propertyCompanyTypeOption.setPicker(initBean.getData().getAllcate());
    }

    /**
     * Single-column picker over the monly list; the chosen value fills tvHouseInfoTag and is
     * submitted as monly.
     */
    private void initHouseInfoTagOptions() {
        houseInfoTagOptions = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String houseInfoTag = initBean.getData().getMonly().get(options1).getValue();
                tvHouseInfoTag.setText(houseInfoTag);
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713")).build();

        houseInfoTagOptions.setPicker(initBean.getData().getMonly());
    }

    /**
     * Three independent columns for room, hall and toilet; option2 and options3 index the hall and
     * toilet lists. Each label is kept in its field for checkCondition, and a null or empty value
     * becomes "" so the concatenation cannot fail. For example, room "2室", hall "1厅" and an empty
     * toilet show "2室1厅".
     */
    private void initHouseTypeOptions() {
        houseTypeOptions = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                room = initBean.getData().getRoom().get(options1).getValue();
                if (TextUtils.isEmpty(room))
                    room = "";
                hall = initBean.getData().getHall().get(option2).getValue();
                if (TextUtils.isEmpty(hall))
                    hall = "";
                toilet = initBean.getData().getToilet().get(options3).getValue();
                if (TextUtils.isEmpty(toilet))
                    toilet = "";

                tvHouseType.setText(room.concat(hall).concat(toilet));
            }
        }).setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713")).build();

        houseTypeOptions.setNPicker(initBean.getData().getRoom(), initBean.getData().getHall(), initBean.getData().getToilet());
    }

    /**
     * Checks the fields in a fixed order, shows a toast only for the first failure, and returns
     * false. Only when every check passes are the trimmed values copied into requestBean, so a
     * failed check leaves it unchanged.
     */
    public boolean checkCondition() {
        boolean canSubmit = false;

        String communityName = tvCommunity.getText().toString().trim();
        String houseType = tvHouseType.getText().toString().trim();
        String housePrice = etHousePrice.getText().toString().trim();
        String houseInfoTag = tvHouseInfoTag.getText().toString().trim();
        String houseSize = etHouseSize.getText().toString().trim();
        String houseSalePoint = etHouseSalePoint.getText().toString().trim();
        String houseOwnerMentality = etHouseOwnerMentality.getText().toString().trim();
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
            ToastUtil.showToast("请输入小区名称");
        } else if (TextUtils.isEmpty(houseType)) {
            ToastUtil.showToast("请选择户型");
        } else if (TextUtils.isEmpty(housePrice)) {
            ToastUtil.showToast("请输入总价");
        } else if (!RegexUtils.checkAmount(housePrice)) {
            ToastUtil.showToast("总价价格最多两位数");
        } else if (TextUtils.isEmpty(houseInfoTag)) {
            ToastUtil.showToast("请选择满几");
        } else if (TextUtils.isEmpty(houseSize)) {
            ToastUtil.showToast("请输入面积");
        } else if (!RegexUtils.checkPositiveValue(houseSize)) {
            ToastUtil.showToast("请输入正确的面积大小");
        } else if (TextUtils.isEmpty(houseSalePoint)) {
            ToastUtil.showToast("请输入核心卖点");
        } else if (TextUtils.isEmpty(houseOwnerMentality)) {
            ToastUtil.showToast("请输入业主心态");
        } else if (TextUtils.isEmpty(communityOther)) {
            ToastUtil.showToast("请输入小区配套");
        } else if (TextUtils.isEmpty(serviceIntro)) {
            ToastUtil.showToast("请输入服务介绍");
        } else if (addImageHolder.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择上传的照片");
        } else if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入标题");
        } else if (TextUtils.isEmpty(propertyCompanyType)) {
            ToastUtil.showToast("请选择物业");
        } else if (TextUtils.isEmpty(houseFaceTo)) {
            ToastUtil.showToast("请选择朝向");
        } else if (TextUtils.isEmpty(houseAge)) {
            ToastUtil.showToast("请选择房龄");
        } else if (TextUtils.isEmpty(houseFloorNum)) {
            ToastUtil.showToast("请输入所在楼层");
        } else if (TextUtils.isEmpty(houseFloorCount)) {
            ToastUtil.showToast("请输入总楼层");
        } else if (Double.valueOf(houseFloorNum) > Double.valueOf(houseFloorCount)) {
            ToastUtil.showToast("所在楼层数不能大于总楼层");
        } else if (TextUtils.isEmpty(contactUserName)) {
            ToastUtil.showToast("请输入联系人");
        } else if (TextUtils.isEmpty(contactUserPhone)) {
            ToastUtil.showToast("请输入联系方式");
        } else if (contactUserPhone.length() != 11) {
            ToastUtil.showToast("请输入正确的联系手机号");
        } else {

            canSubmit = true;
            // communityBean must already be set by a community pick or by setReView for its id to
            // be read here.
            requestBean.setHouseid(communityBean.getId());

            if (!TextUtils.isEmpty(room)) {
                // A room label containing 以上 ("or more") is sent as 6. Other labels keep only
                // their digits, so "3室" becomes "3"; hall and toilet are reduced the same way.
                if (room.contains("以上")) {
                    requestBean.setRoom("6");
                } else {
                    requestBean.setRoom(room.replaceAll("[^0-9]", ""));
                }
            }

            if (!TextUtils.isEmpty(hall)) {
                requestBean.setHall(hall.replaceAll("[^0-9]", ""));
            }

            if (!TextUtils.isEmpty(toilet)) {
                requestBean.setToilet(toilet.replaceAll("[^0-9]", ""));
            }

            // Text fields and picker labels are sent as shown, after trimming.
            requestBean.setPrice(housePrice);
            requestBean.setMonly(houseInfoTag);
            requestBean.setHouseearm(houseSize);
            requestBean.setCore_content(houseSalePoint);
            requestBean.setOwner_content(houseOwnerMentality);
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
        }

        return canSubmit;
    }

    /**
     * Fills the form from an existing listing for editing, using the bound views and holders, so
     * the view must exist. It rebuilds communityBean from the id and name so that submit can read
     * the id. It restores the room, hall and toilet labels for the digit conversion and marks
     * requestBean as an edit of itemid.
     */
    public void setReView(ViewReleaseShHouseBean bean) {
        tvCommunity.setText(bean.getCommunityName());
        tvHouseType.setText(bean.getHouseType());
        etHousePrice.setText(bean.getHousePrice());
        tvHouseInfoTag.setText(bean.getHouseInfoTag());
        etHouseSize.setText(bean.getHouseSize());
        etHouseSalePoint.setText(bean.getHouseSalePoint());
        etHouseOwnerMentality.setText(bean.getHouseOwnerMentality());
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

        room = bean.getRoom();
        hall = bean.getHall();
        toilet = bean.getToilet();
        communityBean = new CommunityListBean.ListBean();
        communityBean.setId(bean.getCommunityId());
        communityBean.setTitle(bean.getCommunityName());
        requestBean.setItemid(bean.getItemId());
        requestBean.setAction("edit");
    }

    /**
     * Adopts init data broadcast from elsewhere only when none is held yet; a bean this instance
     * just set and sent is therefore left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReleaseHouseInitEvent event) {
        if (initBean == null)
            initBean = event.getInitBean();
    }

    /**
     * Applies a community pick only when its tag matches the tag this fragment passed to the
     * selector. The item becomes communityBean, and its title fills tvCommunity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCommunityEvent event) {
        if (selectCommunityTag.equals(event.getFromTag())) {
            communityBean = event.getItem();
            tvCommunity.setText(event.getItem().getTitle());
        }
    }
}
