/*
 * Wraps Glide to load urls, local files and resources into image views, optionally with
 * center-crop and rounded corners, or to fetch a bitmap into a callback. Each request is bound to
 * the given context's lifecycle through Glide.with.
 */
package com.belriria.retail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    public interface BitmapCallback {
        /**
         * 加载失败时为 null
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * 网络地址或其它 Glide 支持的来源
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * 本地文件路径
     */
    public static void loadImageFromLocal(Context context, String path, ImageView imageView) {
        // The path is always treated as a local file, never as a url.
        Glide.with(context).load(new File(path)).into(imageView);
    }

    public static void loadRoundedImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 dp；model 可为地址、File 或 Bitmap
     */
    public static void loadRoundedImage(Context context, Object model, int radius, ImageView imageView) {
        // CenterCrop runs first, so the corners are cut on the cropped image that fills the view;
        // the radius is kept at least 1 px because RoundedCorners rejects 0. Example: 7 dp at
        // density 2 gives 14 px.
        Glide.with(context).load(model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtil.dip2px(context, radius))))
                .into(imageView);
    }

    public static void loadBitmap(Context context, String url, final BitmapCallback callback) {
        // A CustomTarget built without a size loads the bitmap at its original size.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure reaches the same callback with null, so callers must check for it.
                if (callback != null) callback.onBitmapLoaded(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
