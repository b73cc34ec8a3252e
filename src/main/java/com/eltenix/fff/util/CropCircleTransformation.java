/*
 * Glide transformation that takes a square of side min(width, height) from the centre of the input
 * and paints it as a disc on a transparent bitmap, reused from Glide's pool when one is available.
 * outWidth and outHeight are not read, so the output size follows the source.
 */
package com.eltenix.fff.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops the image to the largest centred circle, leaving the corners transparent.
 */
public class CropCircleTransformation extends BitmapTransformation {

    public CropCircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // A 300x200 source gives size 200, dx 50 and dy 0; the shader is shifted 50px left so the
        // middle 200 columns fill the square.
        float dx = (toTransform.getWidth() - size) / 2f;
        float dy = (toTransform.getHeight() - size) / 2f;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        } else {
            // A pooled bitmap may still hold old pixels; clearing it to transparent keeps the
            // corners outside the circle empty.
            result.eraseColor(0);
        }

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide puts this id in its cache key, so it must differ from every other transformation's
        // id.
        return "com.eltenix.fff.util.CropCircleTransformation";
    }
}
