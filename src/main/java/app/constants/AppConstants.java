package app.constants;

import android.os.Environment;

/**
 * 应用常量
 */
public class AppConstants {

    /**
     * 为 true 时不做版本更新检查, 也不显示备案号 (不走国内发布渠道的版本)
     */
    public static boolean enabledFlag = false;

    /**
     * 更新安装包的下载目录
     */
    public static String apkDownloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/retail/apk";
}
