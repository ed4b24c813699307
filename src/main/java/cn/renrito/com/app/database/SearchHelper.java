/*
 * Stores recent search words in a local SQLite table, newest first, capped at 30 entries.
 * addSearchWord moves a repeated word to the front by deleting and reinserting it. For a new word,
 * addSearchWord first makes room once 30 are stored. loadSearchWords returns the words ordered by
 * time. Each call opens the database and closes it before returning.
 */
package cn.renrito.com.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class SearchHelper extends SQLiteOpenHelper {

    private final String tableName = "search";
    private final String wordColumn = "word";
    private final String timeColumn = "time";

    public SearchHelper(Context context) {
        super(context, "SearchManager", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The time column has no declared type and gets its value only from the default, which
        // SQLite fills to the second, so words added within the same second share one time.
        String sql = "CREATE TABLE " + tableName + "(" + wordColumn + " VARCHAR(128) PRIMARY KEY,"
                + timeColumn + " DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + tableName;
        db.execSQL(sql);
        onCreate(db);
    }

    /**
     * Returns column 0, the word, of each row as a String in a raw list, newest first; an empty
     * table gives an empty list.
     */
    public final ArrayList loadSearchWords() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM search order by time desc", (String[]) null);
        cursor.moveToFirst();
        ArrayList items = new ArrayList();

        while (!cursor.isAfterLast()) {
            items.add(cursor.getString(0));
            cursor.moveToNext();
        }

        cursor.close();
        db.close();
        return items;
    }

    public final void addSearchWord(String word) {
        // An empty word is ignored; because the check calls length, a null word throws
        // NullPointerException.
        if (word.length() != 0) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db
                    .rawQuery("SELECT COUNT() FROM search WHERE word=?", new String[]{word});
            int count;
            cursor.moveToFirst();

            // count starts at 0, so it stays 0 if the cursor has no row; otherwise it holds the
            // single COUNT value.
            for (count = 0; !cursor.isAfterLast(); cursor.moveToNext()) {
                count = cursor.getInt(0);
            }

            cursor.close();
            ContentValues values;
            if (count == 0) {
                cursor = db.rawQuery("SELECT COUNT() FROM search", null);
                cursor.moveToFirst();

                for (count = 0; !cursor.isAfterLast(); cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }

                cursor.close();
                // at most 30 words are kept; the oldest one makes room for the new one
                if (count >= 30) {
                    // The subquery picks the smallest time, and every word stamped with that same
                    // second matches it, not just one.
                    cursor = db.rawQuery(
                            "DELETE FROM search WHERE time=(SELECT min(time) FROM search )",
                            (String[]) null);
                    if (cursor != null) {
                        while (!cursor.isAfterLast()) {
                            count = cursor.getInt(0);
                            cursor.moveToNext();
                        }
                    }

                    if (cursor != null) {
                        cursor.close();
                    }

                    values = new ContentValues();
                    values.put("word", word);
                    db.insert("search", (String) null, values);
                } else {
                    values = new ContentValues();
                    values.put("word", word);
                    db.insert("search", (String) null, values);
                }
            } else {
                // Deleting before inserting avoids the primary key conflict and lets the column
                // default give the word a fresh time.
                db.delete("search", "word = ?", new String[]{word});
                values = new ContentValues();
                values.put("word", word);
                db.insert("search", (String) null, values);
            }

            db.close();
        }

    }

}
