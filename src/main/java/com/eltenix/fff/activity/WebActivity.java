/*
 * Loads a page from the launching intent into a WebView and offers to share it as a web link.
 * onLayoutAfter reads four string extras into fields, sets the title bar with a share icon,
 * configures the WebView and loads the url. The share click and the share listener later read
 * those same fields. The WebView is destroyed before the activity's own teardown.
 */
package com.eltenix.fff.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.TitleView;

/**
 * Shows a web page (extra webUrl) under a title bar with the page title (webTitle). The share
 * button shares the page with webPic as thumbnail and webContent as description.
 */
public class WebActivity extends BaseActivity {

    /**
     * Intent extra keys that callers must use; each is read with getIntentStr in onLayoutAfter.
     */
    public static final String BUNDLE_KEY_WEB_URL = "webUrl";
    public static final String BUNDLE_KEY_WEB_TITLE = "webTitle";
    public static final String BUNDLE_KEY_WEB_PIC = "webPic";
    public static final String BUNDLE_KEY_WEB_CONTENT = "webContent";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String title;
    private String pic;
    private String content;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onLayoutAfter() {
        url = getIntentStr(BUNDLE_KEY_WEB_URL);
        title = getIntentStr(BUNDLE_KEY_WEB_TITLE);
        pic = getIntentStr(BUNDLE_KEY_WEB_PIC);
        content = getIntentStr(BUNDLE_KEY_WEB_CONTENT);
        // An empty or missing title extra falls back to the default heading.
        if (TextUtils.isEmpty(title)) {
            title = "详情";
        }
        titleView.setTitle(title, true, false)
                .setIvRight(R.mipmap.img_house_detail_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Thumbnail and description fall back when their extra is empty: launcher
                        // icon, "暂无描述".
                        if (TextUtils.isEmpty(url)) {
                            // Without a url there is nothing to share, so the share panel is not
                            // opened.
                            ToastUtil.showToast("该界面没有分享数据");
                            return;
                        }
                        // The shared link carries the title after its fallback, so an empty title
                        // extra shares the default heading.
                        UMWeb web = new UMWeb(url);
                        web.setTitle(title);
                        if (TextUtils.isEmpty(pic)) {
                            web.setThumb(new UMImage(_activity, R.mipmap.ic_launcher));
                        } else {
                            web.setThumb(new UMImage(_activity, pic));
                        }
                        web.setDescription(TextUtils.isEmpty(content) ? "暂无描述" : content);
                        // The panel offers only the two WEIXIN targets; outcomes arrive on
                        // umShareListener.
                        new ShareAction(_activity).withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener).open();
                    }
                });

        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are turned on for pages that use them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of handing over to a browser.
        webView.setWebViewClient(new WebViewClient());
        // With no url the WebView stays blank, but the share button still shows and then reports
        // the missing data.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen goes away.
        webView.destroy();
        super.onDestroy();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Shows only the part of the error message after its last colon, trimmed; for example
            // "code: reason" shows "reason". No message, no colon, or nothing after the colon
            // falls back to the generic failure text.
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                int index = throwable.getMessage().lastIndexOf(":");
                if (index != -1) {
                    String errorMsg = throwable.getMessage().substring(index + 1).trim();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.showToast(errorMsg);
                        return;
                    }
                }
            }
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
