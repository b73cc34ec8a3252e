/*
 * A profile-editing view that fills its form from the cached user data in UserHelper and lets the
 * user pick an avatar from the local gallery, choose a gender, and choose a three-level
 * province/city/district region. Region data is requested when the layout is built. The response
 * is turned into three parallel lists for an options picker, and the picker's selection sets
 * procince, city, area and areaId. Saving runs through onApiSuccess: an avatar upload response
 * calls saveUserData, and the myData response writes the form into shared preferences and sends
 * ModifyUserDataEvent. The holder is registered with EventBus only while its view is attached, and
 * through it receives gallery results and refresh requests.
 */
package com.eltenix.fff.holder;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.RegionBean;
import com.eltenix.fff.bean.RequestModifyUserBean;
import com.eltenix.fff.bean.UpLoadFileBean;
import com.eltenix.fff.evnet.ActivityResultEvent;
import com.eltenix.fff.evnet.ModifyUserDataEvent;
import com.eltenix.fff.evnet.RefreshUserDataEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.util.UserHelper;
import com.eltenix.fff.view.CustomTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.app.Activity.RESULT_OK;

public class ModifyUserDataHolder extends BaseHolder {


    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.etUserName)
    EditText etUserName;


    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etPhone)
    EditText etPhone;



    @BindView(R.id.etTelephone)
    EditText etTelephone;
    @BindView(R.id.etDepartment)
    EditText etDepartment;
    @BindView(R.id.etPost)
    EditText etPost;
    @BindView(R.id.etQQ)
    EditText etQQ;
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;

    @BindView(R.id.tvGirl)
    TextView tvGirl;

    @BindView(R.id.tvBoy)
    TextView tvBoy;

    @BindView(R.id.etPostalNum)
    EditText etPostalNum;

    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvAreaName)
    CustomTextView tvAreaName;
    @BindView(R.id.tvPhone)
    CustomTextView tvPhone;
    @BindView(R.id.tvEmail)
    CustomTextView tvEmail;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.tvGender)
    CustomTextView tvGender;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etContactAddress)
    EditText etContactAddress;
    @BindView(R.id.llArea)
    LinearLayout llArea;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Built lazily by initPicker on first use, and only once regionBean has loaded, so it stays
     * null until the region list has arrived.
     */
    private OptionsPickerView<String> picker;//选项拾取器
    /**
     * Paths returned from the gallery; the ActivityResultEvent handler replaces the whole list.
     * tvSave uploads the avatar only when userAvatar is one of these paths.
     */
    private ArrayList<String> mSelectPath;

    private RequestModifyUserBean requestBean;

    /**
     * Holds the cached icon value after renderUI, a local path after a gallery pick, or the value
     * returned by the upload before saving.
     */
    private String userAvatar;

    /**
     * The region fields start from the cached profile and are overwritten by a picker selection;
     * they are written back to preferences after a successful save.
     */
    private String procince;
    private String city;
    private String area;
    /**
     * Id of the deepest region level chosen, so it is a district, city or province id depending on
     * how many levels the chosen entry has.
     */
    private String areaId;
    private RegionBean regionBean;
    /**
     * Parallel picker data: options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(j) holds the districts of that province's city j.
     */
    private List<String> options1Items;
    private List<List<String>> options2Items;
    private List<List<List<String>>> options3Items;
    private RxPermissions permissions;
    /**
     * Set when the area row is tapped before region data has loaded, so the getAllArea response
     * opens the picker itself.
     */
    private boolean isShowPicker=false;

    public ModifyUserDataHolder(Context context) {
        super(context);
    }

    public ModifyUserDataHolder(Context context, ViewGroup v) {
        super(context, v);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration is paired with unregister on detach, so gallery and refresh events reach
        // this holder only while its view is in a window.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }



    @Override
    public int onLayoutId() {
        return R.layout.view_modify_user_data;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        initTextView();
        renderUI();
        // The lists and requestBean are created before getAllArea is called, so the response
        // handler in onApiSuccess has lists to fill.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        requestBean = new RequestModifyUserBean();
        mSelectPath = new ArrayList<>();
        // The same RxPermissions instance is used for every avatar tap.
        permissions = new RxPermissions(_activity);
        ApiImpl.getInstance().getAllArea(this);
    }

    private void initTextView() {
        int txtColor = Color.parseColor("#333333");
        tvEmail.setConcatText("邮箱", txtColor);
        tvUserName.setConcatText("姓名", txtColor);
        tvGender.setConcatText("性别", txtColor);
        tvPhone.setConcatText("手机号", txtColor);
        tvAreaName.setConcatText("所在地区", txtColor);
    }

    private void renderUI() {
        userAvatar = UserHelper.getInstance().getUserIcon();
        ivUserIcon.setTag(R.id.image_tag_key,null);
        // The current time is passed as an extra argument, so each render gives it a different
        // value.
        ImageLoadUtil.loadAvatar(_activity,ivUserIcon,userAvatar, String.valueOf(System.currentTimeMillis()),R.mipmap.img_frag_user_default_avatar,R.mipmap.img_frag_user_default_avatar);
        tvAccountName.setText(UserHelper.getInstance().getUserName());
        etEmail.setText(UserHelper.getInstance().getUserEmail());
        etUserName.setText(UserHelper.getInstance().getUserTrueName());
        renderGender(UserHelper.getInstance().getUserGender());
        etPhone.setText(UserHelper.getInstance().getUserPhone());

        // Non-empty parts are joined with a tab and empty ones are skipped, so province "A", empty
        // city and area "C" give "A\tC" with no leading or doubled tab.
        StringBuilder areaBuilder=new StringBuilder();
        procince = UserHelper.getInstance().getUserProvince();
      if (!TextUtils.isEmpty(procince)){
          areaBuilder.append(procince);
      }
      city = UserHelper.getInstance().getUserCity();
        if (!TextUtils.isEmpty(city)) {
            if (areaBuilder.length()>0){
                areaBuilder.append("\t");

            }
            areaBuilder.append(city);
        }
     area = UserHelper.getInstance().getUserArea();
        if (!TextUtils.isEmpty(UserHelper.getInstance().getUserArea())) {
            if (areaBuilder.length()>0){
                areaBuilder.append("\t");

            }
            areaBuilder.append(area);
        }
        tvArea.setText(areaBuilder.toString());
        // Sent unchanged on save unless a picker selection replaces it.
        areaId = UserHelper.getInstance().getUserAreaId();

        etContactAddress.setText(UserHelper.getInstance().getUserAddress());
        etPostalNum.setText(UserHelper.getInstance().getUserPostCode());
        etTelephone.setText(UserHelper.getInstance().getUserTelephone());
        etDepartment.setText(UserHelper.getInstance().getUserDepartment());
        etPost.setText(UserHelper.getInstance().getUserCareer());
        etQQ.setText(UserHelper.getInstance().getUserQQ());

    }

    /**
     * "男" selects tvBoy and tags llGender "1"; any other non-empty text selects tvGirl and tags
     * "2". An empty value changes neither the selection nor the tag, so saveUserData still sees
     * whatever tag was set before.
     */
    private void renderGender(String userGender) {
        if (!TextUtils.isEmpty(userGender)) {
            if ("男".equals(userGender)) {
                tvBoy.setSelected(true);
                tvGirl.setSelected(false);
                llGender.setTag("1");
            } else {
                tvBoy.setSelected(false);
                tvGirl.setSelected(true);
                llGender.setTag("2");
            }
        }
    }

    @OnClick({R.id.ivUserIcon, R.id.tvBoy, R.id.tvGirl, R.id.tvReset, R.id.tvSave, R.id.llArea})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivUserIcon:
                // On grant the gallery is opened; the final argument 100 is the same value the
                // ActivityResultEvent handler checks as its request code.
                permissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {

                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    UIHelper.openLocalImage(_activity, mSelectPath, mSelectPath, 1, 100);
                                } else {
                                    ToastUtil.showToast("打开本地图库需要相机权限");
                                }
                            }
                        });

                break;
            case R.id.llArea:
                // With no region data yet, the list is requested again and the picker is shown
                // from the response; the keyboard is hidden in both branches.
                if (regionBean==null){
                    isShowPicker=true;
                    ApiImpl.getInstance().getAllArea(this);
                }else {
                    if (picker == null) {
                        initPicker();
                    }
                    picker.show();
                }
                TDevice.hideSoftKeyboard(view);
                break;
            case R.id.tvGirl:
            case R.id.tvBoy:
                // Passes the tapped view's own text, so tvBoy's text must equal "男" for it to map
                // to tag "1".
                renderGender(((TextView) view).getText().toString());
                break;
            case R.id.tvReset:
                // Re-reads every field from UserHelper, which discards edits and sets userAvatar
                // back to the cached icon, so a picked image is no longer uploaded on save.
                renderUI();
                break;
            case R.id.tvSave:
                // A picked local image is uploaded first. The upload response replaces userAvatar
                // with the returned value and then calls saveUserData, so the profile is saved only
                // after a successful upload, and a later save does not upload the returned value.
                if (mSelectPath.contains(userAvatar)) {
                    ApiImpl.getInstance().mobileAvatar(userAvatar, this);
                } else {
                    saveUserData();
                }
                break;
        }
    }

    /**
     * Only two levels are walked: direct ViewGroup children of llContent and their direct EditText
     * children. EditTexts nested deeper, or placed directly in llContent, are left alone.
     */
    public void setFocus(boolean focus) {
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if (llContent.getChildAt(i) instanceof ViewGroup) {
                ViewGroup view = (ViewGroup) llContent.getChildAt(i);
                for (int j = 0; j < view.getChildCount(); j++) {
                    if (view.getChildAt(j) instanceof EditText)
                        TDevice.requestEtFocus((EditText) view.getChildAt(j), focus);
                }
            }
        }

    }

    /**
     * Required fields are checked in order and only the first missing one is reported. requestBean
     * is reused across saves, and each field is overwritten before sending.
     */
    private void saveUserData() {
        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            ToastUtil.showToast("请输入邮箱");
        } else if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtil.showToast("请输入姓名");
        }  else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToast("请输入手机号");
        }else if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
            ToastUtil.showToast("请选择所在地区");
        }else if (llGender.getTag()==null){
            ToastUtil.showToast("请选择性别");
        }  else {
            requestBean.setAction("my_updata");
            requestBean.setOk("1");
            requestBean.setUsername(tvAccountName.getText().toString().trim());
            requestBean.setEmail(etEmail.getText().toString().trim());
            requestBean.setTruename(etUserName.getText().toString().trim());
            requestBean.setMobile(etPhone.getText().toString().trim());
            requestBean.setAreaid(areaId);
            requestBean.setAddress(etContactAddress.getText().toString().trim());
            requestBean.setPostcode(etPostalNum.getText().toString().trim());
            requestBean.setTelephone(etTelephone.getText().toString().trim());
            requestBean.setDepartment(etDepartment.getText().toString().trim());
            requestBean.setCareer(etPost.getText().toString().trim());
            requestBean.setQq(etQQ.getText().toString().trim());
            // Only the length is checked: "1380013800" (10 characters) is rejected, while any
            // 11-character value passes.
            if (!TextUtils.isEmpty(requestBean.getMobile())) {
                if (requestBean.getMobile().length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
            }
            if (!TextUtils.isEmpty(requestBean.getEmail())) {
                if (!RegexUtils.checkEmail(requestBean.getEmail())) {
                    ToastUtil.showToast("请输入正确的邮箱");

                    return;
                }
            }

            // The tag is "1" or "2", as set by renderGender.
            if (llGender.getTag() != null) {
                requestBean.setGender(((String) llGender.getTag()));
            }
            // The response arrives in onApiSuccess under the myData tag, where the form is written
            // to preferences.
            ApiImpl.getInstance().myData(requestBean, this);
        }
    }

    @Override
    public void onApiSuccess(String tag, String data) {
        super.onApiSuccess(tag, data);
        // Each province adds one entry to every list. A province with cities c1 (districts X, Y)
        // and c2 (none) adds [c1, c2] and [[X, Y], [""]]. A province with no cities adds [""] and
        // [[""]], so the indices of all three levels stay aligned.
        if ("mobile/api/getAllArea.inc.php".equals(tag)) {
            RegionBean bean = GsonUtil.toBean(data, RegionBean.class);
            if (bean != null && bean.getData() != null) {
                regionBean=bean;
                // The lists are cleared in place rather than replaced, so a repeated request does
                // not append duplicates and the list objects stay the same.
                options1Items.clear();
                options2Items.clear();
                options3Items.clear();
             for (RegionBean.ProvinceBean provinceBean:bean.getData().getProvince()){
                 options1Items.add(provinceBean.getAreaname());
                 if (provinceBean.getList()!=null&&provinceBean.getList().size()!=0){
                     ArrayList<String> citys = new ArrayList<>();
                     ArrayList<List<String>> areas = new ArrayList<>();
                     for (RegionBean.CityBean cityBean:provinceBean.getList()){
                         String city = cityBean.getAreaname();
                         citys.add(city);
                         ArrayList<String> cityAreas = new ArrayList<>();
                         if (cityBean.getList()!=null&&cityBean.getList().size()!=0){
                             for (RegionBean.AreaBean areaBean:cityBean.getList()){
                                 cityAreas.add(areaBean.getAreaname());
                             }
                         }else {
                             cityAreas.add("");
                         }
                         areas.add(cityAreas);
                     }
                     options2Items.add(citys);
                     options3Items.add(areas);
                 }else {
                         ArrayList<String> citys = new ArrayList<>();
                         ArrayList<List<String>> areas = new ArrayList<>();
                         ArrayList<String> cityAreas = new ArrayList<>();
                         citys.add("");
                         cityAreas.add("");
                         areas.add(cityAreas);
                     options2Items.add(citys);
                     options3Items.add(areas);
                 }

             }
             // isShowPicker is not cleared here, so once the area row has been tapped early, every
             // later successful getAllArea response also opens the picker.
             if (isShowPicker){
                 if (picker == null) {
                     initPicker();
                 }
                 picker.show();
             }
            }
        } else if ("mobile/api/mobileAvatar.inc.php".equals(tag)) {
            UpLoadFileBean bean = GsonUtil.toBean(data, UpLoadFileBean.class);
            // An upload counts as successful only with non-empty data. The returned value replaces
            // the local path, so preferences store the server value and a second save does not
            // upload again.
            if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                userAvatar = bean.getData();
                saveUserData();
            } else {
                ToastUtil.showToast("上传图片失败");
            }

        } else if ("mobile/api/myData.inc.php".equals(tag)) {
            // The cached user is reset before the edited values are written back.
            UserHelper.getInstance().reset();
            // 保存用户信息
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("userIcon", userAvatar);
            map.put("userName", tvAccountName.getText().toString().trim());
            map.put("userEmail", etEmail.getText().toString().trim());
            map.put("userTrueName", etUserName.getText().toString().trim());
            if (llGender.getTag() != null) {
                // The tag is turned back into "男" or "女", the text form that renderGender reads
                // from the cache.
                map.put("userGender", "1".equals(llGender.getTag()) ? "男" : "女");
            }
            map.put("userPhone", etPhone.getText().toString().trim());
            // These are the values from renderUI or from the latest picker selection, not parsed
            // from tvArea's text.
            map.put("province", procince);
            map.put("city", city);
            map.put("area", area);
            map.put("userAreaId", areaId);
            map.put("userAddress", etContactAddress.getText().toString().trim());
            map.put("userPostCode", etPostalNum.getText().toString().trim());

            map.put("userTelephone", etTelephone.getText().toString().trim());
            map.put("userDepartment", etDepartment.getText().toString().trim());
            map.put("userCareer", etPost.getText().toString().trim());
            map.put("userQQ", etQQ.getText().toString().trim());
            SpUtil.setProperty(SpHelper.getUser(), map);
            ToastUtil.showToast("保存成功");
            // Sent only after the preferences write, so listeners that read UserHelper see the new
            // values.
            ModifyUserDataEvent.getInstance().send();
        }
    }


    /**
     * The callback clears all four region fields, then refills them from regionBean at the chosen
     * indices, going deeper only while a level has children. For a city with no districts, area
     * stays null and areaId ends as the city id; tvArea is rebuilt with the same tab joining as
     * renderUI.
     */
    private void initPicker() {//条件选择器初始化
        //选项选择器
        picker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuilder areaBuilder=new StringBuilder();
               procince=null;
               city=null;
               area=null;
               areaId=null;
                // With no provinces, the four fields stay null and tvArea keeps its previous text.
                if (regionBean.getData().getProvince()!=null&&regionBean.getData().getProvince().size()>0){
                    RegionBean.ProvinceBean provinceBean = regionBean.getData().getProvince().get(options1);
                     procince = provinceBean.getAreaname();
                    areaId=provinceBean.getAreaid();
                    if (provinceBean.getList()!=null&&provinceBean.getList().size()>0){
                        RegionBean.CityBean cityBean = provinceBean.getList().get(options2);
                        city=cityBean.getAreaname();
                        areaId=cityBean.getAreaid();
                        if (cityBean.getList()!=null&&cityBean.getList().size()>0){
                            RegionBean.AreaBean areaBean = cityBean.getList().get(options3);
                            area=areaBean.getAreaname();
                            areaId=areaBean.getAreaid();
                        }
                    }
                    if (!TextUtils.isEmpty(procince)){
                        areaBuilder.append(procince);
                    }
                    if (!TextUtils.isEmpty(city)){
                        if (areaBuilder.length()>0){
                            areaBuilder.append("\t");
                        }
                        areaBuilder.append(city);
                    }
                    if (!TextUtils.isEmpty(area)){
                        if (areaBuilder.length()>0){
                            areaBuilder.append("\t");
                        }
                        areaBuilder.append(area);
                    }
                    tvArea.setText(areaBuilder.toString());
                }
            }
        }).setCancelColor(Color.parseColor("#A4A4A4")).setSubmitColor(Color.parseColor("#E46713")).build();
        // The picker receives the list objects that onApiSuccess clears and refills in place.
        picker.setPicker(options1Items, options2Items, options3Items);
    }
    // 获取图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Only results carrying the same value that the avatar tap passed to openLocalImage are
        // handled here.
        if (event.getRequestCode() == 100) { //For one Image
            //Image Path will populate ArrayList: mSelectPath
            if (event.getResultCode() == RESULT_OK) {
                // The returned list replaces mSelectPath and its last path becomes userAvatar, so
                // the next save uploads that file.
                mSelectPath = event.getData().getStringArrayListExtra("select_result");
                if (mSelectPath.size() > 0) {
                    userAvatar = mSelectPath.get(mSelectPath.size() - 1);
                    // This call has no time argument, unlike the one in renderUI.
                    ImageLoadUtil.loadAvatar(_activity, ivUserIcon, userAvatar, R.mipmap.img_frag_user_default_avatar, R.mipmap.img_frag_user_default_avatar);
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshUserDataEvent event) {
   // Re-renders the form from the cached user data, as tvReset does.
   renderUI();}
}
