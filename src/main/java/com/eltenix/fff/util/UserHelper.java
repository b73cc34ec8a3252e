/*
 * Holds the signed-in user's profile as a process-wide singleton that caches each field in memory
 * and loads it lazily through SpUtil from the user store given by SpHelper.getUser(). Each getter
 * reloads from the store while its cached value is empty, so a value that is empty in the store is
 * reread on every call. This class only reads the store. reset clears the memory copy and
 * clearUserData also clears the store, which is what makes checkLogin and hasLogin see a
 * logged-out user.
 */
package com.eltenix.fff.util;

import android.app.Activity;
import android.text.TextUtils;

public class UserHelper {

    private UserHelper() {

    }

    /**
     * The holder idiom creates the instance when SingletonHolder is first loaded, on the first
     * call here.
     */
    public static UserHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UserHelper INSTANCE = new UserHelper();
    }

    /**
     * Cached fields start as null; TextUtils.isEmpty treats null and "" alike, so both trigger a
     * load from the store.
     */
    private String userToken;
    private String userIcon;
    private String userName;
    private String userId;
    private String userPhone;
    private String jPushId;
    private String userGroupId;

    /**
     * 清除用户对象的值
     */
    public void clearUserData() {
        // reset alone does not log the user out, because the next getter would reload the values
        // from the store. Clearing the store as well leaves every getter returning "" until the
        // store is written again.
        reset();
        SpUtil.clearData(SpHelper.getUser());
    }

    /**
     * 对象的值清空归零
     */
    public void reset() {

        // Sets every field to "" rather than null; either way, the next getter call rereads the
        // store.
        userToken = "";
        userIcon = "";
        userName = "";
        userId = "";
        userPhone = "";
        jPushId = "";
        userGroupId = "";

        userTrueName = "";
        userPwd = "";
        userEmail = "";
        userGender = "";
        userAreaId = "";
        userAddress = "";
        userPostCode = "";
        userTelephone = "";
        userDepartment = "";
        userCareer = "";
        userQQ = "";
        userGoo = "";
        userProvince = "";
        userCity = "";
        userArea = "";
        hasBindWx = false;
    }

    public String getUserToken() {
        if (TextUtils.isEmpty(userToken)) {
            // The upload helper sends this token as the "sessid" header, and an empty token is
            // what checkLogin and hasLogin treat as logged out.
            userToken = SpUtil.getProperty(SpHelper.getUser(), "userToken", "");
        }
        return userToken;
    }

    public String getUserIcon() {
        if (TextUtils.isEmpty(userIcon)) {
            userIcon = SpUtil.getProperty(SpHelper.getUser(), "userIcon", "");
        }
        return userIcon;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = SpUtil.getProperty(SpHelper.getUser(), "userName", "");
        }
        return userName;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = SpUtil.getProperty(SpHelper.getUser(), "userId", "");
        }
        return userId;
    }

    public String getUserPhone() {
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = SpUtil.getProperty(SpHelper.getUser(), "userPhone", "");
        }
        return userPhone;
    }

    public String getjPushId() {
        if (TextUtils.isEmpty(jPushId)) {
            jPushId = SpUtil.getProperty(SpHelper.getUser(), "jPushId", "");
        }
        return jPushId;
    }

    public String getUserGroupId() {
        if (TextUtils.isEmpty(userGroupId)) {
            userGroupId = SpUtil.getProperty(SpHelper.getUser(), "userGroupId", "");
        }
        return userGroupId;
    }

    private String userTrueName;
    private String userPwd;
    private String userEmail;
    private String userGender;
    private String userAreaId;
    private String userAddress;
    private String userPostCode;
    private String userTelephone;
    private String userDepartment;
    private String userCareer;
    private String userQQ;
    private String userGoo;
    private String userProvince;
    private String userCity;
    private String userArea;
    private boolean hasBindWx;

    public String getUserTrueName() {//正式姓名
        if (TextUtils.isEmpty(userTrueName)) {
            userTrueName = SpUtil.getProperty(SpHelper.getUser(), "userTrueName", "");
        }
        return userTrueName;
    }

    public String getUserPwd() {//登陆密码
        if (TextUtils.isEmpty(userPwd)) {
            userPwd = SpUtil.getProperty(SpHelper.getUser(), "userPwd", "");
        }
        return userPwd;
    }

    public String getUserEmail() {//E-mail
        if (TextUtils.isEmpty(userEmail)) {
            userEmail = SpUtil.getProperty(SpHelper.getUser(), "userEmail", "");
        }
        return userEmail;
    }

    public String getUserGender() {//性别
        if (TextUtils.isEmpty(userGender)) {
            userGender = SpUtil.getProperty(SpHelper.getUser(), "userGender", "");
        }
        return userGender;
    }

    public String getUserAreaId() {//地区编号
        if (TextUtils.isEmpty(userAreaId)) {
            userAreaId = SpUtil.getProperty(SpHelper.getUser(), "userAreaId", "");
        }
        return userAreaId;
    }

    public String getUserAddress() {//地址
        if (TextUtils.isEmpty(userAddress)) {
            userAddress = SpUtil.getProperty(SpHelper.getUser(), "userAddress", "");
        }
        return userAddress;
    }

    public String getUserPostCode() {//邮编
        if (TextUtils.isEmpty(userPostCode)) {
            userPostCode = SpUtil.getProperty(SpHelper.getUser(), "userPostCode", "");
        }
        return userPostCode;
    }

    public String getUserTelephone() {//电话号码
        if (TextUtils.isEmpty(userTelephone)) {
            userTelephone = SpUtil.getProperty(SpHelper.getUser(), "userTelephone", "");
        }
        return userTelephone;
    }

    public String getUserDepartment() {//部门
        if (TextUtils.isEmpty(userDepartment)) {
            userDepartment = SpUtil.getProperty(SpHelper.getUser(), "userDepartment", "");
        }
        return userDepartment;
    }

    public String getUserCareer() {//职业
        if (TextUtils.isEmpty(userCareer)) {
            userCareer = SpUtil.getProperty(SpHelper.getUser(), "userCareer", "");
        }
        return userCareer;
    }

    public String getUserQQ() {//QQ号码
        if (TextUtils.isEmpty(userQQ)) {
            userQQ = SpUtil.getProperty(SpHelper.getUser(), "userQQ", "");
        }
        return userQQ;
    }

    public String getUserGoo() {//微信号码
        if (TextUtils.isEmpty(userGoo)) {
            userGoo = SpUtil.getProperty(SpHelper.getUser(), "userGoo", "");
        }
        return userGoo;
    }

    /**
     * Only a true value is cached; while it is false, the flag is reread from the store on each
     * call. The store key is "hasBindWX" with a capital X, unlike the field name.
     */
    public boolean isHasBindWx() {//是否绑定微信

        if (!hasBindWx) {
            hasBindWx = SpUtil.getProperty(SpHelper.getUser(), "hasBindWX", false);
        }
        return hasBindWx;
    }

    /**
     * Province, city and area use the store keys "province", "city" and "area", without the "user"
     * prefix the other fields use.
     */
    public String getUserProvince() {//省份
        if (TextUtils.isEmpty(userProvince)) {
            userProvince = SpUtil.getProperty(SpHelper.getUser(), "province", "");
        }
        return userProvince;
    }

    public String getUserCity() {//城市
        if (TextUtils.isEmpty(userCity)) {
            userCity = SpUtil.getProperty(SpHelper.getUser(), "city", "");
        }
        return userCity;
    }

    public String getUserArea() {//区县
        if (TextUtils.isEmpty(userArea)) {
            userArea = SpUtil.getProperty(SpHelper.getUser(), "area", "");
        }
        return userArea;
    }

    /**
     * With no token, this opens the login screen through UIHelper.showLogin and returns false;
     * hasLogin makes the same test without navigating.
     */
    public boolean checkLogin(Activity activity) {
        if (TextUtils.isEmpty(getUserToken())) {
            UIHelper.showLogin(activity);
            return false;
        } else {
            return true;
        }
    }

    public boolean hasLogin() {

        return !TextUtils.isEmpty(getUserToken());

    }
}
