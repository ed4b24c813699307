/*
 * Keeps the process-wide list of GNB entries together with the time it was last refreshed.
 * isNeedUpdate returns true when the list is empty, has never been stamped, or was stamped more
 * than twelve hours ago.
 */
package cn.renrito.com.app.ui.tab_main;

import cn.renrito.com.app.ui.tab_main.dataStruct.GnbData;

import java.util.ArrayList;

public class SingletonGnb extends ArrayList<GnbData> {

    /**
     * 1000 * 60 * 60 * 12 = 43,200,000 ms, which is twelve hours.
     */
    private final long HOURS = 1000 * 60 * 60 * 12;
    private static final SingletonGnb mSingletonGnb = new SingletonGnb();

    private long mLastUpdateTime = 0;

    public SingletonGnb() {

    }

    public static SingletonGnb getInstance() {
        return mSingletonGnb != null ? mSingletonGnb : new SingletonGnb();
    }

    public void setLastUpdateTime(long time) {
        mLastUpdateTime = time;
    }

    public boolean isNeedUpdate() {
        // For example, an entry list stamped 13 hours ago passes 43,200,000 ms and needs updating,
        // while one stamped 1 hour ago does not.
        if (mSingletonGnb.size() == 0 || mLastUpdateTime == 0 || System.currentTimeMillis() - mLastUpdateTime > HOURS) {
            return true;
        }
        return false;
    }
}
