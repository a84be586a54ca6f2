/*
 * Loads any model Glide accepts, such as a resource id, url or File, into an image view.
 */
package com.belriria.retail.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 图片加载：资源 id、地址或 File
 */
public class GlideUtil {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
