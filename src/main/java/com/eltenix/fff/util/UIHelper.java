/*
 * Static helpers that open the app's screens and a few outside apps; most build an explicit Intent
 * for one screen, attach the caller's values as string-keyed extras and start it from the given
 * Activity. The receiving screens must read exactly these keys, so renaming a key here breaks the
 * screen it targets. startLoc and stopLoc send action strings to CoreService instead of opening a
 * screen. openLocalImage is the only launch that expects a result, returned to the caller's
 * onActivityResult under its request code. goToMap lets the user pick among installed apps that
 * resolve a geo: URI and falls back to a web page when none does, while showAppStart and
 * showApplicationSetting can start from the application instance.
 */
package com.eltenix.fff.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.CalculationActivity;
import com.eltenix.fff.activity.ChatActivity;
import com.eltenix.fff.activity.ChooseVideoActivity;
import com.eltenix.fff.activity.CommunityDetailActivity;
import com.eltenix.fff.activity.CompanyAuthActivity;
import com.eltenix.fff.activity.DistributionDetailActivity;
import com.eltenix.fff.activity.FindPwdActivity;
import com.eltenix.fff.activity.FloorInfoActivity;
import com.eltenix.fff.activity.HomeSearchActivity;
import com.eltenix.fff.activity.HousePicActivity;
import com.eltenix.fff.activity.LicenseAuthActivity;
import com.eltenix.fff.activity.LoginActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.ModifyUserDataActivity;
import com.eltenix.fff.activity.MyIntegralActivity;
import com.eltenix.fff.activity.NearServiceActivity;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.NewHousePicActivity;
import com.eltenix.fff.activity.RealNameAuthActivity;
import com.eltenix.fff.activity.RecommendHouseActivity;
import com.eltenix.fff.activity.ReleaseCommunityActivity;
import com.eltenix.fff.activity.ReleaseRentHouseActivity;
import com.eltenix.fff.activity.ReleaseShHouseActivity;
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.SearchHouseForMapActivity;
import com.eltenix.fff.activity.SelectCityActivity;
import com.eltenix.fff.activity.SelectCommunityActivity;
import com.eltenix.fff.activity.SelectFloorActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.activity.SubmitCommentAndQaActivity;
import com.eltenix.fff.activity.UserInfoManageActivity;
import com.eltenix.fff.activity.UserShopActivity;
import com.eltenix.fff.activity.WebActivity;
import com.eltenix.fff.activity.WelcomeActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;
import com.eltenix.fff.activity.house.NewHouseActivity;
import com.eltenix.fff.activity.house.RentHouseActivity;
import com.eltenix.fff.activity.house.XiaoQuHouseActivity;
import com.eltenix.fff.activity.message.MessageDetailsActivity;
import com.eltenix.fff.bean.Gps;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.service.CoreService;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.image.MultiImageSelectorActivity;

/**
 * Holds no state: every method is static and independent, so any of them can be called in any
 * order without setup.
 */
public class UIHelper {
  /**
   * Sends the action action_stop_loc to CoreService through startService; the service tells the
   * two requests apart only by this exact string and the action_start_loc used by startLoc.
   */
  public static void stopLoc(Context ctx2) {
    Intent intent = new Intent(ctx2, CoreService.class);
    intent.setAction("action_stop_loc");
    ctx2.startService(intent);
  }

  public static void startLoc(Context ctx2) {
    Intent intent = new Intent(ctx2, CoreService.class);
    intent.setAction("action_start_loc");
    ctx2.startService(intent);
  }

  /**
   * Passes title and houseId under those key names; unlike the other detail helpers, this one does
   * not check houseId, so an empty id still opens the screen.
   */
  public static void showNewHouseDetail(Activity ctx2, String title, String houseId) {
    Intent intent = new Intent(ctx2, NewHouseDetailActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("houseId", houseId);
    ctx2.startActivity(intent);
  }

  /**
   * 楼盘信息
   * @param ctx
   * @param houseId
     */

  public static void showFloorInfo(Activity ctx,String houseId){
    // Only houseId travels; the Activity gets no title extra, unlike showNewHouseDetail.
    Intent intent=new Intent(ctx,FloorInfoActivity.class);
    intent.putExtra("houseId",houseId);
    ctx.startActivity(intent);
  }

  /**
   * The title parameter is stored under the key webTitle, not title, so WebActivity must read
   * webTitle; webPic and webContent travel under their own names.
   */
  public static void showWeb(Activity ctx2, String webUrl, String title, String webPic, String webContent) {
    Intent intent = new Intent(ctx2, WebActivity.class);
    intent.putExtra("webUrl", webUrl);
    intent.putExtra("webTitle", title);
    intent.putExtra("webPic", webPic);
    intent.putExtra("webContent", webContent);
    ctx2.startActivity(intent);
  }

  /**
   * isComment is written with the boolean overload of putExtra, so the receiver must read it with
   * getBooleanExtra; title and houseId use the same keys as showNewHouseDetail.
   */
  public static void showSubmitCommentAndQa(Activity ctx2, String title, String houseId,
                                            boolean isComment) {
    Intent intent = new Intent(ctx2, SubmitCommentAndQaActivity.class);
    intent.putExtra("isComment", isComment);
    intent.putExtra("title", title);
    intent.putExtra("houseId", houseId);
    ctx2.startActivity(intent);
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so either id makes the call return silently
   * without opening anything or telling the caller.
   */
  public static void showNewHousePic(Activity ctx2, String id) {
    if (!TextUtils.isEmpty(id)) {
      Intent intent = new Intent(ctx2, NewHousePicActivity.class);
      intent.putExtra("houseId", id);
      ctx2.startActivity(intent);
    }
  }

  /**
   * Same guard as showNewHousePic: only shHouseId is checked, and a null or empty title still
   * passes.
   */
  public static void showShHouseDetail(Activity ctx2, String title, String shHouseId) {
    if (!TextUtils.isEmpty(shHouseId)) {
      Intent intent = new Intent(ctx2, ShHouseDetailActivity.class);
      intent.putExtra("title", title);
      intent.putExtra("shHouseId", shHouseId);
      ctx2.startActivity(intent);
    }
  }

  /**
   * Skips the launch when communityId is null or empty; the key communityId matches the one
   * showReleaseCommunity uses.
   */
  public static void showCommunityDetail(Activity ctx2, String title, String communityId) {
    if (!TextUtils.isEmpty(communityId)) {
      Intent intent = new Intent(ctx2, CommunityDetailActivity.class);
      intent.putExtra("title", title);
      intent.putExtra("communityId", communityId);
      ctx2.startActivity(intent);
    }
  }

  public static void showUserShop(Activity ctx2) {
    Intent intent = new Intent(ctx2, UserShopActivity.class);
    ctx2.startActivity(intent);
  }

  /**
   * Skips the launch when rentHouseId is null or empty; rentHouseId is also the key used by
   * showReleaseRentHouse.
   */
  public static void showRentHouseDetail(Activity ctx2, String title, String rentHouseId) {
    if (!TextUtils.isEmpty(rentHouseId)) {
      Intent intent = new Intent(ctx2, RentHouseDetailActivity.class);
      intent.putExtra("title", title);
      intent.putExtra("rentHouseId", rentHouseId);
      ctx2.startActivity(intent);
    }
  }

  /**
   * 打开本地图片选择，结果在 onActivityResult 中返回
   * @param act
   * @param oldPath                  编辑原始路径
   * @param mSelectPath              传入图片路径
   * @param chooseImageNumber        限制图片选择数量
   * @param requestCode              用于在onActivityResult中回调的请求码
   */

  public static void openLocalImage(Activity act, ArrayList<String> oldPath, ArrayList<String> mSelectPath, int chooseImageNumber, int requestCode) {

    /**
     * 1.Call It
     * 2.setSelectCount
     * 3.setRequestCode
     *
     */
    Intent picIntent = new Intent(act, MultiImageSelectorActivity.class);
    // whether show camera
    picIntent.putExtra("show_camera", true);
    // max select image amount
    picIntent.putExtra("max_select_count", chooseImageNumber);
    // select mode (1: multi, 0: single)
    if (chooseImageNumber == 1) {
      // A limit of exactly 1 selects single-pick mode; any other value, including 0 or a negative,
      // falls into the multi-pick branch.
      picIntent.putExtra("select_count_mode", 0);
      // The caller's mSelectPath list is emptied in place before being passed, so after this call
      // the caller's own list is empty and the picker receives an empty default_list.
      if (mSelectPath != null && mSelectPath.size() > 0) {
        // 初始化已经选择了的图片数据
        mSelectPath.clear();
        picIntent.putExtra("default_list", mSelectPath);
      }
    } else {
      picIntent.putExtra("select_count_mode", 1);
      // default select images (support array list)
      if (oldPath == null || oldPath.size() == 0) {
        // With no oldPath, the current selection doubles as the preselected list. Example: oldPath
        // empty and mSelectPath holding two paths, so default_list and XIANSHI both carry the same
        // two paths.
        oldPath = mSelectPath;
      }
      if (oldPath != null && oldPath.size() > 0) {
        // 设置已经选择了的图片数据
        picIntent.putExtra("default_list", oldPath);
      }
      if (mSelectPath != null && mSelectPath.size() > 0) {
        // 初始化已经选择了图片数据，但不能被编辑
        picIntent.putExtra("XIANSHI", mSelectPath);
      }
    }
    // The chosen images come back in onActivityResult of act with this requestCode; the caller
    // must check that code to tell this result apart from others.
    act.startActivityForResult(picIntent, requestCode);
  }


  /**
   * overridePendingTransition has to follow startActivity to affect this transition;
   * activity_y_open animates the login screen in and 0 gives the current screen no exit animation.
   */
  public static void showLogin(Activity ctx2) {
    Intent intent = new Intent(ctx2, LoginActivity.class);
    ctx2.startActivity(intent);
    ctx2.overridePendingTransition(R.anim.activity_y_open, 0);
  }

  /**
   * The parameter formTag is stored under the key fromTag, so the receiving screen must read
   * fromTag.
   */
  public static void showSelectCommunity(Activity ctx2, String formTag) {
    Intent intent = new Intent(ctx2, SelectCommunityActivity.class);
    intent.putExtra("fromTag", formTag);
    ctx2.startActivity(intent);
  }

  public static void showFindPwd(Activity ctx2) {
    Intent intent = new Intent(ctx2, FindPwdActivity.class);
    ctx2.startActivity(intent);
  }


  public static void showUserInfoManage(Activity ctx2) {
    Intent intent = new Intent(ctx2, UserInfoManageActivity.class);
    ctx2.startActivity(intent);
  }

  public static void showModifyUserData(Activity ctx2) {
    Intent intent = new Intent(ctx2, ModifyUserDataActivity.class);
    ctx2.startActivity(intent);
  }

  public static void showMyIntegral(Activity ctx2) {
    Intent intent = new Intent(ctx2, MyIntegralActivity.class);
    ctx2.startActivity(intent);
  }

  public static void showRealNameAuth(Activity ctx2) {
    Intent intent = new Intent(ctx2, RealNameAuthActivity.class);
    ctx2.startActivity(intent);
  }

  public static void showLicenseAuth(Activity ctx2) {
    Intent intent = new Intent(ctx2, LicenseAuthActivity.class);
    ctx2.startActivity(intent);
  }

  public static void showCompanyAuth(Activity ctx2) {
    Intent intent = new Intent(ctx2, CompanyAuthActivity.class);
    ctx2.startActivity(intent);
  }

  public static void showHomeSearch(Activity ctx2) {
    Intent intent = new Intent(ctx2, HomeSearchActivity.class);
    ctx2.startActivity(intent);
  }

  /**
   * Uses the key RouteManager.Main.extra, shared with showWelcome, while showAppStart writes
   * RouteManager.extra; the receiving screen only sees the value under the key its launcher used.
   */
  public static void showMain(Activity ctx, String extra) {
    Intent intent = new Intent(ctx, MainActivity.class);
    intent.putExtra("RouteManager.Main.extra", extra);
    ctx.startActivity(intent);
  }

  /**
   * An ArrayList<String> goes in as a string list extra; a null list is stored as a null value
   * rather than skipped.
   */
  public static void showHousePic(Activity ctx2, ArrayList<String> urlList) {
    Intent intent = new Intent(ctx2, HousePicActivity.class);
    intent.putExtra("pics", urlList);
    ctx2.startActivity(intent);
  }

  /**
   * cardId is stored as communityId; the three release helpers differ only in target screen and
   * key, each matching the key of the corresponding detail helper.
   */
  public static void showReleaseCommunity(Activity ctx, String cardId) {
    Intent intent = new Intent(ctx, ReleaseCommunityActivity.class);
    intent.putExtra("communityId", cardId);
    ctx.startActivity(intent);
  }

  public static void showReleaseShHouse(Activity ctx, String cardId) {
    Intent intent = new Intent(ctx, ReleaseShHouseActivity.class);
    intent.putExtra("shHouseId", cardId);
    ctx.startActivity(intent);
  }

  public static void showReleaseRentHouse(Activity ctx, String cardId) {
    Intent intent = new Intent(ctx, ReleaseRentHouseActivity.class);
    intent.putExtra("rentHouseId", cardId);
    ctx.startActivity(intent);
  }

  public static void showChooseVideo(Activity ctx, String fromType) {
    Intent intent = new Intent(ctx, ChooseVideoActivity.class);
    intent.putExtra("fromType", fromType);
    ctx.startActivity(intent);
  }

  public static void showSelectCity(Activity ctx) {
    Intent intent = new Intent(ctx, SelectCityActivity.class);
    ctx.startActivity(intent);
  }

  /**
   * Coordinates travel as strings under lat and longt; showErShouHouse and showRentHouse use the
   * same keys and add houseid.
   */
  public static void showNewHouse(Activity ctx,String searchKey,String areaid,String areaname,String lat,String longt) {
    Intent intent = new Intent(ctx, NewHouseActivity.class);
    intent.putExtra("searchKey",searchKey);
    intent.putExtra("areaid",areaid);
    intent.putExtra("areaname",areaname);
    intent.putExtra("lat",lat);
    intent.putExtra("longt",longt);
    ctx.startActivity(intent);
  }

  /**
   * The parameter lonte is written under longt, the same key showNewHouse uses, so all three list
   * screens read longitude from one key.
   */
  public static void showErShouHouse(Activity ctx,String searchKey, String houseid,String areaid,String areaname,String lat ,String lonte) {
    Intent intent = new Intent(ctx, ErShouHouseActivity.class);
    intent.putExtra("searchKey",searchKey);
    intent.putExtra("houseid",houseid);
    intent.putExtra("areaid",areaid);
    intent.putExtra("areaname",areaname);
    intent.putExtra("lat",lat);
    intent.putExtra("longt",lonte);
    ctx.startActivity(intent);
  }

  public static void showRentHouse(Activity ctx,String searchKey, String houseid,String areaid,String areaname,String lat ,String lonte) {
    Intent intent = new Intent(ctx, RentHouseActivity.class);
    intent.putExtra("searchKey",searchKey);
    intent.putExtra("houseid",houseid);
    intent.putExtra("areaid",areaid);
    intent.putExtra("areaname",areaname);
    intent.putExtra("lat",lat);
    intent.putExtra("longt",lonte);
    ctx.startActivity(intent);
  }


  public static void showXiaoQuHouse(Activity ctx,String searchKey) {
    Intent intent = new Intent(ctx, XiaoQuHouseActivity.class);
    intent.putExtra("searchKey",searchKey);
    ctx.startActivity(intent);
  }

  public static void showDistributionDetail(Activity ctx2, String title, String distributionId) {
    Intent intent = new Intent(ctx2, DistributionDetailActivity.class);
    intent.putExtra("distributionId", distributionId);
    intent.putExtra("title", title);
    ctx2.startActivity(intent);
  }

  public static void showRecommendHouse(Activity ctx2, String houseId, String name) {
    Intent intent = new Intent(ctx2, RecommendHouseActivity.class);
    intent.putExtra("houseId", houseId);
    intent.putExtra("name", name);
    ctx2.startActivity(intent);
  }
  public static void showSelectFloor(Activity ctx2) {
    Intent intent = new Intent(ctx2, SelectFloorActivity.class);
    ctx2.startActivity(intent);
  }
  /**
   * An ArrayList of beans goes through the Serializable overload of putExtra, so every
   * ViewHouseTypeBean in it must be serializable when the intent is delivered; price stays a plain
   * string.
   */
  public static void showCalculation(Activity ctx2, String communityPrice, ArrayList<ViewHouseTypeBean> houseTypeData) {
    Intent intent = new Intent(ctx2, CalculationActivity.class);
    intent.putExtra("price", communityPrice);
    intent.putExtra("houseTypeBeans", houseTypeData);
    ctx2.startActivity(intent);
  }

  public static void showWelcome(Activity ctx2, String extra) {
    Intent intent = new Intent(ctx2, WelcomeActivity.class);
    intent.putExtra("RouteManager.Main.extra", extra);
    ctx2.startActivity(intent);
  }

  public static void showSearchHouseForMap(Activity ctx2) {
    Intent intent = new Intent(ctx2, SearchHouseForMapActivity.class);
    ctx2.startActivity(intent);
  }

  /**
   * Longitude goes under lon here, not the longt key used by the house list helpers.
   */
  public static void showNearService(Activity ctx2, String lat, String lon) {
    Intent intent = new Intent(ctx2, NearServiceActivity.class);
    intent.putExtra("lat", lat);
    intent.putExtra("lon", lon);
    ctx2.startActivity(intent);
  }

  public static void showChat(Activity ctx2, String chatId) {
    Intent intent = new Intent(ctx2, ChatActivity.class);
    intent.putExtra("chatId", chatId);
    ctx2.startActivity(intent);
  }

  public static void showApplicationSetting() {
    // 打开系统设置中应用管理页
    final String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
    // Uri.fromParts with a null fragment yields package: followed by the app's package name, which
    // tells the settings screen which app's details page to show.
    final String scheme = "package";
    final String authority = BaseApplication.getInstance().getPackageName();
    final Uri data = Uri.fromParts(scheme, authority, null);
    final Intent intent = new Intent(action);
    // The application instance is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
    // start an activity from such a context; without it startActivity throws.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(data);
    BaseApplication.getInstance().startActivity(intent);
  }


  /**
   * The geo: query, the com.baidu.BaiduMap URI and the web fallback use lat and lon as given,
   * while the com.autonavi.minimap and com.tencent.map branches first pass them through
   * RxLocationTool.BD09ToGCJ02, with lon before lat.
   */
  public static void goToMap(final Activity activity, final double lat, final double lon, final String title, final String address) {
    // Each double is concatenated in its default string form; for example lat 31.2 and lon 121.5
    // give geo:31.2,121.5.
    Uri uri = Uri.parse("geo:" + lat + "," + lon);
    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    PackageManager packageManager = activity.getPackageManager();
    // MATCH_DEFAULT_ONLY keeps only activities with the default category, the ones an implicit
    // startActivity could actually reach, so every entry offered can be launched.
    final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    boolean isIntentSafe = resolveInfos.size() > 0;
    if (isIntentSafe) {
      // Labels are filled in the same order as resolveInfos, so a list index in the dialog maps
      // straight back to its ResolveInfo.
      final CharSequence[] items = new CharSequence[resolveInfos.size()];
      for (int i = 0; i < resolveInfos.size(); i++) {
        items[i] = resolveInfos.get(i).loadLabel(packageManager).toString();
      }
      // With one handler the user is not asked; this branch is repeated inside the dialog listener
      // below, so a change to one package case has to be made in both places.
      if (items.length == 1) {
          String packageName = resolveInfos.get(0).activityInfo.packageName;
          try {
            if ("com.autonavi.minimap".equals(packageName)) {
              // The returned Gps supplies the coordinates written into the androidamap URI, and
              // Uri.encode keeps spaces or & in the app name and address from splitting the query.
              Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
              Intent loction2 = new Intent();
              loction2.setAction(Intent.ACTION_VIEW);
              loction2.addCategory(Intent.CATEGORY_DEFAULT);
              loction2.setData(Uri.parse("androidamap://viewMap?sourceApplication="
                      + Uri.encode(activity.getResources().getString(R.string.app_name)) + "&poiname=" + Uri.encode(address) + "&lat="
                      + gps.getLatitude() + "&lon=" + gps.getLongitude() + "&dev=0"));
              // setPackage pins the custom-scheme intent to that one app so no other handler is
              // offered it.
              loction2.setPackage("com.autonavi.minimap");
              activity.startActivity(loction2);
            } else if ("com.baidu.BaiduMap".equals(packageName)) {
              // Intent.getIntent parses an intent: URI, taking scheme and package from the part
              // after #; a malformed string throws URISyntaxException, handled by the catch below.
              Intent loction = Intent.getIntent("intent://map/marker?location=" + lat + "," + lon
                      + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(address)
                      + "&src=" + "yourCompanyName" + "|" + "yourAppName" + "#" +
                      "Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
              activity.startActivity(loction);
            } else if("com.tencent.map".equals(packageName)){
              Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
              // Reuses the outer geo: intent object and replaces its data with a qqmap URI built
              // from the converted coordinates, then limits it to the chosen package.
              intent.setAction(Intent.ACTION_VIEW);
              intent.setData(Uri.parse("qqmap://map/marker?referer=:"+ Uri.encode(activity.getResources().getString(R.string.app_name)) +"&marker=coord:"+gps.getLatitude()+","+gps.getLongitude()+";title:" + Uri.encode(title) + ";addr:" + Uri.encode(address) +  " pkg=com.tencent.map cmp=com.tencent.map/.WelcomeActivity"));
              intent.setPackage(packageName);
              activity.startActivity(intent);
            }else {
              // Any other map app gets the unmodified geo: intent, limited to that app so the
              // system does not show its own chooser.
              intent.setPackage(packageName);
              activity.startActivity(intent);
            }
          } catch (URISyntaxException e) {
            // Reached only when parsing the intent: string fails; the user still lands in the
            // chosen app, now with the plain geo: intent.
            intent.setPackage(packageName);
            activity.startActivity(intent);
          }
      } else {
        // The dialog lists the app labels; a tap runs the same per-package branches as the
        // single-handler case, keyed by the tapped row.
        new android.support.v7.app.AlertDialog.Builder(activity).setTitle("请选择地图查看")
                .setItems(items, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int which) {

                    // which is the tapped row index, valid for resolveInfos because items was
                    // built in the same order and has the same length.
                    String packageName = resolveInfos.get(which).activityInfo.packageName;
                    try {
                      if ("com.autonavi.minimap".equals(packageName)) {
                        Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
                        Intent loction2 = new Intent();
                        loction2.setAction(Intent.ACTION_VIEW);
                        loction2.addCategory(Intent.CATEGORY_DEFAULT);
                        loction2.setData(Uri.parse("androidamap://viewMap?sourceApplication="
                                + Uri.encode(activity.getResources().getString(R.string.app_name)) + "&poiname=" + Uri.encode(address) + "&lat="
                                + gps.getLatitude() + "&lon=" + gps.getLongitude() + "&dev=0"));
                        loction2.setPackage("com.autonavi.minimap");
                        activity.startActivity(loction2);
                      } else if ("com.baidu.BaiduMap".equals(packageName)) {
                        Intent loction = Intent.getIntent("intent://map/marker?location=" + lat + "," + lon
                                + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(address)
                                + "&src=" + "yourCompanyName" + "|" + "yourAppName" + "#" +
                                "Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        activity.startActivity(loction);
                      } else if("com.tencent.map".equals(packageName)){
                        Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("qqmap://map/marker?referer=:"+ Uri.encode(activity.getResources().getString(R.string.app_name)) +"&marker=coord:"+gps.getLatitude()+","+gps.getLongitude()+";title:" + Uri.encode(title) + ";addr:" + Uri.encode(address) +  " pkg=com.tencent.map cmp=com.tencent.map/.WelcomeActivity"));
                        intent.setPackage(packageName);
                        activity.startActivity(intent);
                      }else {
                        intent.setPackage(packageName);
                        activity.startActivity(intent);
                      }
                    } catch (URISyntaxException e) {
                      intent.setPackage(packageName);
                      activity.startActivity(intent);
                    }
                  }
                }).create().show();

      }

    } else {
      //网页方式打开
      // Used only when no installed activity resolves geo:. It opens in whatever handles http
      // links.
      Uri webUri = Uri.parse  ("http://api.map.baidu.com/marker?location="+lat+","+lon+"&title="+Uri.encode(title)+"&content="+Uri.encode(address)+"&output=html");
      // The query above encodes title and address with Uri.encode but writes lat and lon raw, as
      // in the geo: URI.
      Intent webIntent = new Intent  ("android.intent.action.VIEW", webUri);
      activity.startActivity  (webIntent);
    }
  }
  /**
   * uid is stored under the key itemid, so MessageDetailsActivity must read itemid to find it.
   */
  public static void showMessageDetails(Activity activity, String uid){
    Intent messagedetailsintent = new Intent(activity, MessageDetailsActivity.class);
    messagedetailsintent.putExtra("itemid", uid);
    activity.startActivity(messagedetailsintent);
  }


  /**
   * 开始APP
   *
   * @param context
   * @param extra
   */
  public static void showAppStart(Context context, String extra) {
    // A null context falls back to the application instance, so callers with no Activity at hand
    // can still restart the app.
    if (context == null) context = BaseApplication.getInstance();
    PackageManager packageManager = context.getPackageManager();
    // getLaunchIntentForPackage returns this package's launcher entry, or null when the manifest
    // declares none, which selects the else branch.
    Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
    if (intent != null) {
      // setFlags replaces whatever flags the returned intent carried; NEW_TASK lets a non-Activity
      // context start it, and RESET_TASK_IF_NEEDED lets an existing task of the app be brought
      // forward.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      // The key RouteManager.extra differs from RouteManager.Main.extra written by showMain and
      // showWelcome, so the launcher screen reads it under this name.
      intent.putExtra("RouteManager.extra", extra);
      context.startActivity(intent);
    } else {
      // Without a launcher intent, some activity must declare the action "com.eltenix.fff.start",
      // or startActivity throws ActivityNotFoundException.
      intent = new Intent();
      intent.setAction("com.eltenix.fff.start");
      intent.putExtra("RouteManager.extra", extra);
      context.startActivity(intent);
    }
  }
}
