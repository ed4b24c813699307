/*
 * Checks that RecentHelper keeps at most thirty viewed products, newest first. Thirty rows are
 * inserted directly with timestamps one second apart. Then addRecent is called for a product seen
 * again, a new product and an empty id. loadRecent fills MyPageItem rows with the id as label and
 * the name as value.
 */
package cn.renrito.com.app.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import cn.renrito.com.app.ui.tab_myPage.MyPageItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecentHelperTest {

    @Test
    public void keepsThirtyNewestFirstAndMovesAProductSeenAgainToTheFront() throws Exception {
        RecentHelper helper = new RecentHelper(RuntimeEnvironment.getApplication());
        // thirty products seen earlier, one a second
        SQLiteDatabase db = helper.getWritableDatabase();
        for (int i = 1; i <= 30; i++) {
            // Timestamps 00:00:01 to 00:00:30 fix the order, with p1 oldest and p30 newest.
            db.execSQL("INSERT INTO recent VALUES (?, ?, ?, ?)", new Object[] {"p" + i, "product " + i, "thumb" + i, String.format("2026-01-01 00:00:%02d", i)});
        }
        db.close();
        helper.addRecent("p5", "product 5", "thumb5");
        // Times are kept to the second, so the sleep gives product 101 a later timestamp than p5.
        Thread.sleep(1100);
        helper.addRecent("101", "保湿面膜 10片装", "http://img.shop.example/media/product/101/0.png");
        // An empty id must not be stored.
        helper.addRecent("", "no id", "thumb");

        ArrayList<MyPageItem> items = new ArrayList<>();
        helper.loadRecent(items);
        assertEquals(30, items.size());
        assertEquals("101", items.get(0).label);
        assertEquals("保湿面膜 10片装", items.get(0).value);
        assertEquals("p5", items.get(1).label);
        // The repeat of p5 moves it to the front without adding a row, and 101 makes thirty-one,
        // so the oldest, p1, is dropped and p2 becomes last.
        assertEquals("p30", items.get(2).label);
        // the oldest made room; the one seen again was not dropped
        assertEquals("p2", items.get(29).label);
    }
}
