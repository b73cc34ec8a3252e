/*
 * Splash screen that waits until its image has been laid out and then asks at runtime for storage,
 * location and phone-state permissions. Each answer is recorded in permissionMap, and once all
 * five have arrived the refused ones are grouped into storage, location and phone labels. If
 * nothing was refused, it starts location through UIHelper and, after 500 ms, opens either the
 * main screen or the welcome pager, depending on a stored launch marker, then finishes. If
 * anything was refused, a dialog points to the system settings, and both of its buttons end the
 * process.
 */
package com.eltenix.fff.activity;

import android.Manifest;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ConfirmDialog;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Map;

import org.zackratos.ultimatebar.UltimateBar;

public class StartActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Stored "firstLaunch" value, read once in onLayoutBefore, with an empty string when never
     * set. It is compared with "1" plus the current version code, so a new version code makes the
     * welcome pages show again.
     */
    private String hasFirstLaunch;

    /**
     * Maps each permission name to whether it was granted, and is filled by the requestEach
     * callbacks. Its size reaching 5 is the signal that every requested permission has answered.
     */
    private ArrayMap<String, Boolean> permissionMap = new ArrayMap<>();

    @Override
    public void onLayoutBefore() {
        hasFirstLaunch = SpUtil.getProperty(SpHelper.getDefault(), "firstLaunch", "");
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setHideBar();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The permission request is deferred until iv has a real size (see onGlobalLayout), so the
        // system dialogs appear over a drawn splash image.
        iv.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Global layout can fire before the image is measured. Only the first pass with a positive
        // width triggers the request, and the listener is then removed so later layout passes do
        // not ask again.
        if (iv.getWidth() > 0) {
            requestPermission();
            iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void requestPermission() {
        // Cleared so that a repeated call starts counting from zero; leftover entries would
        // otherwise make the size check reach 5 too early.
        permissionMap.clear();
        // requestEach emits one Permission per name, so the consumer below runs once for each of
        // the five permissions.
        new RxPermissions(_activity).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // shouldShowRequestPermissionRationale为true： 只拒绝了
                        // shouldShowRequestPermissionRationale false且granted为false的情况： 弹出了拒绝并禁止后的情况
                        permissionMap.put(permission.name, permission.granted);
                        if (permission.granted) {
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }

                        // Acts only after the fifth result. This count must match the number of
                        // names passed to requestEach; if a permission is added without changing
                        // it, the check runs before the last result arrives.
                        if (permissionMap.size() == 5) {
                            StringBuilder denyBuilder = null;
                            Iterator<Map.Entry<String, Boolean>> iterator = permissionMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Boolean> next = iterator.next();
                                if (!next.getValue()) {
                                    if (denyBuilder == null) {
                                        denyBuilder = new StringBuilder();
                                    }
                                    // Read and write storage share one label, as do fine and
                                    // coarse location. The contains check keeps a label from
                                    // repeating, and 、 is added only when text already precedes
                                    // it. Example: if write, fine and coarse are refused, the
                                    // builder becomes "存储、位置".
                                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(next.getKey()) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(next.getKey())) {
                                        if (!denyBuilder.toString().contains("存储")) {
                                            if (denyBuilder.length() > 0) {
                                                denyBuilder.append("、");
                                            }
                                            denyBuilder.append("存储");
                                        }
                                    } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(next.getKey()) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(next.getKey())) {
                                        if (!denyBuilder.toString().contains("位置")) {
                                            if (denyBuilder.length() > 0) {
                                                denyBuilder.append("、");
                                            }
                                            denyBuilder.append("位置");
                                        }
                                    } else if (Manifest.permission.READ_PHONE_STATE.equals(next.getKey())) {
                                        if (!denyBuilder.toString().contains("电话")) {
                                            if (denyBuilder.length() > 0) {
                                                denyBuilder.append("、");
                                            }
                                            denyBuilder.append("电话");
                                        }
                                    }
                                }

                            }

                            // denyBuilder is only created on the first refused entry, so null here
                            // means every permission was granted.
                            if (denyBuilder == null || denyBuilder.length() == 0) {
                                UIHelper.startLoc(_activity);
                                BaseApplication.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: with version code 12, WelcomeActivity stores
                                        // "112", and only that exact value skips the welcome
                                        // pages. Any other stored value, including the empty
                                        // default, shows them.
                                        if (("1"+ TDevice.getVersionCode()).equals(hasFirstLaunch)) {
                                            //不是第一次打开  跳转到主页
                                            UIHelper.showMain(_activity, getIntentStr("RouteManager.extra"));
                                        } else {
                                            //第一次打开显示欢迎页
                                            UIHelper.showWelcome(_activity, getIntentStr("RouteManager.extra"));
                                        }
                                        finish();
                                    }
                                }, 500l);
                            } else {
                                // The suffix completes the dialog sentence. Example: the dialog
                                // reads 请在设置-应用-示例置业-权限中开启存储、位置权限，以正常使用示例置业.
                                denyBuilder.append("权限，以正常使用示例置业");
                                new ConfirmDialog(_activity).render("请在设置-应用-示例置业-权限中开启" + denyBuilder.toString(),
                                        "去设置", "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                UIHelper.showApplicationSetting();
                                                // The process ends right after the settings screen
                                                // is opened, so the app does not carry on without
                                                // the refused permissions; the check runs again on
                                                // the next launch.
                                                System.exit(0);
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                System.exit(0);
                                            }
                                        }).show();
                            }
                        }

                    }
                });
    }

}
