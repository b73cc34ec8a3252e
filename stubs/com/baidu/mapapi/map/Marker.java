// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a marker on the map. It is drawn as its icon,
// or as a dot when it has none, and a tap on it goes to BaiduMap.OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the SDK's Marker, which the SDK's own map engine draws, this class draws itself on the
 * host view's Canvas and settles taps with its own hit test. When no bitmap is given, it shows a
 * dot instead.
 */
public final class Marker extends Overlay {

    private static final float DOT_RADIUS_DP = 6;

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorX;
    private final float anchorY;
    private final String title;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, float anchorX, float anchorY, int zIndex, String title, Bundle extraInfo) {
        super(map, zIndex, extraInfo);
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    void draw(Canvas canvas, Projection projection) {
        Point p = projection.toScreenLocation(position);
        if (icon != null && icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, p.x - anchorX * icon.bitmap.getWidth(), p.y - anchorY * icon.bitmap.getHeight(), paint);
        } else {
            float r = DOT_RADIUS_DP * map.density();
            paint.setColor(Color.rgb(0xE4, 0x43, 0x2F));
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, r / 2.5f, paint);
        }
    }

    @Override
    boolean hit(float x, float y, Projection projection) {
        Point p = projection.toScreenLocation(position);
        if (icon != null && icon.bitmap != null) {
            float left = p.x - anchorX * icon.bitmap.getWidth();
            float top = p.y - anchorY * icon.bitmap.getHeight();
            return x >= left && x <= left + icon.bitmap.getWidth() && y >= top && y <= top + icon.bitmap.getHeight();
        }
        float r = DOT_RADIUS_DP * 2 * map.density();
        return Math.abs(x - p.x) <= r && Math.abs(y - p.y) <= r;
    }
}
