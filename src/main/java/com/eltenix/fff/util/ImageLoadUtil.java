/*
 * Starts Glide image loads into ImageViews and skips repeats: each public method first calls
 * checkImageTag, which compares the requested source with the one stored on the view under
 * R.id.image_tag_key. It records the new source and lets Glide run only when the two differ. The
 * overloads vary by source type, error and placeholder drawables, a CropCircleTransformation for
 * avatars, StringSignature keys that keep cache entries apart, thumbnails, and CenterCrop followed
 * by corner rounding. Every load uses the full disk cache except displayCorner for resources.
 */
package com.eltenix.fff.util;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.AnyRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.StringSignature;
import com.eltenix.fff.R;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoadUtil {

    //很多地方请求了图片信息，如果此控件已经请求了此路径的图片，就不再请求，提高体验
    private static boolean checkImageTag(final Object imagePath, ImageView iv) {
        // Returns true when a load should start, and returns true for a null view. A stored tag
        // equal to the new source makes it false; the String and Integer branches are narrower
        // forms of that same equals test. The tag is overwritten before Glide runs, so repeating
        // the same source does not retry a failed load. Example: a first call with "a.jpg" finds
        // no tag and returns true; a second "a.jpg" returns false; "b.jpg" returns true and
        // replaces the tag.
        boolean isReLoad = true;
        if (iv != null && iv.getTag(R.id.image_tag_key) != null) {
            if (iv.getTag(R.id.image_tag_key) instanceof String && imagePath instanceof String && (iv.getTag(R.id.image_tag_key).toString().equals(imagePath))) {
                isReLoad = false;
            } else if (iv.getTag(R.id.image_tag_key) instanceof Integer && imagePath instanceof Integer && iv.getTag(R.id.image_tag_key) == imagePath) {
                isReLoad = false;
            } else if (iv.getTag(R.id.image_tag_key).equals(imagePath)) {
                isReLoad = false;
            }
        }
        if (iv != null) {
            iv.setTag(R.id.image_tag_key, imagePath);
        }
        return isReLoad;
    }

    /**
     * The file must be non-null, because its absolute path is read before any check; that path
     * string, not the File, becomes the tag.
     */
    public static void load(Context context, final ImageView iv, File s, int error, int placeHolder) {
        if (checkImageTag(s.getAbsolutePath(), iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(error).placeholder(placeHolder).into(iv);
        }
    }

    /**
     * The object itself becomes the tag, so it is compared by its own equals().
     */
    public static void load(Context context, final ImageView iv, Object s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_pic).placeholder(R.mipmap.img_default_pic).into(iv);
        }
    }

    public static void load(Context context, final ImageView iv, File s) {
        if (checkImageTag(s.getAbsolutePath(), iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_pic).placeholder(R.mipmap.img_default_pic).into(iv);
        }
    }

    public static void load(Context context, final ImageView iv, String s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_pic).placeholder(R.mipmap.img_default_pic).into(iv);
        }
    }

    /**
     * The resource id is boxed into an Integer tag, so it matches an earlier call with the same id
     * but never a String tag.
     */
    public static void load(Context context, final ImageView iv, int s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_pic).placeholder(R.mipmap.img_default_pic).into(iv);
        }
    }

    /**
     * Same as load with a File, plus CropCircleTransformation applied to the decoded bitmap.
     */
    public static void loadAvatar(Context context, final ImageView iv, File s, int error, int placeHolder) {
        if (checkImageTag(s.getAbsolutePath(), iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(error).placeholder(placeHolder).bitmapTransform(new CropCircleTransformation(context)).into(iv);
        }
    }

    public static void loadAvatar(final Context context, final ImageView iv, final String s, int error, int placeHolder) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(error).placeholder(placeHolder).bitmapTransform(new CropCircleTransformation(context)).into(iv);
        }
    }

    public static void loadAvatar(Context context, final ImageView iv, Object s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_house_detail_comment_user_default_icon).placeholder(R.mipmap.img_house_detail_comment_user_default_icon).bitmapTransform(new CropCircleTransformation(context)).into(iv);
        }
    }

    public static void loadAvatar(Context context, final ImageView iv, File s) {
        if (checkImageTag(s.getAbsolutePath(), iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_house_detail_comment_user_default_icon).placeholder(R.mipmap.img_house_detail_comment_user_default_icon).bitmapTransform(new CropCircleTransformation(context)).into(iv);
        }
    }

    public static void loadAvatar(Context context, final ImageView iv, String s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_house_detail_comment_user_default_icon).placeholder(R.mipmap.img_house_detail_comment_user_default_icon).bitmapTransform(new CropCircleTransformation(context)).into(iv);
        }
    }

    public static void loadAvatar(Context context, final ImageView iv, int s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_house_detail_comment_user_default_icon).placeholder(R.mipmap.img_house_detail_comment_user_default_icon).bitmapTransform(new CropCircleTransformation(context)).into(iv);
        }
    }

    /**
     * The tag joins the URI path with fileKey, so the same URI with a new fileKey loads again, and
     * StringSignature(fileKey) keeps Glide's cached copies for each key apart. The uri must be
     * non-null. Exceptions raised while starting the request are printed and dropped.
     */
    public static void loadCircleAvatar(Context context, Uri uri, ImageView imageView, String fileKey) {
        if (checkImageTag(uri.getPath() + fileKey, imageView)) {
            try {
                Glide.with(context).load(uri).signature(new StringSignature(fileKey)).placeholder(R.mipmap.img_house_detail_comment_user_default_icon).error(R.mipmap.img_house_detail_comment_user_default_icon).
                        bitmapTransform(new CropCircleTransformation(context)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadAvatar(Context context, ImageView iv, String imagePath, String sign, int error, int placeHolder) {
        // A null or empty path becomes an empty string, so the tag is just the signature: a null
        // path with sign "v2" gives the tag "v2" rather than "nullv2".
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = "";
        }
        if (checkImageTag(imagePath + sign, iv)) {
            Glide.with(context).load(imagePath).signature(new StringSignature(sign)).diskCacheStrategy(DiskCacheStrategy.ALL).error(error).placeholder(placeHolder).bitmapTransform(new CropCircleTransformation(context)).into(iv);
        }
    }

    public static void loadThumbnail(Context context, final ImageView iv, File s, int error, int placeHolder, float thumbnail) {
        if (checkImageTag(s.getAbsolutePath(), iv)) {
            // thumbnail is Glide's size multiplier for a low-resolution preview shown first, e.g.
            // 0.1f requests a tenth-size version.
            Glide.with(context).load(s).thumbnail(thumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).error(error).placeholder(placeHolder).into(iv);
        }
    }

    /**
     * The "res" prefix turns id 42 into the tag "res42", which cannot equal the Integer tag that
     * load(int) stores. offset is the radius for all four corners, with zero margin, applied after
     * CenterCrop, and this method skips the disk cache. The radius is not part of the tag, so a
     * new offset for the same resource on the same view does not reload.
     */
    public static void displayCorner(Context context, @AnyRes int res, ImageView view, int offset) {
        if (ImageLoadUtil.checkImageTag("res" + res, view)) {
            try {
                Glide.with(context).load(res).placeholder(R.mipmap.img_default_pic).error(R.mipmap.img_default_pic)
                        .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, offset, 0,
                                RoundedCornersTransformation.CornerType.ALL))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like the resource version but loads by path with full disk caching; the path alone is
     * the tag, so changing only offset does not redraw.
     */
    public static void displayCorner(Context context, String imgPath, ImageView view, int offset) {
        if (ImageLoadUtil.checkImageTag(imgPath, view)) {
            try {
                Glide.with(context).load(imgPath).placeholder(R.mipmap.img_default_pic).error(R.mipmap.img_default_pic)
                        .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, offset, 0,
                                RoundedCornersTransformation.CornerType.ALL))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies CenterCrop, then rounds only the top-left corner with radius topLeft, then only the
     * top-right corner with radius topRight, as separate transformations in that order.
     */
    public static void displayCornerWithTop(Context context, String imgPath, ImageView view, int topLeft, int topRight) {
        if (ImageLoadUtil.checkImageTag(imgPath, view)) {
            try {
                Glide.with(context).load(imgPath).placeholder(R.mipmap.img_default_pic).error(R.mipmap.img_default_pic)
                        .bitmapTransform(new CenterCrop(context),
                                new RoundedCornersTransformation(context, topLeft, 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
                                new RoundedCornersTransformation(context, topRight, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors displayCornerWithTop for the two bottom corners; the radii are not part of the tag
     * here either.
     */
    public static void displayCornerWithBottom(Context context, String imgPath, ImageView view, int bottomLeft, int bottomRight) {
        if (ImageLoadUtil.checkImageTag(imgPath, view)) {
            try {
                Glide.with(context).load(imgPath).placeholder(R.mipmap.img_default_pic).error(R.mipmap.img_default_pic)
                        .bitmapTransform(new CenterCrop(context),
                                new RoundedCornersTransformation(context, bottomLeft, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
                                new RoundedCornersTransformation(context, bottomRight, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
