// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the map controller of a MapView or
// TextureMapView. It keeps the map status, the markers and the info window, draws a plain
// background with the markers (no tiles), pans when dragged, and calls its listeners: a tap on a
// marker goes to OnMarkerClickListener, a tap elsewhere to OnMapClickListener, every applied
// status change (from the code or a drag) to OnMapStatusChangeListener, and OnMapLoadedCallback
// once the view has its size.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;

    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final FrameLayout host;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private InfoWindow infoWindow;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapTouchListener touchListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;
    private boolean loadedCallbackDone;

    private float downX, downY, lastX, lastY;
    private boolean dragging;

    BaiduMap(FrameLayout host) {
        this.host = host;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        // draw never reads mapType, so every type shows the same plain background. In the Baidu
        // SDK the type switches between the normal, satellite and blank maps.
        host.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        // The flag is only stored: this stub draws no location layer, while the Baidu SDK shows
        // the my-location marker when it is on.
        this.myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.loadedCallback = callback;
        this.loadedCallbackDone = false;
        callLoadedCallback();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        host.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) {
            added.add(addOverlay(o));
        }
        return added;
    }

    /**
     * Removes every overlay and the info window.
     */
    public void clear() {
        overlays.clear();
        hideInfoWindow();
        host.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        host.addView(window.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            host.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * The stand-in does not animate: the status is applied at once, like setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public Projection getProjection() {
        return new Projection(status, host.getWidth(), host.getHeight(), density());
    }

    private void apply(MapStatusUpdate update) {
        status = update.applyTo(status, host.getWidth(), host.getHeight(), density());
        host.requestLayout();
        host.invalidate();
        final MapStatus applied = status;
        // Start, change and finish all arrive in one posted task with the final status. The SDK's
        // animated updates instead report intermediate statuses through onMapStatusChange as the
        // map moves.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(applied);
                    statusListener.onMapStatusChangeStart(applied, REASON_DEVELOPER_ANIMATION);
                }
                if (statusListener != null) {
                    statusListener.onMapStatusChange(applied);
                }
                if (statusListener != null) {
                    statusListener.onMapStatusChangeFinish(applied);
                }
            }
        });
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        host.invalidate();
    }

    float density() {
        return host.getResources().getDisplayMetrics().density;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** The overlays from bottom to top. */
    private List<Overlay> inDrawOrder() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
            }
        });
        return sorted;
    }

    void onHostSized(int width, int height) {
        if (width > 0 && height > 0 && !loaded) {
            loaded = true;
            callLoadedCallback();
        }
    }

    private void callLoadedCallback() {
        if (!loaded || loadedCallback == null || loadedCallbackDone) {
            return;
        }
        loadedCallbackDone = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = getProjection();
        for (Overlay o : inDrawOrder()) {
            o.draw(canvas, projection);
        }
    }

    /** Places the info window view over its point; called after the host laid out its children. */
    void layoutInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        View v = infoWindow.view;
        Point p = getProjection().toScreenLocation(infoWindow.position);
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        int left = p.x - w / 2;
        int top = p.y + infoWindow.yOffset - h;
        v.layout(left, top, left + w, top + h);
    }

    /**
     * Only a one-finger drag pans and a tap clicks. Pinch and double-tap zoom, rotation and
     * overlooking are not handled here, unlike the Baidu SDK map.
     */
    boolean onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(host.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    host.getParent().requestDisallowInterceptTouchEvent(true);
                    if (statusListener != null) {
                        statusListener.onMapStatusChangeStart(status);
                        statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
                    }
                }
                if (dragging) {
                    Point center = new Point((int) (host.getWidth() / 2f - (x - lastX)), (int) (host.getHeight() / 2f - (y - lastY)));
                    status = new MapStatus(getProjection().fromScreenLocation(center), status.zoom);
                    lastX = x;
                    lastY = y;
                    host.requestLayout();
                    host.invalidate();
                    if (statusListener != null) {
                        statusListener.onMapStatusChange(status);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (statusListener != null) {
                        statusListener.onMapStatusChangeFinish(status);
                    }
                } else {
                    tap(x, y);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (statusListener != null) {
                        statusListener.onMapStatusChangeFinish(status);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        List<Overlay> ordered = inDrawOrder();
        for (int i = ordered.size() - 1; i >= 0; i--) {
            Overlay o = ordered.get(i);
            if (o instanceof Marker && o.hit(x, y, projection)) {
                if (markerListener != null) {
                    markerListener.onMarkerClick((Marker) o);
                }
                return;
            }
        }
        if (clickListener != null) {
            clickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        /**
         * reason: 1 a gesture, 2 the SDK's own animation, 3 a status set by the code.
         */
        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        /**
         * This stub has no points of interest to tap, so it never calls this. The Baidu SDK calls
         * it when a labelled POI on the map is tapped.
         */
        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
