/*
 * Path constants for the app's HTTP API, grouped by feature under the Chinese section comments.
 * Each value is a path without a host, next to the separate host string BASE_URL and the list
 * base_urls. The class holds only static fields and no methods, so the values are read directly by
 * name.
 */
package com.eltenix.fff.api;

import java.util.ArrayList;
import java.util.List;

/**
 * - [类] - Api接口
 */
public class ApiInterFace {
  /**
   * Unlike the path constants, this field is not final and can be reassigned at run time. It ends
   * in a slash, while most paths below do not start with one.
   */
  public static String BASE_URL = "http://www.house-app.example/";
  /**
   * The list reference is final, but its contents can change; it starts empty and this class never
   * fills it.
   */
  public static final List<String> base_urls = new ArrayList();
  /**公用*/
  public static final String MOBILE = "mobile/api.php";//统一入口
  /**
   * From here to the next section comment, the endpoints are the shared ones. Each pairs a script
   * name with its Chinese label.
   */
  public static final String MESSAGE_HEAD = "mobile/api/headlines.inc.php";//消息头
  public static final String HOUSE_SCREEN = "mobile/api/other.inc.php";//其他筛选全部项
  public static final String GET_AREA = "mobile/api/getArea.inc.php";//获取附近的板块
  public static final String ZHANNEI_MESSAGE_LIST = "mobile/api/userMessageList.inc.php";//站内信列表
  public static final String ZHANNEI_MESSAGE_DETAILS = "mobile/api/userMessageShow.inc.php";//站内信详情
  public static final String HOUSE_MAP_DETAILS = "mobile/api/mapDetail.inc.php";//房屋地图详情
  /**
   * The unlist endpoints come as a pair, one for resale listings (sale) and one for rentals
   * (rent). The same split shows up in the list, detail and edit constants further down.
   */
  public static final String SALE_XIAJIA = "mobile/api/saleUnsale.inc.php";//二手房下架
  public static final String RENT_XIAJIA = "mobile/api/rentUnsale.inc.php";//租房下架
  public static final String FENXIAO = "mobile/api/fenxiao.inc.php";//分销
  /**
   * Reading the saved list and removing an entry are separate scripts. The matching add action is
   * the collect constant in the next section.
   */
  public static final String MY_COLLECT = "mobile/api/myCollect.inc.php";//我的收藏
  public static final String CANCEL_COLLECT = "mobile/api/delCollect.inc.php";//取消收藏
  public static final String CANCEL_MESSAGE = "mobile/api/userMessageDelete.inc.php";//取消站内信
  public static final String SALE_REFRESH_DATE = "mobile/api/saleRefresh.inc.php";//刷新日期
  public static final String TUIJIAN_HOUSE = "mobile/api/recommend.inc.php";//普通房屋推荐
  public static final String HOUSE_MANAGE_LIST = "mobile/api/userSale.inc.php";//房屋管理列表
  public static final String HOUSE_mapHeader = "mobile/api/mapHeader.inc.php";//看房图头部
  public static final String MAP_HOME = "mobile/api/homeMap.inc.php";//看房图全部列表
  /**
   * These four list endpoints cover new homes, resale, rentals and residential communities, each
   * with its own index script.
   */
  public static final String NEW_HOUSE_LIST = "mobile/api/newhouseIndex.inc.php";//新房列表
  public static final String SALE_HOUSE_LIST = "mobile/api/saleIndex.inc.php";//二手房列表
  public static final String RENT_HOUSE_LIST = "mobile/api/rentIndex.inc.php";//租房列表
  public static final String XIAOQU_HOUSE_LIST = "mobile/api/communityIndex.inc.php";//小区列表
  /**
   * The viewing-group feature uses three scripts: the list, one group's details, and enrolment.
   */
  public static final String KANFANGTUAN_LIST = "mobile/api/groupIndex.inc.php";//看房团列表
  public static final String KANFANGTUAN_DETAILS = "mobile/api/groupShow.inc.php";//看房团详情
  public static final String KANFANGTUAN_BAOMING = "mobile/api/groupEnroll.inc.php";//看房团报名
  public static final String ZIXUN_LIST = "mobile/api/articleIndex.inc.php";//资讯列表
  /**家园*/
  public static final String homeIndex = "mobile/api/index.inc.php";//家园首页
  public static final String weixinRelieve = "mobile/api/weixinRelieve.inc.php";//微信解除绑定手机号
  /**
   * WeChat login, the binding step (bWxUser) and unbinding (weixinRelieve) are three separate
   * scripts.
   */
  public static final String wxLogin = "mobile/api/wxLogin.inc.php";//微信登录
  public static final String selectCommunity = "mobile/api/selectCommunity.inc.php";//获取小区信息
  public static final String memberLogin = "mobile/api/memberLogin.inc.php";//登录
  public static final String memberUpdatePassword = "mobile/api/memberUpdatePassword.inc.php";//修改密码
  /**
   * Fetching a verification code is its own endpoint, separate from register and change password.
   */
  public static final String memberMvarify = "mobile/api/memberMvarify.inc.php";//获取验证码
  public static final String memberRegister = "mobile/api/memberRegister.inc.php";//注册
  public static final String mySale = "mobile/api/mySale.inc.php";//我的二手房列表
  /**
   * New-home data is split across separate scripts for basic info, photos, floor plans (huxing)
   * and the full detail page (newhouseShow).
   */
  public static final String newHouseInfo = "mobile/api/newhouseInfo.inc.php";//新房基本信息
  public static final String newHousePhoto = "mobile/api/newhousePhoto.inc.php";//新房图片
  public static final String huxing = "mobile/api/huxing.inc.php";//新房户型获取
  public static final String htrends = "mobile/api/htrends.inc.php";//竞争动态接口
  public static final String addFenxiao = "mobile/api/addFenxiao.inc.php";//添加分销
  public static final String myData = "mobile/api/myData.inc.php";//我的资料
  public static final String myRentUpdateData = "mobile/api/myRentUpdateData.inc.php";//租房修改
  public static final String mySaleUpdateData = "mobile/api/mySaleUpdateData.inc.php";//二手房修改
  public static final String myRent = "mobile/api/myRent.inc.php";//我的租房
  public static final String fenxiaoSelect = "mobile/api/fenxiaoSelect.inc.php";//获取所有分销小区
  public static final String searchKey = "mobile/api/searchKey.inc.php";//获取搜索关键字
  public static final String getAllArea = "mobile/api/getAllArea.inc.php";//获取全部区域
  public static final String fenxiaoDetail = "mobile/api/fenxiaoDetail.inc.php";//获取分销小区详情
  public static final String communityShow = "mobile/api/communityShow.inc.php";//小区详情
  public static final String indexArea = "mobile/api/indexArea.inc.php";//获取地理位置
  public static final String extendWenfang = "mobile/api/extendWenfang.inc.php";//流量
  public static final String extendComment = "mobile/api/extendComment.inc.php";//微推荐
  public static final String getMyData = "/mobile/api/getMyData.inc.php";//个人资料
  public static final String getReleaseHouseData = "mobile/api/mySaleData.inc.php";//我的发布
  public static final String mobileAvatar = "mobile/api/mobileAvatar.inc.php";//设置头像
  public static final String mySaleVideo = "mobile/api/mySaleVideo.inc.php";//修改二手房作品
  public static final String saleShow = "mobile/api/saleShow.inc.php";//二手房详情
  public static final String rentShow = "mobile/api/rentShow.inc.php";//租房详情
  /**
   * Uploading a resale work and changing one (mySaleVideo) use different scripts.
   */
  public static final String mySaleUpload = "mobile/api/mySaleUpload.inc.php";//二手房作品上传
  public static final String newhouseShow = "mobile/api/newhouseShow.inc.php";//新房详情
  public static final String wenfang = "mobile/api/wenfang.inc.php";//问房详情
  public static final String collect = "mobile/api/collect.inc.php";//收藏
  public static final String commentlist = "mobile/api/commentlist.inc.php";//评论列表
  public static final String bWxUser = "mobile/api/bWxUser.inc.php";//微信绑定
}
