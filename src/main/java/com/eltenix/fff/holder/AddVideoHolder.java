/*
 * A reusable form block that lets the user pick a local video, preview it in an embedded player
 * and upload it when the form is submitted. While attached it listens on the event bus for a
 * SelectVideoEvent whose fromType matches its own. A matching pick of at most 10 MB is loaded into
 * the player and thumbnail, and renderUI records it as selectVideoPath. submitVideo compares that
 * path with videoPath, which setReViewVideo fills with an earlier saved video. An empty or
 * unchanged selection reports an empty URL to the listener at once, while a new one is uploaded
 * through ApiImpl with this holder as callback, and onApiSuccess passes the returned data on. The
 * same fromType value tags the chooser launch, filters the events and is handed back with every
 * listener call.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.UpLoadFileBean;
import com.eltenix.fff.evnet.SelectVideoEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.util.UIHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddVideoHolder extends BaseHolder {
    @BindView(R.id.videoPlayer)
    StandardGSYVideoPlayer videoPlayer;
    /**
     * Created in code in onLayoutAfter rather than bound; it serves as the player's cover image
     * and is the target of the thumbnail load in onEventMainThread.
     */
    private ImageView ivThumbPlay;
    @BindView(R.id.ivAddVideo)
    ImageView ivAddVideo;
    @BindView(R.id.tvChangeVideo)
    TextView tvChangeVideo;


    /**
     * curPlayer and isPlay are set in onPrepared and cleared in onAutoComplete, and isFull follows
     * fullscreen enter and quit; in the shown code they are only written.
     */
    private StandardGSYVideoPlayer curPlayer;
    private boolean isPlay;
    private boolean isFull;
    private UpLoadVideoSuccessListener listener;
    //Video是否有修改
    private String selectVideoPath;
    /**
     * Path of a video loaded through setReViewVideo; submitVideo uploads only when the current
     * selection differs from it.
     */
    private String videoPath;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; the check is a strict greater-than, so a file of
     * exactly this size is accepted.
     */
    private long mb10 = 10 * 1024 * 1024;//10MB


    /**
     * Receives an empty string when nothing needs uploading, or the data field of the upload
     * response after a successful upload, together with the holder's fromType.
     */
    public interface UpLoadVideoSuccessListener {
        void onUpLoadVideoSuccess(String videoUrl, String fromType);

    }

    /**
     * Defaults to the simple class name; a holder ignores selection events whose fromType differs,
     * so holders given different values through setFromType don't pick up each other's videos.
     */
    private String fromType = getClass().getSimpleName();

    public AddVideoHolder(Context activity) {
        super(activity);
    }

    public AddVideoHolder(Context activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration is tied to attach and detach, so selection events reach the holder only
        // while its view is in a window.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_video;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The thumbnail view must exist before setThumbImageView, and it must be kept in a field
        // for later image loads.
        ivThumbPlay = new ImageView(_activity);
        ivThumbPlay.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(ivThumbPlay);
        videoPlayer.setThumbPlay(true);
        // The inline player shows no title or back button; a title is set only on the fullscreen
        // player in onEnterFullscreen.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(_activity, false, true);
            }
        });
        videoPlayer.setPlayTag(getClass().getSimpleName());
        videoPlayer.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                super.onClickStartThumb(url, objects);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                super.onClickBlank(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Debuger.printfLog("onPrepared");

                // Inline previews play muted; onEnterFullscreen unmutes and onQuitFullscreen mutes
                // again.
                if (!videoPlayer.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(true);
                }

                // The callback's second extra argument is taken as the active player, and the cast
                // relies on it being a StandardGSYVideoPlayer.
                curPlayer = (StandardGSYVideoPlayer) objects[1];
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                GSYVideoManager.instance().setNeedMute(true);

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
                isFull = true;
                // getCurrentPlayer is used because the fullscreen view is a different player from
                // the inline videoPlayer; the first extra argument is used as the title.
                videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                curPlayer = null;
                isPlay = false;
                isFull = false;
            }

        });

        // Starts empty: the add button is shown, and the player and change link are hidden.
        renderUI("");
    }

    @OnClick({R.id.ivAddVideo, R.id.tvChangeVideo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddVideo:
                // Opens the chooser tagged with fromType; the pick comes back as a
                // SelectVideoEvent handled in onEventMainThread.
                UIHelper.showChooseVideo(_activity, fromType);
                break;
            case R.id.tvChangeVideo:
                // Clears the selection and shows the add button again; a later submitVideo then
                // reports an empty URL instead of uploading.
                renderUI("");
                break;
            default:
                break;
        }
    }

    public void setListener(UpLoadVideoSuccessListener listener) {
        this.listener = listener;
    }


    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getSelectVideoPath() {
        return selectVideoPath;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either shows only the add button, while any
     * other path shows the player and the change link.
     */
    public void renderUI(String selectVideoPath) {
        this.selectVideoPath = selectVideoPath;
        ivAddVideo.setVisibility(TextUtils.isEmpty(this.selectVideoPath) ? View.VISIBLE : View.GONE);
        videoPlayer.setVisibility(TextUtils.isEmpty(this.selectVideoPath) ? View.GONE : View.VISIBLE);
        tvChangeVideo.setVisibility(TextUtils.isEmpty(this.selectVideoPath) ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: with videoPath "a.mp4", selecting "a.mp4" reports "" with no request, selecting
     * "b.mp4" starts an upload, and having no selection reports "".
     */
    public void submitVideo() {
        if (!TextUtils.isEmpty(selectVideoPath)) {
            if (selectVideoPath.equals(videoPath)) {
                //没有修改过视频
                if (listener != null) {
                    listener.onUpLoadVideoSuccess("", fromType);
                }
            } else {
                // The result arrives later through onApiStart, onApiSuccess or onApiFailure,
                // because this holder is passed as the callback.
                ApiImpl.getInstance().mySaleVideo(selectVideoPath, AddVideoHolder.this);
            }
        } else {
            if (listener != null) {
                listener.onUpLoadVideoSuccess("", fromType);
            }
        }
    }

    @Override
    public void onApiStart(String tag) {
        // The flag is switched off before the base start handler runs and switched back on in both
        // the success and failure handlers, so it covers only this request.
        toggleHasShowLoadDialog(false);
        super.onApiStart(tag);
        _activity.showLoading(false, "视频上传中...");
    }

    @Override
    public void onApiSuccess(String tag, String data) {
        super.onApiSuccess(tag, data);
        toggleHasShowLoadDialog(true);
        _activity.hideLoading();

        // Only the upload tag is handled; a response that doesn't parse, or one with null data,
        // ends without any listener call.
        if ("mobile/api/mySaleVideo.inc.php".equals(tag)) {
            UpLoadFileBean upLoadFileBean = GsonUtil.toBean(data, UpLoadFileBean.class);
            if (upLoadFileBean != null) {
                if (upLoadFileBean.getData() != null)
                    if (listener != null)
                        listener.onUpLoadVideoSuccess(upLoadFileBean.getData(), fromType);
            }
        }
    }

    @Override
    public void onApiFailure(String tag, String errorCode, String message, Exception error) {
        super.onApiFailure(tag, errorCode, message, error);
        toggleHasShowLoadDialog(true);
        // On failure the loading indicator is hidden, but the listener is not notified.
        _activity.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectVideoEvent event) {
        // fromType always has a value, so equals is safe here even when the event carries a null
        // type, which simply fails the match.
        if (fromType.equals(event.getFromType())) {
            // Example: a 12 MB file shows the size toast, and the current selection and player
            // stay as they were.
            if (event.getItem().getSize() > mb10) {
                ToastUtil.showToast("文件大小不能超过10M");
            } else {
                videoPlayer.setUpLazy(event.getItem().getPath(), true, null, null, event.getItem().getName());
                ImageLoadUtil.load(_activity, ivThumbPlay, event.getItem().getThumbPath());
                // Recording the local path here is what submitVideo later compares with videoPath.
                renderUI(event.getItem().getPath());
            }
        }
    }


    /**
     * Shows an existing video in the player without setting selectVideoPath, so a submit with no
     * new pick reports an empty URL; empty input is ignored.
     */
    public void setReViewVideo(String reViewVideo) {
        if (!TextUtils.isEmpty(reViewVideo)) {
            this.videoPath = reViewVideo;
            videoPlayer.setUpLazy(videoPath, true, null, null, "");
            ivAddVideo.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            tvChangeVideo.setVisibility(View.VISIBLE);
        }
    }


}
