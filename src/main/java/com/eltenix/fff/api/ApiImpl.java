/*
 * Builds the request parameters for each server call and sends them as a JSON body in an HTTP POST
 * through OkHttpUtils, using one shared instance obtained from getInstance. Each call first tells
 * the ApiCallBack that it started, then sends the body with the stored session token as a header
 * and tags the request with its URL. Every HTTP response passes through checkResult, which parses
 * the common status field and reports either success or a failure to the callback. A status of "2"
 * also clears the stored user and opens the login screen. File uploads are handed to
 * UploadFileHelper instead of going through the POST path here.
 */
package com.eltenix.fff.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.eltenix.fff.activity.LoginActivity;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.BaseBean;
import com.eltenix.fff.bean.BaseRequestBean;
import com.eltenix.fff.bean.RequestModifyUserBean;
import com.eltenix.fff.bean.RequestReleaseRentHouseBean;
import com.eltenix.fff.bean.RequestReleaseShHouseBean;
import com.eltenix.fff.evnet.LogoutEvent;
import com.eltenix.fff.util.AppManager;
import com.eltenix.fff.util.FileUtils;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.IOUtils;
import com.eltenix.fff.util.MD5Util;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.util.UploadFileHelper;
import com.eltenix.fff.util.UserHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

import javax.security.auth.login.LoginException;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Has no fields that requests depend on, so one instance can serve any number of concurrent calls;
 * each call carries its own URL and callback.
 */
public class ApiImpl {

    /**
     * Private so that the only instance is the one made by SingletonHolder.
     */
    private ApiImpl() {
    }

    /**
     * 静态内部类实现单例
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and JVM class
         * initialisation creates exactly one instance without explicit locking.
         */
        private static final ApiImpl INSTANCE = new ApiImpl();
    }

    public static ApiImpl getInstance() {
        // Every caller gets the same object, so tags set by postBase and cleared by cancelRequest
        // refer to one shared OkHttpUtils client.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取新房资讯
     */
    public void newHouseNews(String houseId, ApiCallBack callBack) {
        // Parameters go into a map that post serialises with Gson into one JSON object, e.g.
        // {"moduleid":"6","itemid":"42"} for houseId "42".
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "6");
        map.put("itemid", houseId);
        post("mobile/api/htrends.inc.php", map, callBack);
    }

    /**
     * 新房户型
     */
    public void newHouseType(String houseId, String houseNum, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "6");
        map.put("itemid", houseId);
        // houseNum is passed through as a string with no check on range or format.
        map.put("num", houseNum);
        post("mobile/api/huxing.inc.php", map, callBack);
    }

    /**
     * 新房点评
     */
    public void newHouseComment(String houseId, String page, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "6");
        map.put("itemid", houseId);
        map.put("mod", "6");
        // page is a string chosen by the caller and sent as given, so paging arithmetic is done by
        // the caller.
        map.put("page", page);
        post("mobile/api/commentlist.inc.php", map, callBack);
    }

    /**
     * 楼盘问答列表
     */
    public void newHouseQa(String houseId, String page, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "6");
        map.put("itemid", houseId);
        map.put("mod", "6");
        map.put("page", page);
        post("mobile/api/wenfang.inc.php", map, callBack);
    }

    /**
     * 二手房详情
     */
    public void saleShow(String houseId, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The module id differs per content type: "5" here, "7" for rent details and "18" for
        // community details, matching the branches in collect and delCollect.
        map.put("moduleid", "5");
        map.put("itemid", houseId);
        post("mobile/api/saleShow.inc.php", map, callBack);
    }

    /**
     * 租房详情
     */
    public void rentShow(String houseId, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "7");
        map.put("itemid", houseId);
        post("mobile/api/rentShow.inc.php", map, callBack);
    }

    /**
     * 小区详情
     */
    public void communityShow(String communityId, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "18");
        map.put("itemid", communityId);
        post("mobile/api/communityShow.inc.php", map, callBack);
    }

    /**
     * 新房楼盘详情
     */
    public void newHouseInfo(String houseId, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "6");
        map.put("itemid", houseId);
        post("mobile/api/newhouseInfo.inc.php", map, callBack);
    }

    /**
     * 新房楼盘相册
     */
    public void newHousePhoto(String houseId, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("itemid", houseId);
        // Unlike the other house requests, this one sends only itemid and no moduleid.
        post("mobile/api/newhousePhoto.inc.php", map, callBack);
    }

    /**
     * 搜索关键词
     */
    public void searchKey(String key, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("wd", key);
        post("mobile/api/searchKey.inc.php", map, callBack);
    }

    /**
     * 选择小区
     */
    public void selectCommunity(String key, String page, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // An empty or null key is left out of the body instead of being sent as an empty string,
        // so the server sees only the page field.
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        map.put("page", page);
        post("mobile/api/selectCommunity.inc.php", map, callBack);
    }

    /**
     * 分销 查询 新房关键字分页
     */
    public void fenxiaoSelect(String key, String page, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Same rule as selectCommunity: the key is sent only when non-empty, and page is sent
        // every time.
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        map.put("page", page);
        post("mobile/api/fenxiaoSelect.inc.php", map, callBack);
    }

    /**
     * 登录
     *
     * @param userName
     * @param pwd
     * @param jPushId
     */
    public void login(String userName, String pwd, String jPushId, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "2");
        map.put("deviceType", "android");
        map.put("username", userName);
        // The raw password never enters the map; only the result of MD5Util.encryptionMD5 is sent.
        map.put("password", MD5Util.encryptionMD5(pwd));
        // jPushId is sent as given, and a null value still becomes a key in the JSON body.
        map.put("jPushId", jPushId);
        post("mobile/api/memberLogin.inc.php", map, callBack);
    }


    /**
     * 新房详情
     *
     * @param houseId 新房id
     */
    public void newhouseShow(String houseId, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "6");
        map.put("itemid", houseId);
        post("mobile/api/newhouseShow.inc.php", map, callBack);
    }

    /**
     * 楼盘问答
     *
     * @param houseId  楼盘id
     * @param question 问题
     */
    public void extendWenfang(String houseId, String question, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Sends a fixed moduleid "3" and mid "6" with the question text under content, together
        // with the house id.
        map.put("moduleid", "3");
        map.put("mid", "6");
        map.put("actionname", "Wenfang");
        map.put("content", question); //这里是问题
        map.put("itemid", houseId);
        post("mobile/api/extendWenfang.inc.php", map, callBack);
    }

    /**
     * 取消收藏
     *
     * @param moduleid module id
     * @param itemid   文章id
     */
    public void delCollect(String moduleid, String itemid, ApiCallBack callback) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", moduleid);
        map.put("itemid", itemid);
        // The field name depends on the module id: for example "7" gives follow3, and any id not
        // listed, including null, falls to follow1 because the string literal is compared with
        // equals.
        if ("5".equals(moduleid)) {//二手房
            map.put("field", "follow2");
        } else if ("7".equals(moduleid)) {//租房
            map.put("field", "follow3");
        } else if ("18".equals(moduleid)) {//小区
            map.put("field", "follow4");
        } else {
            map.put("field", "follow1");
        }
        // Both tme and fm are fixed values sent with every cancel request.
        map.put("tme", "cancel");
        map.put("fm", "aj");
        post("mobile/api/delCollect.inc.php", map, callback);
    }

    /**
     * 添加收藏
     *
     * @param moduleid  module id
     * @param articleid 文章id
     */
    public void collect(String moduleid, String articleid, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", moduleid);
        map.put("itemid", articleid);
        // Uses the same module id branches as delCollect but sends an action name; for example
        // "18" gives followcom, and null or an unlisted id gives follownew.
        if ("5".equals(moduleid)) {//二手房
            map.put("action", "followsale");
        } else if ("7".equals(moduleid)) {//租房
            map.put("action", "followrent");
        } else if ("18".equals(moduleid)) {//小区
            map.put("action", "followcom");
        } else {
            map.put("action", "follownew");
        }
        map.put("tme", "eccapt");
        post("mobile/api/collect.inc.php", map, callBack);
    }


    /**
     * 首页请求所有地区-选择城市
     */
    public void indexArea(ApiCallBack callBack) {
        // Passing a null map makes post send the literal body {} rather than an empty body.
        post("mobile/api/indexArea.inc.php", null, callBack);
    }

    /**
     * 新房详情  分销信息
     *
     * @param itemid
     * @param callBack
     */
    public void fenxiaoDetail(String itemid, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("itemid", itemid);
        map.put("moduleid", "6");
        post("mobile/api/fenxiaoDetail.inc.php", map, callBack);
    }

    /**
     * 提交分销
     */
    public void addFenxiao(String username, String mobile, String itemid, String targetMobile, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("truename", username);
        map.put("mobile", mobile);
        map.put("itemid", itemid);
        // The target mobile number goes under the info key, not a mobile field.
        map.put("info", targetMobile);
        post("mobile/api/addFenxiao.inc.php", map, callBack);
    }

    /***
     * 新房点评
     * @param houseId 新房id
     * @param content   点评
     * @param mid   mid
     * @param callBack  callback
     */
    public void extendComment(String houseId, String content, String mid, ApiCallBack callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "3");
        // mid comes from the caller here, while extendWenfang fixes it to "6".
        map.put("mid", mid);
        map.put("content", content);
        map.put("itemid", houseId);
        post("mobile/api/extendComment.inc.php", map, callBack);
    }

    /***
     * 微信授权登录
     * @param openid
     * @param iconurl
     * @param userName
     * @param jPushId
     * @param callBack
     */
    public void wxLogin(String openid, String iconurl, String userName, String jPushId, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("name", userName);
        map.put("uid", openid);
        map.put("iconurl", iconurl);
        map.put("jPushId", jPushId);
        // deviceType is fixed to "android" for this login request, as in login and bWxUser.
        map.put("deviceType", "android");
        post("mobile/api/wxLogin.inc.php", map, callBack);
    }

    /**
     * 发送验证码
     *
     * @param phoneNum phoneNum
     * @param varify   验证码类型
     * @param callBack 发送验证码回调
     */
    public void memberMvarify(String phoneNum, String varify, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "2");
        // varify selects the verification code type and is passed through unchanged.
        map.put("varify", varify);
        map.put("mobile", phoneNum);
        post("mobile/api/memberMvarify.inc.php", map, callBack);

    }

    /***
     * 注册
     * @param phoneNum phoneNum
     * @param password password
     * @param varify  varify
     * @param callBack  callBack
     */
    public void memberRegister(String phoneNum, String password, String varify, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "2");
        map.put("mobile", phoneNum);
        map.put("password", password);
        map.put("varify", varify);
        // regid is a fixed value, and the password is put in the map exactly as the caller
        // supplies it.
        map.put("regid", "5");
        post("mobile/api/memberRegister.inc.php", map, callBack);
    }

    /***
     * 忘记密码后 设置新密码
     * @param phoneNum phoneNum
     * @param password password
     * @param ve    ve
     * @param callBack callBack
     */
    public void memberUpdatePassword(String phoneNum, String password, String ve, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("moduleid", "2");
        map.put("mobile", phoneNum);
        // The new password is hashed with MD5Util before sending, and ve is passed through
        // unchanged.
        map.put("password", MD5Util.encryptionMD5(password));
        map.put("ve", ve);
        post("mobile/api/memberUpdatePassword.inc.php", map, callBack);
    }

    /**
     * 关联微信
     *
     * @param openId      openId
     * @param nickName    nickName
     * @param avatar      avatar
     * @param jPushId     jPushId
     * @param callBack    callBack
     */
    public void bWxUser(String openId, String nickName, String avatar, String jPushId, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        // Uses the same key names as wxLogin (uid, name, iconurl), only with a different endpoint.
        map.put("uid", openId);
        map.put("name", nickName);
        map.put("iconurl", avatar);
        map.put("jPushId", jPushId);
        map.put("deviceType", "android");
        post("mobile/api/bWxUser.inc.php", map, callBack);
    }


    /**
     * 获取全部地区
     */
    public void getAllArea(ApiCallBack callBack) {
        post("mobile/api/getAllArea.inc.php", null, callBack);
    }

    /**
     * 修改个人资料
     *
     * @param requestBean 修改属性bean
     * @param callBack    callBack
     */
    public void myData(RequestModifyUserBean requestBean, ApiCallBack callBack) {
        // The whole bean is serialised with Gson through the bean overload of post, so every
        // non-null field of the bean becomes a key in the request body.
        post(requestBean, "mobile/api/myData.inc.php", callBack);
    }


    /**
     * 修改头像
     *
     * @param userAvatar userAvatar
     * @param callBack   callBack
     */
    public void mobileAvatar(String userAvatar, ApiCallBack callBack) {
        // The upload is delegated entirely, so onApiStart, the headers and the result checks
        // depend on UploadFileHelper and not on postBase.
        UploadFileHelper.getInstance().mobileAvatar(userAvatar, callBack);
    }

    /**
     * 上传视频
     *
     * @param videoPath videoPath
     * @param callBack  callBack
     */
    public void mySaleVideo(String videoPath, ApiCallBack callBack) {
        // Delegates in the same way as mobileAvatar; the video path is handed over unchanged.
        UploadFileHelper.getInstance().mySaleVideo(videoPath, callBack);
    }

    /**
     * 获取待更新二手房
     *
     * @param itemId
     * @param callBack
     */
    public void mySaleUpdateData(String itemId, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("itemid", itemId);
        post("mobile/api/mySaleUpdateData.inc.php", map, callBack);
    }

    /**
     * 获取待更新租房
     *
     * @param itemId
     * @param callBack
     */
    public void myRentUpdateData(String itemId, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("itemid", itemId);
        post("mobile/api/myRentUpdateData.inc.php", map, callBack);
    }

    /**
     * 发布出售房源
     *
     * @param requestBean
     * @param callBack
     */
    public void mySale(RequestReleaseShHouseBean requestBean, ApiCallBack callBack) {
        post(requestBean, "mobile/api/mySale.inc.php", callBack);
    }

    /**
     * 发布出租房源
     *
     * @param requestBean requestBean
     * @param callBack    callBack
     */
    public void myRent(RequestReleaseRentHouseBean requestBean, ApiCallBack callBack) {
        post(requestBean, "mobile/api/myRent.inc.php", callBack);
    }

    /**
     * 首页数据
     *
     * @param areaid   area id
     * @param mapCity  定位的城市
     * @param mapLat   定位的纬度
     * @param mapLnt   定位的经度
     * @param callBack callBack
     */
    public void homeIndex(String areaid, String mapCity, String mapLat, String mapLnt, ApiCallBack callBack) {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        // All four values are sent as strings, including latitude and longitude, with no numeric
        // check.
        map.put("areaid", areaid);
        map.put("city", mapCity);
        map.put("lat", mapLat);
        map.put("lng", mapLnt);
        post("mobile/api/index.inc.php", map, callBack);
    }

    /************************************************发布房源**************************************************************/
    public void getReleaseHouseData(ApiCallBack apiCallBack) {
        // A null bean makes post send {}, so this endpoint relies only on the sessid header to
        // know the user.
        post(null, "mobile/api/mySaleData.inc.php", apiCallBack);
    }

    /**
     * 二手房上传图片
     *
     * @param paths
     * @param callBack callBack
     */
    public void mySaleUpload(ArrayList<String> paths, ApiCallBack callBack) {
        // The list of local paths goes to UploadFileHelper.upLoadFile, which owns the upload and
        // its callbacks.
        UploadFileHelper.getInstance().upLoadFile(paths, callBack);
    }

    /************************************************发布房源**************************************************************/
    /**
     * 解绑微信
     */
    public void weixinRelieve(ApiCallBack callBack) {
        // Like getReleaseHouseData, it sends an empty JSON object and relies on the session
        // header.
        post(null, "mobile/api/weixinRelieve.inc.php", callBack);
    }

    /**
     * 获取我的资料
     */
    public void getMyData(ApiCallBack callBack) {
        post(null, "/mobile/api/getMyData.inc.php", callBack);
    }

    /*************************************************基础post get方法​****************************/

    private void post(BaseRequestBean requestBean, String url, ApiCallBack callBack) {
        // A null bean is turned into an empty string, and postBase then sends {} for it, so
        // callers can pass null for requests without parameters.
        if (requestBean == null) {
            postBase("", url, callBack);
        } else {
            postBase(GsonUtil.toGsonString(requestBean), url, callBack);
        }
    }


    public void post(String url, Map<String, Object> params, ApiCallBack callBack) {
        // A null map and an empty map behave the same: an empty ArrayMap gives the body {}, just
        // as null does.
        if (params == null || params.size() == 0) {
            postBase("", url, callBack);
        } else {
            postBase(GsonUtil.toGsonString(params), url, callBack);
        }

    }

    private void postBase(String jsonString, final String url, final ApiCallBack callBack) {
        // onApiStart runs synchronously on the caller's thread before the request is built, and
        // receives the relative or absolute URL exactly as passed in.
        if (callBack != null) callBack.onApiStart(url);
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url((url.startsWith("http") ? url : ApiInterFace.BASE_URL.concat(url)))
                .addHeader("sessid", UserHelper.getInstance().getUserToken())
                .tag(url);
        if (TextUtils.isEmpty(jsonString)) {
            // An empty JSON string still sends a valid JSON body, {}, under the application/json
            // media type.
            builder.content("{}").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network failures and server failures both report code "0"; only the message
                    // differs, based on whether TDevice reports a connection when the error
                    // arrives.
                    if (TDevice.hasInternet()) {
                        //服务器异常
                        if (callBack != null)
                            callBack.onApiFailure(url, "0", "服务器异常", e);
                    } else {
                        //网络错误
                        if (callBack != null)
                            callBack.onApiFailure(url, "0", "网络错误", e);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // A successful HTTP exchange is not yet success for the caller; the body still
                    // has to pass the status check in requestSuccessAction.
                    requestSuccessAction(response, url, callBack);
                }
            });
        } else {
            // This branch differs from the one above only in the body; both use the same error and
            // response handling.
            builder.content(jsonString).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (TDevice.hasInternet()) {
                        //服务器异常
                        if (callBack != null)
                            callBack.onApiFailure(url, "0", "服务器异常", e);
                    } else {
                        //网络错误
                        if (callBack != null)
                            callBack.onApiFailure(url, "0", "网络错误", e);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    requestSuccessAction(response, url, callBack);
                }
            });
        }
    }

    /**
     * @param url
     * @param params
     * @param callBack
     */
    private void get(final String url, Map<String, String> params, final ApiCallBack callBack) {
        if (callBack != null) callBack.onApiStart(url);
        /**
         * get 请求
         */
        GetBuilder getBuilder = OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("sessid", UserHelper.getInstance().getUserToken())
                .url(url.startsWith("http") ? url : ApiInterFace.BASE_URL.concat(url))
                .tag(url);
        if (params == null || params.size() == 0) {
            getBuilder.build()
                    .readTimeOut(100000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (TDevice.hasInternet()) {
                                //服务器异常
                                if (callBack != null)
                                    callBack.onApiFailure(url, "0", "服务器异常", e);
                            } else {
                                //网络错误
                                if (callBack != null)
                                    callBack.onApiFailure(url, "0", "网络错误", e);
                            }
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            requestSuccessAction(s, url, callBack);
                        }
                    });
        } else {
            getBuilder
                    .params(params)
                    .build()
                    .readTimeOut(100000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (TDevice.hasInternet()) {
                                //服务器异常
                                if (callBack != null)
                                    callBack.onApiFailure(url, "0", "服务器异常", e);
                            } else {
                                //网络错误
                                if (callBack != null)
                                    callBack.onApiFailure(url, "0", "网络错误", e);
                            }
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            requestSuccessAction(s, url, callBack);
                        }
                    });
        }
    }

    private void requestSuccessAction(final String s, String url, final ApiCallBack callBack) {
        // When checkResult returns false it has already sent any failure callback itself, so
        // nothing more is reported here.
        if (checkResult(s, url, callBack)) {
            // The raw response string goes to the callback unparsed, and each caller maps it to
            // its own bean.
            if (callBack != null) callBack.onApiSuccess(url, s);
        }
    }

    private long current;

    /**
     * @param url
     * @param content
     */
    private void saveData(String url, String content) {
        if (current == 0) {//以天为单位
            current = System.currentTimeMillis() / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
            TimeZone tz = TimeZone.getDefault();
            current = (current - tz.getRawOffset());
        }
        if (TextUtils.isEmpty(FileUtils.getDir())) {
            return;
        }
        File file = new File(FileUtils.getDir(), "save_data" + ".txt");
        saveData(url, content, file, current);
    }

    /**
     * @param url
     * @param content
     * @param file
     * @param current
     */
    private void saveData(String url, String content, File file, long current) {
        FileWriter fw = null;
        BufferedWriter bw = null;
        FileWriter fwChanged = null;
        BufferedWriter bwChanged = null;
        url = url.concat(String.valueOf(System.currentTimeMillis()));
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            if (!file.exists()) {
                fw = new FileWriter(file);
                bw = new BufferedWriter(fw);
                bw.write(String.valueOf(current));
                bw.write(System.getProperty("line.separator"));
                bw.write("url:".concat(url));
                bw.write(System.getProperty("line.separator"));
                bw.write(content);
                bw.write(System.getProperty("line.separator"));
                bw.write("========================================================================================================================");
                bw.write(System.getProperty("line.separator"));
                bw.flush();
            } else {
                isr = new InputStreamReader(new FileInputStream(file));
                br = new BufferedReader(isr);
                String c;
                while ((c = br.readLine()) != null) {
                    if (RegexUtils.checkNum(c)) {//数字
                        break;
                    }
                }
                if (TextUtils.isEmpty(c) || current != Long.valueOf(c)) {
                    //日期不同，覆盖重写
                    fwChanged = new FileWriter(file);
                    bwChanged = new BufferedWriter(fwChanged);

                    bwChanged.write(String.valueOf(current));
                    bwChanged.write(System.getProperty("line.separator"));
                    bwChanged.write("url:".concat(url));
                    bwChanged.write(System.getProperty("line.separator"));
                    bwChanged.write(content);
                    bwChanged.write(System.getProperty("line.separator"));
                    bwChanged.write("========================================================================================================================");
                    bwChanged.write(System.getProperty("line.separator"));
                    bwChanged.flush();
                } else {
                    //同一天，追加写入
                    fw = new FileWriter(file, true);
                    bw = new BufferedWriter(fw);
                    bw.write("url:".concat(url));
                    bw.write(System.getProperty("line.separator"));
                    bw.write(content);
                    bw.write(System.getProperty("line.separator"));
                    bw.write("========================================================================================================================");
                    bw.write(System.getProperty("line.separator"));
                    bw.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeSafe(br);
            IOUtils.closeSafe(isr);
            IOUtils.closeSafe(fw);
            IOUtils.closeSafe(bw);
            IOUtils.closeSafe(fwChanged);
            IOUtils.closeSafe(bwChanged);
        }

    }


    //检查返回结果的正确性
    public boolean checkResult(String response, final String url, final ApiCallBack callBack) {//检测接口返回值的正确性
        // Delegates with isCallback true, so failures are reported to the callback.
        return checkResult(response, url, callBack, true);
    }

    /**
     * Parses only the shared BaseBean fields. Status "1" returns true, status "2" starts the
     * logout flow, any other status reports the server's own code and message, and an unparseable
     * body reports code "0". With isCallback false, failure callbacks are skipped, but the logout
     * steps for status "2" still run.
     */
    public boolean checkResult(String response, final String url, final ApiCallBack callBack, boolean isCallback) {
        boolean checkResult = false;
        BaseBean bean = null;
        bean = GsonUtil.toBean(response, BaseBean.class);
        if (bean != null) {
            // The caller is told of the failure first, with code "2" and a LoginException, and the
            // method then returns false.
            if ("2".equals(bean.getStatus())) {//重新登录，请登陆后再操作
                if (callBack != null && isCallback)
                    callBack.onApiFailure(url, "2", "请登录后再进行操作", new LoginException("请登录后再进行操作"));
                final BaseActivity activity = AppManager.getAppManager().currentActivity();
                // When the login screen is already the current activity, the redirect and the
                // clearing of user data are both skipped, so a second expired-session response
                // does not open another login screen.
                if (!(activity instanceof LoginActivity)) {
                    //记录上一次退出登入的人
                    if (!TextUtils.isEmpty(UserHelper.getInstance().getUserId())) {
                        // The user id is saved under the key "laseUserId" before clearUserData
                        // runs, because clearing first would leave no id to save.
                        SpUtil.setProperty(SpHelper.getSaveData(), "laseUserId", UserHelper.getInstance().getUserId());
                    }
                    // Opening the login screen is posted to the activity's UI thread, while
                    // clearing the user and sending the logout event happen right away on the
                    // current thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIHelper.showLogin(activity);
                        }
                    });
                    UserHelper.getInstance().clearUserData();//清空数据
                    // Sent after the user data is cleared, so listeners that react to the event
                    // see the cleared state.
                    LogoutEvent.getInstance().send();//退出登录的回调
                }
            } else if ("1".equals(bean.getStatus())) {
                // Status "1" is the only status that makes requestSuccessAction call onApiSuccess.
                checkResult = true;
            } else {//该条数据有异常
                // For example, a status "3" with msg "x" reaches the callback as code "3" with
                // message "x", wrapped in a RuntimeException.
                if (callBack != null && isCallback) callBack.onApiFailure(url, bean.getStatus(), bean.getMsg(), new RuntimeException(bean.getMsg()));
            }
        } else {//服务器异常
            // A null bean from GsonUtil, for example from a body that is not JSON, is reported as
            // code "0" with an UnknownServiceException.
            if (callBack != null && isCallback) callBack.onApiFailure(url, "0", "服务器错误", new UnknownServiceException("服务器错误"));
        }
        return checkResult;
    }


    /**
     * 根据tag取消单独请求
     *
     * @param tag
     */
    public void cancelRequest(String tag) {
        // Works because postBase tags each request with its URL; passing a different string, such
        // as a full URL for a request made with a relative path, matches nothing.
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
