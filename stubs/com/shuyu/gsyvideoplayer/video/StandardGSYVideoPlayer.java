// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves.
// A plain player: it keeps its url, title and cover, shows them with a start button, a back
// button and a full screen button, and moves between stopped, playing and paused on the user's
// taps and the lifecycle calls, telling the VideoAllCallBack. Nothing is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    /**
     * This stub has only three of the library's states: preparing, buffering, completion and error
     * never occur, so onAutoComplete and onPlayError are never sent.
     */
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;

    private int mCurrentState = CURRENT_STATE_NORMAL;
    private String mUrl;
    private String mTitle = "";
    /**
     * The play tag and the flags down to mIsTouchWiget are stored but never read in this stub,
     * while the library acts on them.
     */
    private String mPlayTag = "";
    private boolean mThumbPlay;
    private boolean mAutoFullWithSize;
    private boolean mReleaseWhenLossAudio = true;
    private boolean mShowFullAnimation = true;
    private boolean mIsTouchWiget = true;
    private VideoAllCallBack mVideoAllCallBack;

    private boolean mIfCurrentIsFullscreen;
    private boolean mHideStatusBar;
    private boolean mHideActionBar;
    private StandardGSYVideoPlayer mFullPlayer;
    private StandardGSYVideoPlayer mSmallPlayer;

    private final FrameLayout mThumbImageViewLayout;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mStartButton;
    private final ImageView mFullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                    callBack().onClickStartThumb(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    startPlay();
                } else if (mCurrentState != CURRENT_STATE_NORMAL) {
                    callBack().onClickBlank(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        topBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.RIGHT));

        updateStartImage();
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Taps reach the layout, which starts playing when setThumbPlay(true).
        view.setClickable(false);
        mThumbImageViewLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /**
     * Sets the source without playing it; the player goes back to stopped.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // The cache flag, cache path and header map are ignored in this stub; the library uses
        // them to cache the stream and to send request headers.
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            release();
        }
        mUrl = url;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        return true;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * The full screen player while one is showing, else this one.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /**
     * Shows a copy of this player over the whole content of the activity.
     *
     * @param actionBar whether the action bar is hidden meanwhile
     * @param statusBar whether the status bar is hidden meanwhile
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.scanForActivity(context);
        if (activity == null || mFullPlayer != null) {
            return mFullPlayer;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mThumbPlay = true;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mCurrentState = mCurrentState;
        full.mTitleTextView.setText(mTitle);
        full.updateStartImage();
        OnClickListener exit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                full.clearFullscreen();
            }
        };
        full.mBackButton.setOnClickListener(exit);
        full.mFullscreenButton.setOnClickListener(exit);
        content.addView(full, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHideStatusBar = true;
        }
        ActionBar supportActionBar = supportActionBar(activity);
        if (actionBar && supportActionBar != null && supportActionBar.isShowing()) {
            supportActionBar.hide();
            full.mHideActionBar = true;
        }
        mFullPlayer = full;
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            GSYVideoManager.instance().setCurrentPlayer(full);
        }
        callBack().onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /**
     * Called on the full screen player: closes it and hands its state back to the small one.
     */
    public void clearFullscreen() {
        if (!mIfCurrentIsFullscreen || mSmallPlayer == null) {
            return;
        }
        Activity activity = GSYVideoManager.scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null) {
            if (mHideStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            ActionBar supportActionBar = supportActionBar(activity);
            if (mHideActionBar && supportActionBar != null) {
                supportActionBar.show();
            }
        }
        StandardGSYVideoPlayer small = mSmallPlayer;
        small.mFullPlayer = null;
        small.mCurrentState = mCurrentState;
        small.updateStartImage();
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            GSYVideoManager.instance().setCurrentPlayer(small);
        }
        mSmallPlayer = null;
        small.callBack().onQuitFullscreen(small.mUrl, small.mTitle, small);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            updateStartImage();
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            updateStartImage();
        }
    }

    /**
     * Stops playing; the source stays set.
     */
    public void release() {
        // In this stub only the state and icon reset; no media is freed, unlike the library.
        mCurrentState = CURRENT_STATE_NORMAL;
        updateStartImage();
    }

    private void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            callBack().onClickStartError(mUrl, mTitle, this);
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            callBack().onClickStartIcon(mUrl, mTitle, this);
            startPlay();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            updateStartImage();
            callBack().onClickStop(mUrl, mTitle, this);
        } else {
            mCurrentState = CURRENT_STATE_PLAYING;
            updateStartImage();
            callBack().onClickResume(mUrl, mTitle, this);
        }
    }

    /**
     * In this stub onPrepared fires at once and the state jumps straight to playing; the library
     * first prepares the media and calls onPrepared once it is ready.
     */
    private void startPlay() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        mCurrentState = CURRENT_STATE_PLAYING;
        updateStartImage();
        callBack().onPrepared(mUrl, mTitle, this);
    }

    private void updateStartImage() {
        mStartButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private static ActionBar supportActionBar(Activity activity) {
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    private VideoAllCallBack callBack() {
        if (mVideoAllCallBack == null) {
            mVideoAllCallBack = new GSYSampleCallBack();
        }
        return mVideoAllCallBack;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
