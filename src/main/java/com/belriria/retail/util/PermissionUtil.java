/*
 * Chooses the media-storage permissions, with camera as an option, to request or check, depending
 * on whether the device runs Android 13 (API 33, TIRAMISU) or later. The get methods build the
 * arrays to request. Each isGranted method asks PermissionUtils about the same set as its get
 * partner, so a request and its matching check should be changed together.
 */
package com.belriria.retail.util;

import android.Manifest;
import android.os.Build;

import com.belriria.retail.utilcode.util.PermissionUtils;

public class PermissionUtil {

    /**
     * Android 13 及以上請求媒體影音與圖片權限，以下請求外部儲存讀寫權限
     *
     * @return
     */
    public static String[] getStoragePermission() {
        // From Android 13 on, the granular READ_MEDIA_* permissions take the place of the broad
        // external-storage ones for media. Older devices therefore get WRITE_EXTERNAL_STORAGE and
        // READ_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * Android 13 及以上請求媒體圖片權限，以下請求外部儲存讀寫權限
     *
     * @return
     */
    public static String[] getImageStoragePermission() {
        // This is the image-only variant. Below Android 13 it still asks for both storage
        // permissions, because the legacy ones are not split by media type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * Android 13 及以上請求媒體影音權限，以下請求外部儲存讀寫權限
     *
     * @return
     */
    public static String[] getVideoStoragePermission() {
        // Video-only counterpart of getImageStoragePermission, with the same fallback before
        // Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_VIDEO,
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }


    /**
     * 相機權限，加上 Android 13 及以上的媒體圖片權限或以下的外部儲存讀寫權限
     *
     * @return
     */
    public static String[] getImageStorageCameraPermission() {
        // CAMERA comes first in both branches, and the storage part matches
        // getImageStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * Android 13 及以上檢查媒體影音與圖片權限，以下檢查外部儲存讀寫權限
     *
     * @return
     */
    public static boolean isGrantedStorePermission() {
        // Checks the same set that getStoragePermission requests on the same API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Android 13 及以上檢查媒體影音權限，以下檢查外部儲存讀寫權限
     *
     * @return
     */
    public static boolean isGrantedVideoStorePermission() {
        // Check partner of getVideoStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Android 13 及以上檢查媒體圖片權限，以下檢查外部儲存讀寫權限
     *
     * @return
     */
    public static boolean isGrantedImageStorePermission() {
        // Check partner of getImageStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionUtils.isGranted(
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 檢查相機權限，加上 Android 13 及以上的媒體圖片權限或以下的外部儲存讀寫權限
     *
     * @return
     */
    public static boolean isGrantedImageStoreCameraPermission() {
        // Check partner of getImageStorageCameraPermission, with the same permissions listed in a
        // different order and CAMERA last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionUtils.isGranted(
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA
            );
        } else {
            return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }
}
