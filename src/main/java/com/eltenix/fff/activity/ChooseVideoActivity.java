/*
 * Lists the device's local videos in a two-column grid. onLayoutAfter shows a loading indicator
 * and runs getVideos on a worker from ThreadManager. getVideos reads MediaStore, builds a list of
 * ViewVideoBean, then posts back through BaseApplication to hide the loading indicator and hand
 * the list to the adapter field that onLayoutAfter created.
 */
package com.eltenix.fff.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.ChooseVideoAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.ViewVideoBean;
import com.eltenix.fff.util.ThreadManager;
import com.eltenix.fff.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseVideoActivity extends BaseActivity {


    public static final String BUNDLE_KEY_FROM_TYPE = "fromType";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ChooseVideoAdapter adapter;
    private LinearLayoutManager layoutManager;


    @Override
    protected int onLayoutId() {
        return R.layout.activity_choose_video;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择视频", true, false);
        _activity.showLoading(false);
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                getVideos();
            }
        });
        adapter = new ChooseVideoAdapter(_activity);
        // The layout manager is made only once; GridLayoutManager extends LinearLayoutManager, so
        // it fits the field's type and accepts the vertical orientation.
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(_activity, 2);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取本地录像信息并展示
     */
    public void getVideos() {
        // The list is filled only on the worker thread and read only in the posted runnable, which
        // is created after filling ends.
        final List<ViewVideoBean> sysVideoList = new ArrayList<ViewVideoBean>();
        Cursor cursor = null;
        Cursor thumbCursor = null;
        try {
            // 指定要查询的uri资源
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // 获取ContentResolver
            ContentResolver contentResolver = _activity.getContentResolver();
            String[] mediaColumns = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION};
            String[] thumbColumns = {
                    MediaStore.Video.Thumbnails.DATA,
                    MediaStore.Video.Thumbnails.VIDEO_ID};
            // 查询的结果存入到cursor中(关于视频的全局信息,包含了一些统计信息)
            cursor = contentResolver.query(uri, mediaColumns, null, null, null);
            // moveToFirst is false for an empty result, so a device with no videos yields an empty
            // list rather than an error.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ViewVideoBean info = new ViewVideoBean();
                    // 视频 id
                    int id = cursor.getInt(cursor
                            .getColumnIndex(MediaStore.Video.Media._ID));
                    // One thumbnail query runs per video, matched by id: a video with _ID 42 is
                    // queried with the selection "video_id=42". Only the first thumbnail row is
                    // read, and with no row thumbPath stays unset.
                    thumbCursor = contentResolver.query(
                            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                            thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID
                                    + "=" + id, null, null);
                    if (thumbCursor != null && thumbCursor.moveToFirst()) {
                        // 缩略图路径
                        info.setThumbPath(thumbCursor.getString(thumbCursor
                                .getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
                    }
                    // 视频全路径
                    info.setPath(cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                    // 视频大小
                    File video = new File(info.getPath());
                    // Rows whose file is missing on disk are dropped, so the list holds only files
                    // that exist.
                    if (video.exists()) {
                        info.setName(video.getName());
                        info.setSize(video.length());
                        try {
                            info.setDate(video.lastModified());
                        } catch (Exception e) {
                            // If lastModified throws, the current time is used as the date
                            // instead.
                            info.setDate(System.currentTimeMillis());
                        }
                        sysVideoList.add(info);
                    }
                    // The thumbnail cursor is closed on every row because it is reassigned on the
                    // next iteration; the finally block only handles one left open by an
                    // exception.
                    if (thumbCursor != null) {
                        thumbCursor.close();
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure mid-scan is only printed; videos gathered before it are still posted to
            // the adapter.
            e.printStackTrace();
        } finally {
            if (thumbCursor != null && !thumbCursor.isClosed()) {
                thumbCursor.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        BaseApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                _activity.hideLoading();
                adapter.setDataAndRefresh(sysVideoList);
            }
        });
    }


}
