/*
 * Lets the user pick up to 15 images, shows them in an ImageViewLayout and uploads them on
 * request. Tapping the add button or the layout's add cell asks for CAMERA permission and opens
 * the local picker with requestCode. The picker result comes back as an ActivityResultEvent and
 * replaces mSelectPath and oldPath. A SubmitImageEvent naming this holder's code triggers the
 * upload; the success body is split on "|" and passed to the listener. EventBus registration
 * follows the view attaching to and detaching from the window, so events sent while detached are
 * not received.
 */
package com.eltenix.fff.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.evnet.ActivityResultEvent;
import com.eltenix.fff.evnet.SubmitImageEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.StrOperateUtils;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;
import com.eltenix.fff.view.ImagePreviewView;
import com.eltenix.fff.view.ImageViewLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddImageHolder extends BaseHolder {

    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.imageViewLayout)
    ImageViewLayout imageViewLayout;


    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    /**
     * Created in onLayoutAfter; openImage needs that to have run first.
     */
    private RxPermissions permissions;
    /**
     * Paths or URLs currently shown and uploaded by submitImage. The picker result replaces this
     * list, while setReViewImages appends to it unless told to clear.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Passed to the picker and the preview, and replaced by the picker's "YUANSHI_URL" extra;
     * cleared together with mSelectPath.
     */
    private ArrayList<String> oldPath = new ArrayList<>();
    /**
     * Image cap: the add button and add cell hide once it is reached, and it is also passed to the
     * picker.
     */
    private int  maxImageCount = 15;
    /**
     * Optional; when null, a successful upload notifies nobody.
     */
    private UpLoadImageSuccessListener listener;
    /**
     * -1 matches any request code in SubmitImageEvent. The picker is then opened with code 100,
     * and ActivityResultEvent is matched against 100.
     */
    private int requestCode = -1;
    /**
     * Whether adding is allowed at all; setReViewImages sets it and the preview is built with it.
     */
    private boolean hasAdd = true;



    public AddImageHolder(Context context) {
        super(context);
    }

    public AddImageHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered on attach and unregistered on detach, so a holder scrolled off screen misses
        // picker results and submit events.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public void setListener(UpLoadImageSuccessListener listener) {
        this.listener = listener;
    }

    public ArrayList<String> getSelectPath() {
        return mSelectPath;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_image;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();


        permissions = new RxPermissions(_activity);

        imageViewLayout.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
            @Override
            public void onclick(View view, int option, ArrayList<String> data) {

                // option -1 is the add cell. With fewer than 15 images it opens the picker; a
                // tapped image, or the add cell when full, opens the preview instead.
                if (option==-1&&data.size()<maxImageCount){
                    openImage();

                }else{
                    ImagePreviewView utils =  new ImagePreviewView(_activity,hasAdd);
                      utils.setData(data,option);
                      utils.setYuan(oldPath);
                      utils.setOnBtnClickListener(new ImagePreviewView.OnBtnClickListener() {
                          @Override
                          public void onClick(int i) {
                               // Button 1 clears the preview's images. Any other button closes the
                               // preview and redraws the layout, keeping the add cell only if
                               // hasAdd is true and fewer than 15 remain.
                               if (i==1){
                                   utils.clearImage();

                               }else{
                                   utils.dismiss();
                                   if (data.size()<maxImageCount){
                                       imageViewLayout.setData(hasAdd,data, _activity, 0,0, 0, 0, 0, 0, 15, 15);
                                   }else{
                                       imageViewLayout.setData(false,data, _activity, 0,0, 0, 0, 0, 0, 15, 15);
                                   }
                               }
                          }
                      });

                      utils.show();
                }
            }
        });
    }

    public void setTitle(String title){
        // Stores the base title that setReViewImages compares the displayed text against.
        tvTitle.setOriginalText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivAdd)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAdd:
                // Ignores taps once 15 images are selected.
                if (mSelectPath.size()<maxImageCount){
                    openImage();
                }

                break;
        }
    }



    public void setRequestCode(int requestCode){
        this.requestCode = requestCode;
    }

    private void openImage() {
        permissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The picker opens only after CAMERA is granted; a refusal just shows a toast.
                if (aBoolean) {
                    if (requestCode!=-1) {
                        UIHelper.openLocalImage(_activity,oldPath,mSelectPath,maxImageCount,requestCode);
                    }else{
                        UIHelper.openLocalImage(_activity,oldPath,mSelectPath,maxImageCount,100);
                    }
                }else{
                    ToastUtil.showToast("打开本地图库需要相机权限");
                }
            }
        });

    }

    /*
    *
    * 提交多张图片
    * */
    public void submitImage() {
        // Uploads every entry of mSelectPath, including BASE_URL-prefixed items added by
        // setReViewImages; results come back to this holder's onApiSuccess and onApiFailure.
        ApiImpl.getInstance().mySaleUpload(mSelectPath, this);
    }


    private void upLoadResultAction(){

    }

    /*
     *
     * 回显图片
     * */
    public void setReViewImages(List<String> list, boolean isClearOldImg,boolean hasAdd){
         this.hasAdd = hasAdd;
         // An empty list with adding disabled gets ":无" as the title's concat text and hides the
         // image row; otherwise the row is shown again.
         if (list.size()==0&&!hasAdd){
             tvTitle.setConcatText(":无");
             imageViewLayout.setVisibility(View.GONE);
         }else {
             // Clears the concat text only when the shown title differs from the original, e.g.
             // after an earlier ":无".
             if (!tvTitle.getOriginalText().equals(tvTitle.getText().toString())){
                 tvTitle.setConcatText("");
             }
             if (imageViewLayout.getVisibility() == View.GONE) {
                 imageViewLayout.setVisibility(View.VISIBLE);
             }
         }
        // Without isClearOldImg the new items are appended, so repeated calls accumulate.
        if (isClearOldImg){
            mSelectPath.clear();
            oldPath.clear();
        }

        for (String item:list){
            // Empty strings are skipped. Items starting with "/user" get BASE_URL prepended, e.g.
            // "/user/a.jpg" becomes BASE_URL + "/user/a.jpg".
            if (item.length()>0){
                if (item.startsWith("/user")){
                    item = ApiInterFace.BASE_URL.concat(item);
                }
                mSelectPath.add(item);
            }
        }
        // The add button shows only when hasAdd is true and fewer than 15 images are held; the
        // same test drives the layout's add cell below.
        if (hasAdd&&mSelectPath.size()<maxImageCount){
            ivAdd.setVisibility(View.VISIBLE);
        }else{
            ivAdd.setVisibility(View.GONE);
        }
        imageViewLayout.setData(hasAdd&&mSelectPath.size()<maxImageCount, mSelectPath, _activity, 0,0, 0, 0, 0, 0, 15, 15);

    }

    public void setReViewImages(String pathStrs,boolean isClearOldImg,boolean hasAdd) {
       // checkAndAddPhoto turns the string into the list form used by the overload above.
       setReViewImages(StrOperateUtils.checkAndAddPhoto(pathStrs),isClearOldImg,hasAdd);
    }



    @Override
    public void onApiStart(String url) {
        // The base loading dialog is switched off before super.onApiStart, and the holder shows
        // its own upload message through _activity instead. Success and failure both switch the
        // flag back and hide it.
        toggleHasShowLoadDialog(false);
        super.onApiStart(url);
        _activity.showLoading(false,"图片上传中...");
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        toggleHasShowLoadDialog(true);
        _activity.hideLoading();
        if (url.endsWith("mobile/api/mySaleUpload.inc.php")){
            // Drops this code from the pending requests that the submit handler checks with
            // hasContains.
            SubmitImageEvent.getInstance().removeRequest(requestCode);
            if (listener!=null){
                // The body is split on "|", e.g. "a|b" gives ["a", "b"]; Arrays.asList returns a
                // fixed-size list.
                listener.onUpLoadImageSuccess(Arrays.asList(data.split("\\|")),requestCode);
            }
        }


    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip,Exception e) {
        super.onApiFailure(url, errorCode, tip,e);
        toggleHasShowLoadDialog(true);
        _activity.hideLoading();
    }

    public interface UpLoadImageSuccessListener {
        void onUpLoadImageSuccess(List<String> url,int requestCode);
    }

    //返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event){
            // Accepts only RESULT_OK results whose code equals requestCode, or 100 when
            // requestCode is -1.
            if ((requestCode==-1?100:requestCode)==event.getRequestCode()&&event.getResultCode()== Activity.RESULT_OK){
                // Both lists are replaced by the picker's extras, not merged with earlier
                // selections.
                mSelectPath = event.getData().getStringArrayListExtra("select_result");
                oldPath = event.getData().getStringArrayListExtra("YUANSHI_URL");
                // At 15 or more the add cell is dropped; below that the overload without the flag
                // is used.
                if (mSelectPath.size()>=maxImageCount){

                    imageViewLayout.setData(false,mSelectPath, _activity, 0,0, 0, 0, 0, 0, 15, 15);
                }else{
                    imageViewLayout.setData(mSelectPath, _activity, 0,0, 0, 0, 0, 0, 15, 15);
                }

            }

    }
    //发起多张图片上传事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubmitImageEvent event){
        // A holder left at -1 answers any event that contains -1; otherwise the event's code must
        // equal requestCode and still be pending.
        if ((requestCode==-1||requestCode==event.getRequestCode().intValue())&&event.hasContains(requestCode)){
                 submitImage();
        }
    }

}
