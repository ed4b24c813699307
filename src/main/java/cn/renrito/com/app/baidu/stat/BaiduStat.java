/*
 * Sends custom analytics events to Baidu mobstat; onEvent only forwards to logEvent, which hands
 * the id and label straight to StatService.onEvent.
 */
package cn.renrito.com.app.baidu.stat;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * Custom analytics events, sent to Baidu mobstat.
 */
public final class BaiduStat {

    public static void logEvent(Context context, String eventId, String label) {
        StatService.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, String label) {
        logEvent(context, eventId, label);
    }
}
