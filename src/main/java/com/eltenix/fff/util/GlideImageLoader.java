package com.eltenix.fff.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltenix.fff.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner images through Glide, showing the default picture until the image arrives.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.img_default_pic).into(imageView);
    }
}
