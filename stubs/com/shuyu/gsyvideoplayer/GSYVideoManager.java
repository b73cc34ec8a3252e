// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves.
// Keeps the one player that plays and answers the activity lifecycle calls; nothing is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;
    private StandardGSYVideoPlayer currentPlayer;
    private boolean needMute;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /**
     * The player that starts becomes the current one; a player playing before it is stopped.
     */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public static void onPause() {
        if (instance().currentPlayer != null) {
            instance().currentPlayer.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().currentPlayer != null) {
            instance().currentPlayer.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (instance().currentPlayer != null) {
            instance().currentPlayer.release();
            instance().currentPlayer = null;
        }
    }

    /**
     * Leaves the window full screen of this activity if a player shows it.
     *
     * @return true if a full screen player was closed, false when none was showing
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((StandardGSYVideoPlayer) child).clearFullscreen();
                return true;
            }
        }
        return false;
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
