/*
 * Uploads local files to the server as multipart POSTs and reports to an ApiCallBack through
 * onApiStart, onApiFailure and onApiSuccess, each tagged with the endpoint path. Before any
 * request, every upload checks that the file exists and classifies its extension with getFileType,
 * rejecting a kind that does not match the endpoint. The batch upload copies the path list and
 * sends images one at a time, starting each request only after the previous one succeeds. It
 * collects the values the server returns into a list joined with "|", and a failed request can be
 * retried from a dialog on the activity that started the batch.
 */
package com.eltenix.fff.util;

import android.text.TextUtils;
import android.view.View;

import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.api.ApiCallBack;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.api.ApiInterFace;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.UpLoadFileBean;
import com.eltenix.fff.view.ConfirmDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 文件上传接口
 */
public class UploadFileHelper {
    /**
     * Activity that was current when the batch upLoadFile was last called; the retry dialog is
     * shown only while it is still the current activity. Because the helper is one shared
     * instance, starting another batch replaces this value for any batch still running.
     */
    private BaseActivity activity;

    private UploadFileHelper() {

    }

    /**
     * Returns the single instance held by SingletonHolder; the JVM initializes the holder class,
     * and with it the instance, on the first call.
     */
    public static UploadFileHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UploadFileHelper INSTANCE = new UploadFileHelper();
    }


    /**
     * 视频
     */
    private static final String voiceType = "mp4,3gp,avi,mkv,wmv,mpg,vob,flv,swf,mov";
    /**
     * 图片格式
     */
    private static final String imgType = "jpg,jpeg,png,gif,bmp,swf";
    /**
     * 压缩包
     */
    private static final String zipType = "rar,zip,7z,cab,arj,lzh,tar,gz,ace,uue,bz2,jar,iso,mpq";
    /**
     * 文档
     */
    private static final String wordType = "doc,docx,wps,wpt,dot";


    /**
     * Source-only constants that getFileType returns and that are sent as the "from" parameter;
     * the video kind has the value "file" and images "photo".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
        //TXT
        String TYPE_TXT = "txt";
        //音乐
        String TYPE_MUSIC = "music";
        //PDF
        String TYPE_PDF = "pdf";
        //DOC DOCX WPS WPT DOT
        String TYPE_WORD = "word";
        //视频
        String TYPE_VIDEO = "file";
        //图像
        String TYPE_IMG = "photo";
        //压缩包
        String TYPE_ZIP = "zip";
        //未知
        String TYPE_UN_KNOW = "un_know";

    }

    /**
     * 上传视频
     */
    public void mySaleVideo(String videoPath, final ApiCallBack callBack) {
        // onApiStart fires before validation, so the caller sees start followed by either a
        // failure for a missing or non-video file or the outcome of the request. Only a video
        // extension passes, so the "from" parameter sent is always "file".
        if (callBack != null) {
            callBack.onApiStart("mobile/api/mySaleVideo.inc.php");
        }

        final File file = new File(videoPath);
        if (!file.exists()) {
            if (callBack != null) {
                callBack.onApiFailure("mobile/api/mySaleVideo.inc.php", "0", "文件不存在，请重新选择", null);
            }
            return;
        }
        String fileType = getFileType(file.getName());
        if (!FileType.TYPE_VIDEO.equals(fileType)) {
            if (callBack != null) {
                callBack.onApiFailure("mobile/api/mySaleVideo.inc.php", "0", "文件格式不正确，请重新选择", null);
            }
            return;
        }

        OkHttpUtils.post()
                .addHeader("sessid", UserHelper.getInstance().getUserToken())
                .url(ApiInterFace.BASE_URL.concat("mobile/api/mySaleVideo.inc.php"))
                .addFile("Fileddata_", file.getName(), file)
                .addParams("swfupload", "1")
                .addParams("from", fileType)
                .tag("mobile/api/mobileAvatar.inc.php")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A request error is reported as a server problem while the device still
                        // has internet and as a network error otherwise; both carry the exception.
                        if (TDevice.hasInternet()) {
                            if (callBack != null) {
                                callBack.onApiFailure("mobile/api/mySaleVideo.inc.php", "0", "服务器异常", e);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onApiFailure("mobile/api/mySaleVideo.inc.php", "0", "网络错误", e);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        // When checkResult rejects the response, this method returns without
                        // calling onApiSuccess; on success the raw response string is passed on.
                        if (!ApiImpl.getInstance().checkResult(result, "mobile/api/mySaleVideo.inc.php", callBack)) {
                            return;
                        }
                        if (callBack != null) {
                            callBack.onApiSuccess("mobile/api/mySaleVideo.inc.php", result);
                        }
                    }
                });
    }

    /**
     * Same flow as mySaleVideo, but it accepts only image extensions and sends the file in the
     * "img_base64" part with no "from" parameter.
     */
    public void mobileAvatar(String userAvatar, final ApiCallBack callBack) {
        if (callBack != null) {
            callBack.onApiStart("mobile/api/mobileAvatar.inc.php");
        }

        final File file = new File(userAvatar);
        if (!file.exists()) {
            if (callBack != null) {
                callBack.onApiFailure("mobile/api/mobileAvatar.inc.php", "0", "图片不存在，请重新选择", null);
            }
            return;
        }
        String fileType = getFileType(file.getName());
        if (!FileType.TYPE_IMG.equals(fileType)) {
            if (callBack != null) {
                callBack.onApiFailure("mobile/api/mobileAvatar.inc.php", "0", "图片格式不正确，请重新选择", null);
            }
            return;
        }

        OkHttpUtils.post()
                .addHeader("sessid", UserHelper.getInstance().getUserToken())
                .url(ApiInterFace.BASE_URL.concat("mobile/api/mobileAvatar.inc.php"))
                .addFile("img_base64", file.getName(), file)
                .tag("mobile/api/mobileAvatar.inc.php")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (TDevice.hasInternet()) {
                            if (callBack != null) {
                                callBack.onApiFailure("mobile/api/mobileAvatar.inc.php", "0", "服务器异常", e);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onApiFailure("mobile/api/mobileAvatar.inc.php", "0", "网络错误", e);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if (!ApiImpl.getInstance().checkResult(result, "mobile/api/mobileAvatar.inc.php", callBack)) {
                            return;
                        }
                        if (callBack != null) {
                            callBack.onApiSuccess("mobile/api/mobileAvatar.inc.php", result);
                        }
                    }
                });
    }


    /**
     * An empty list returns before onApiStart, so the callback hears nothing. Otherwise the
     * recursive worker starts on a short-task thread with the first path.
     */
    public void upLoadFile(final ArrayList<String> paths, final ApiCallBack callBack) {
        activity = AppManager.getAppManager().currentActivity();
        if (paths.size() == 0) {
            return;
        }
        if (callBack != null) {
            callBack.onApiStart("mobile/api/mySaleUpload.inc.php");
        }


        // Working copy whose head is always the next file to send; entries leave it only after
        // they succeed, so paths keeps the original positions used in the per-file messages.
        final ArrayList<String> uploadFiles = new ArrayList<>(paths);
        final ArrayList<String> result = new ArrayList<>();
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                upLoadFile(uploadFiles.get(0), paths, uploadFiles, result, callBack);
            }
        });


    }

    private void upLoadFile(final String fileName, final ArrayList<String> files, final ArrayList<String> uploadFiles, final ArrayList<String> result, final ApiCallBack callBack) {

        final File file = new File(fileName);
        if (fileName.startsWith("http")) {
            // The contains check keeps duplicates out of result, so a remote path listed twice
            // appears once.
            if (!result.contains(fileName)) {
                result.add(fileName);
            }
            // remove drops the first equal entry, which is the head just handled.
            uploadFiles.remove(fileName);

            if (uploadFiles.size() > 0) {
                upLoadFile(uploadFiles.get(0), files, uploadFiles, result, callBack);
            } else {

                // Posted through BaseApplication because this branch can run on the background
                // thread started by the public upLoadFile.
                BaseApplication.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiSuccess("mobile/api/mySaleUpload.inc.php", TextUtils.join("|", result));
                        }
                    }
                });

            }
            return;

        }
        // A missing or non-image file ends the whole batch with a failure and no retry dialog; the
        // files after it are not sent.
        if (!file.exists()) {
            BaseApplication.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        // The position is files.indexOf(fileName) + 1, so the third path gives 3;
                        // for a repeated path it is the position of the first occurrence.
                        callBack.onApiFailure("mobile/api/mySaleUpload.inc.php", "0", "第".concat(String.valueOf(files.indexOf(fileName) + 1)).concat("张图片获取有问题，请重新选择"), null);
                    }
                }
            });

            return;
        }
        final String fileType = getFileType(file.getName());
        if (!FileType.TYPE_IMG.equals(fileType)) {
            BaseApplication.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onApiFailure("mobile/api/mySaleUpload.inc.php", "0", "第".concat(String.valueOf(files.indexOf(fileName) + 1)).concat("图片格式不正确，请重新选择"), null);
                    }
                }
            });
            return;
        }

        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("sessid", UserHelper.getInstance().getUserToken())
                .url(ApiInterFace.BASE_URL.concat("mobile/api/mySaleUpload.inc.php"))
                .addFile("Fileddata", file.getName(), file)
                .addParams("from", fileType)
                .tag("mobile/api/mobileAvatar.inc.php");


        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                String toastTip = "第".concat(String.valueOf(files.indexOf(fileName) + 1)).concat("张图片上传失败，是否重新上传");
                if (callBack != null) {
                    callBack.onApiFailure("mobile/api/mySaleUpload.inc.php", "0", toastTip, null);

                }
                // The dialog appears only if the starting activity is still in front. Confirming
                // announces a new start and retries uploadFiles.get(0), which is still the failed
                // file because it was not removed.
                if (activity.equals(AppManager.getAppManager().currentActivity())) {
                    new ConfirmDialog(activity).render(toastTip, "是", "否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callBack != null) {
                                callBack.onApiStart("mobile/api/mySaleUpload.inc.php");
                            }
                            upLoadFile(uploadFiles.get(0), files, uploadFiles, result, callBack);
                        }
                    }).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {

                // Uses the four-argument checkResult with false, then reports its own per-file
                // failure message and offers the same retry.
                if (!ApiImpl.getInstance().checkResult(response, "mobile/api/mySaleUpload.inc.php", callBack, false)) {
                    String toastTip = "第".concat(String.valueOf(files.indexOf(fileName) + 1)).concat("张图片上传失败，是否重新上传");
                    if (callBack != null) {
                        callBack.onApiFailure("mobile/api/mySaleUpload.inc.php", "0", toastTip, null);
                    }
                    if (activity.equals(AppManager.getAppManager().currentActivity())) {
                        new ConfirmDialog(activity).render(toastTip, "是", "否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callBack != null) {
                                    callBack.onApiStart("mobile/api/mySaleUpload.inc.php");
                                }
                                upLoadFile(uploadFiles.get(0), files, uploadFiles, result, callBack);
                            }
                        }).show();
                    }
                    return;
                }
                UpLoadFileBean data = GsonUtil.toBean(response, UpLoadFileBean.class);
                // A response that cannot be parsed into UpLoadFileBean, or that carries empty
                // data, counts as a failure of this file.
                if (data == null || TextUtils.isEmpty(data.getData())) {
                    String toastTip = "第".concat(String.valueOf(files.indexOf(fileName) + 1)).concat("张图片上传失败，是否重新上传");


                    if (callBack != null) {
                        callBack.onApiFailure("mobile/api/mySaleUpload.inc.php", "0", toastTip, null);
                    }

                    if (activity.equals(AppManager.getAppManager().currentActivity())) {
                        new ConfirmDialog(activity).render(toastTip, "是", "否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callBack != null) {
                                    callBack.onApiStart("mobile/api/mySaleUpload.inc.php");
                                }
                                upLoadFile(uploadFiles.get(0), files, uploadFiles, result, callBack);
                            }
                        }).show();
                    }

                } else {
                    if (!result.contains(data.getData())) {
                        result.add(data.getData());
                    }

                    // A file is removed only after it succeeds, so the next call takes the
                    // following path; when none remain, all collected values go to onApiSuccess
                    // joined by "|".
                    uploadFiles.remove(fileName);
                    if (uploadFiles.size() > 0) {

                        upLoadFile(uploadFiles.get(0), files, uploadFiles, result, callBack);


                    } else {
                        if (callBack != null) {
                            callBack.onApiSuccess("mobile/api/mySaleUpload.inc.php", TextUtils.join("|", result));
                        }
                    }


                }
            }
        });


    }

    /**
     * Maps a file name to a FileType value by the text after its last dot, lowercased, checking
     * txt, mp3 and pdf, then the word, video, image and zip lists. Example: "Photo.JPG" gives the
     * suffix "jpg" and returns photo. "clip.swf" returns the video value, because swf is in both
     * the video and image lists and video is tested first. A name with no dot returns un_know.
     */
    public String getFileType(String name) {
        if (name.lastIndexOf(".") != -1 && name.length() > name.lastIndexOf(".")) {
            String suffix = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
            //判断文件类型
            if ("txt".equals(suffix)) {
                return FileType.TYPE_TXT;
            } else if ("mp3".equals(suffix)) {
                return FileType.TYPE_MUSIC;
            } else if ("pdf".equals(suffix)) {
                return FileType.TYPE_PDF;
            } else if (("," + wordType + ",").contains("," + suffix + ",")) {
                return FileType.TYPE_WORD;
            } else if (("," + voiceType + ",").contains("," + suffix + ",")) {
                return FileType.TYPE_VIDEO;
            } else if (("," + imgType + ",").contains("," + suffix + ",")) {
                return FileType.TYPE_IMG;
            } else if (("," + zipType + ",").contains("," + suffix + ",")) {
                return FileType.TYPE_ZIP;
            }
        }
        return FileType.TYPE_UN_KNOW;
    }
}
