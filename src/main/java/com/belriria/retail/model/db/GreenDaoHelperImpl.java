/*
 * Creates one shared instance on first request, and that instance holds the DaoSession taken from
 * App.
 */
package com.belriria.retail.model.db;

import com.belriria.retail.App;
import com.belriria.retail.model.db.dao.DaoSession;

public class GreenDaoHelperImpl implements DbHelper {
    private DaoSession mDaoSession;
    /**
     * volatile lets other threads see the instance only after it is fully built during the lazy
     * creation below.
     */
    private static volatile GreenDaoHelperImpl sGreenDaoHelperImpl = null;

    private GreenDaoHelperImpl() {
        // Requires App.getInstance() to be ready before the first getGreenDaoHelper() call.
        mDaoSession = App.getInstance().getDaoSession();
    }

    /*
    单例发现的双重验证法：提高并发性，解决了每次请求锁的问题
    */
    public static GreenDaoHelperImpl getGreenDaoHelper() {

        if (sGreenDaoHelperImpl == null) {
            synchronized (GreenDaoHelperImpl.class) {
                // Checks again under the lock, so two threads that both saw null do not each build
                // an instance.
                if (sGreenDaoHelperImpl == null) {
                    sGreenDaoHelperImpl = new GreenDaoHelperImpl();
                }
            }
        }
        return sGreenDaoHelperImpl;
    }

}
