/*
 * Takes camera photos into the app-private "cue_img" folder, then turns a photo into a smaller
 * upright JPEG in that same folder. The usual order is createImageFile, then
 * dispatchTakePictureIntent, and once the camera returns, saveBitmap(context, path). That call
 * decodes the file, reads its EXIF orientation with readPictureDegree, rotates the pixels with
 * rotaingImageView, then halves the size and compresses at quality 70 in saveBitmap(context,
 * bitmap). deleteImgCacheDir clears every file in that shared folder.
 */
package com.belriria.retail.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具：拍照、旋转、缩放并压缩保存
 */
public class ImageCompressor {
    // 文件路径
    private String currentPhotoPath;

    /**
     * 在应用私有目录 cue_img 下创建一个临时图片文件
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The same "cue_img" folder under getFilesDir() is used by deleteImgCacheDir and
        // saveBitmap, so camera files and compressed outputs sit together and one call clears
        // both.
        File storageDir = new File(context.getFilesDir().getPath(), "cue_img");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // createTempFile puts a generated unique string between prefix and suffix and creates the
        // empty file on disk, so two calls in the same millisecond still get different files.
        return File.createTempFile(
                timeStamp,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    public static void deleteImgCacheDir(Context context) {
        File cacheDirFile = new File(context.getFilesDir().getPath(), "cue_img");
        // Nothing happens if the folder was never created.
        if (cacheDirFile.exists()) {
            // 删除文件
            FileUtils.deleteFilesInDirectory(cacheDirFile);
        }
    }

    /**
     * 调用系统相机拍照，并将照片输出到指定文件
     *
     * @param activity    发起拍照的页面
     * @param requestCode 请求码
     * @param photoFile   照片保存的文件
     * @throws Exception
     */
    public static void dispatchTakePictureIntent(Activity activity, int requestCode, File photoFile) throws Exception {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With a null photoFile the intent is built but never started, so no result ever comes
        // back for requestCode.
        if (photoFile != null) {
            // Continue only if the File was successfully created
            Uri photoURI = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileProvider", photoFile);
            // The authority "<packageName>.fileProvider" must match the FileProvider declared for
            // the app; with EXTRA_OUTPUT the camera writes the full-size image into photoFile
            // instead of returning a thumbnail.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, requestCode);
        }
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {// degree旋转的角度
        // Stays 0 for normal, undefined or mirrored orientations and when the EXIF data can't be
        // read, so callers then rotate by 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取相机拍摄的图片方向
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation tags give a degree; for example, ORIENTATION_ROTATE_90
            // gives 90, which Matrix.postRotate applies clockwise on screen.
            switch (orientation) {
                // 默认（不做处理）
                case ExifInterface.ORIENTATION_ROTATE_90:// 顺时针旋转90°
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param degree 旋转的角度
     * @param bitmap 位图对象
     * @return 旋转后的位图
     */
    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        // 实例化矩阵对象
        Matrix matrix = new Matrix();
        matrix.postRotate(degree); // 旋转角度
        // 根据矩阵参数重新生成或者新的位图
        Bitmap bm = null;
        // An OutOfMemoryError here is swallowed and the original bitmap is returned unrotated.
        try {
            bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (bm == null) {
            bm = bitmap;
        }
        // createBitmap can return the same instance when nothing changes, and recycling it then
        // would break the returned bitmap; after this call callers must use only the returned
        // bitmap.
        if (bitmap != bm) {// 已生成新图，释放掉之前的图片
            bitmap.recycle();
        }
        return bm;

    }

    /**
     * 保存bitmap位图
     *
     * @param bitmap 位图对象
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        try {
            File storageDir = new File(context.getFilesDir().getPath(), "cue_img");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // The name is the current millis plus ".jpg", so two saves in the same millisecond
            // target the same path.
            File aFile = new File(storageDir, System.currentTimeMillis() + ".jpg");
            // 产生缩放的矩阵（宽高各缩小一半）
            Matrix matrix = new Matrix();
            // For example, a 4000x3000 photo is saved as 2000x1500, a quarter of the pixels.
            matrix.setScale(0.5F, 0.5F);
            // 进行图片的缩放操作
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            FileOutputStream fos = new FileOutputStream(aFile);

            // 以70的质量压缩为JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            // 将图片的信息直接刷入到磁盘上去
            fos.flush();
            fos.close();
            // Any exception from the steps above lands in the catch below, and the caller gets
            // null instead of a path.
            return aFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存图片
     *
     * @param path 原图片路径
     * @return 保存后的图片路径
     */
    public static String saveBitmap(Context context, final String path) {
        // A null result means the path is missing or not a decodable image, and then no file is
        // written.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // 拿到图片的一个旋转角度
        int degree = readPictureDegree(path);
        // The rotation must go into the pixels here because the JPEG written by Bitmap.compress
        // carries no EXIF orientation, so the output would otherwise show sideways.
        bitmap = rotaingImageView(degree, bitmap);
        // bitmap图片处理：缩小、压缩，最终保存到指定文件位置
        return saveBitmap(context, bitmap);
    }
}
