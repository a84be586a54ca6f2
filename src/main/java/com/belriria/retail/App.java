/*
 * Sets up the process when the application starts. onCreate runs its steps in order: it stores the
 * instance, then sets up crash logging, debug-only logging and the network receiver. It then
 * initializes the optional libraries, but only after privacy consent, and finally applies the
 * saved locale. The same locale step then runs again for each activity as it is created. The
 * database session opens lazily, on the first call to getDaoSession.
 */
package com.belriria.retail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.belriria.retail.manager.NetStateManager;
import com.belriria.retail.model.db.dao.DaoMaster;
import com.belriria.retail.model.db.dao.DaoSession;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.util.CshCrashHandler;
import com.belriria.retail.util.LanguageUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.UmengConfig;
import com.belriria.retail.utilcode.util.Utils;

import java.util.Locale;

/**
 * 应用入口: 安装崩溃日志、日志开关、网络状态监听, 并按保存的语言设置界面语言.
 * 已同意隐私政策时 (首次同意在登录页) 初始化友盟 (含推送注册) 与工具库.
 */
public class App extends Application {

    private static final String DB_NAME = "retail.db";

    /**
     * Set at the start of onCreate, so getInstance and getContext return null if they are called
     * before that.
     */
    private static App instance;

    /**
     * 本次进程内是否已做过版本更新检查
     */
    public boolean updateChecked;

    private DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    /**
     * 全局的 Application Context
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other steps so that code they run can already reach the application
        // through getInstance.
        instance = this;
        CshCrashHandler.getInstance().init(this);
        // Tests the FLAG_DEBUGGABLE bit of the application flags; a debuggable build has the bit
        // set and turns logging on, and any other build turns it off.
        LogUtils.setIsLog((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        NetStateManager.getInstance().registerReceiver(this);
        // Without consent neither library is initialized during this onCreate.
        if (PreferenceHelperImpl.getPreferenceHelperImpl().getPrivacyWindowStatus()) {
            UmengConfig.init(this, PackageUtil.getUMChannel(this));
            Utils.init(this);
        }
        applyLanguage(getResources());
        // 每个界面创建时 (布局加载之前) 也按保存的语言设置, 语言切换后新打开的界面即生效
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                applyLanguage(activity.getResources());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Sets the saved locale as the JVM default and writes it into the given resources'
     * configuration. It runs for the application resources and again for each activity's
     * resources, because each activity has its own.
     */
    private static void applyLanguage(Resources resources) {
        Locale locale = LanguageUtils.getLocaleByLanguage(LanguageUtils.getLanguage());
        Locale.setDefault(locale);
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Opened with DB_NAME on the first call; later calls return the same session.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(this, DB_NAME);
        }
        return daoSession;
    }
}
