/*
 * Loads a local image path into the picker's thumbnail view through Glide, bound to that view's
 * context.
 */
package com.belriria.retail.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xzh.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器用的 Glide 加载器（本地图片文件）
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(new File(imagePath)).into(imageView);
    }
}
