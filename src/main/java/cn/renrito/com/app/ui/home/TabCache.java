/*
 * Process-wide list of TextPair category entries shared by HomeFragment and its callbacks.
 */
package cn.renrito.com.app.ui.home;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class TabCache extends ArrayList {
    private static final TabCache instance = new TabCache();
    // Lifetime of the cached tab list
    private final long expiryMillis = TimeUnit.HOURS.toMillis(12);
    /**
     * Epoch milliseconds of the last category response; it stays 0 until one arrives.
     */
    public long lastUpdated = 0;

    public static TabCache getInstance() {
        if (instance == null) {
            return new TabCache();
        }
        return instance;
    }
}
