// Stand-in for glide-transformations 2.x (jp.wasabeef.glide.transformations), whose Glide 3
// version no registry serves. Rounds the chosen corners of the bitmap.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final BitmapPool mBitmapPool;
    private final int mRadius;
    private final int mDiameter;
    private final int mMargin;
    private final CornerType mCornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        mRadius = radius;
        mDiameter = radius * 2;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawRoundRect(canvas, paint, width, height);
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        float left = mMargin;
        float top = mMargin;
        float right = width - mMargin;
        float bottom = height - mMargin;
        switch (mCornerType) {
            case TOP_LEFT:
                canvas.drawRoundRect(new RectF(left, top, left + mDiameter, top + mDiameter), mRadius, mRadius, paint);
                canvas.drawRect(new RectF(left, top + mRadius, left + mRadius, bottom), paint);
                canvas.drawRect(new RectF(left + mRadius, top, right, bottom), paint);
                break;
            case TOP_RIGHT:
                canvas.drawRoundRect(new RectF(right - mDiameter, top, right, top + mDiameter), mRadius, mRadius, paint);
                canvas.drawRect(new RectF(left, top, right - mRadius, bottom), paint);
                canvas.drawRect(new RectF(right - mRadius, top + mRadius, right, bottom), paint);
                break;
            case BOTTOM_LEFT:
                canvas.drawRoundRect(new RectF(left, bottom - mDiameter, left + mDiameter, bottom), mRadius, mRadius, paint);
                canvas.drawRect(new RectF(left, top, left + mRadius, bottom - mRadius), paint);
                canvas.drawRect(new RectF(left + mRadius, top, right, bottom), paint);
                break;
            case BOTTOM_RIGHT:
                canvas.drawRoundRect(new RectF(right - mDiameter, bottom - mDiameter, right, bottom), mRadius, mRadius, paint);
                canvas.drawRect(new RectF(left, top, right - mRadius, bottom), paint);
                canvas.drawRect(new RectF(right - mRadius, top, right, bottom - mRadius), paint);
                break;
            default:
                canvas.drawRoundRect(new RectF(left, top, right, bottom), mRadius, mRadius, paint);
                break;
        }
    }

    @Override
    public String getId() {
        return "RoundedTransformation(radius=" + mRadius + ", margin=" + mMargin + ", diameter="
                + mDiameter + ", cornerType=" + mCornerType.name() + ")";
    }
}
