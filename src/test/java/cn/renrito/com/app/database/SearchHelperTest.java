/*
 * Checks that SearchHelper keeps search words unique and newest first, ignores empty words and
 * holds at most thirty. The first test adds words a second apart and reads them back. The second
 * fills the table directly and adds one more word.
 */
package cn.renrito.com.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

    @Test
    public void repeatedWordMovesToTheFrontAndEmptyWordIsIgnored() throws Exception {
        SearchHelper helper = new SearchHelper(RuntimeEnvironment.getApplication());
        helper.addSearchWord("tea");
        // Times are kept to the second, so the sleeps give each word its own timestamp.
        Thread.sleep(1100);
        helper.addSearchWord("rice");
        Thread.sleep(1100);
        helper.addSearchWord("tea");
        helper.addSearchWord("");
        // The second "tea" moves the word to the front instead of adding a duplicate, and the
        // empty word is dropped.
        assertEquals(Arrays.asList("tea", "rice"), helper.loadSearchWords());
    }

    @Test
    public void aThirtyFirstWordPushesOutTheOldest() {
        SearchHelper helper = new SearchHelper(RuntimeEnvironment.getApplication());
        // The raw inserts below need the table to exist already.
        helper.loadSearchWords(); // creates the table
        SQLiteDatabase db = helper.getWritableDatabase();
        for (int i = 0; i < 30; i++) {
            // The rows w0 to w29 get times 00:00:00 to 00:00:29, so w0 is the oldest.
            db.execSQL("INSERT INTO search(word, time) VALUES (?, ?)", new Object[] {"w" + i, String.format("2020-01-01 00:00:%02d", i)});
        }
        helper.addSearchWord("new");
        List<String> words = helper.loadSearchWords();
        assertEquals(30, words.size());
        assertEquals("new", words.get(0));
        assertFalse(words.contains("w0"));
        // "new" makes thirty-one words, so only the oldest, w0, is removed.
        assertTrue(words.contains("w1"));
    }
}
