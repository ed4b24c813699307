/*
 * Stores recently viewed items in a local SQLite table of id, title, thumbnail and time, capped at
 * 30 rows. For an id already stored, addRecent deletes the row and inserts it again so it moves to
 * the newest position. For a new id, addRecent first makes room when the cap is reached.
 * loadRecent fills a caller's list, newest first. Each call opens the database and closes it
 * before returning.
 */
package cn.renrito.com.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.renrito.com.app.util2.CommonUtil;
import cn.renrito.com.app.ui.tab_myPage.MyPageItem;

import java.util.ArrayList;

public final class RecentHelper extends SQLiteOpenHelper {

    private final String tableName = "recent";
    private final String idColumn = "id";
    private final String titleColumn = "title";
    private final String thumbnailColumn = "thumbnail";
    private final String timeColumn = "time";

    public RecentHelper(Context context) {
        // Raising this version runs onUpgrade, which drops the table and recreates it, so all
        // stored history is lost.
        super(context, "RecentManager", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second row with the same id cannot be inserted; addRecent
        // deletes the old row first.
        String sql = "CREATE TABLE " + tableName + "(" + idColumn + " VARCHAR(10) PRIMARY KEY,"
                + titleColumn + " VARCHAR(64)," + thumbnailColumn + " VARCHAR(128)," + timeColumn
                + " DATETIME DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + tableName;
        db.execSQL(sql);
        onCreate(db);
    }

    private static void insertRecent(String id, String title, String thumbnail, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("thumbnail", thumbnail);
        // The time comes from CommonUtil.formatDate rather than the column default, so sorting by
        // time follows how those strings compare.
        String nowTime = CommonUtil.formatDate(0L, 2, false);
        values.put("time", nowTime);
        db.insert("recent", null, values);
    }

    public final void addRecent(String id, String title, String thumbnail) {
        // Any empty argument makes the call do nothing; a null one throws NullPointerException.
        if ((id.length() != 0) && (title.length() != 0) && (thumbnail.length() != 0)) {
            // getReadableDatabase normally returns a writable database, which the inserts and
            // deletes below need.
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT COUNT() FROM recent WHERE id=?", new String[]{id});
            int count;
            cursor.moveToFirst();

            // count starts at 0, so it stays 0 if the cursor has no row; otherwise it holds the
            // single COUNT value.
            for (count = 0; !cursor.isAfterLast(); cursor.moveToNext()) {
                count = cursor.getInt(0);
            }

            cursor.close();
            if (count == 0) {
                cursor = db.rawQuery("SELECT COUNT() FROM recent", null);
                cursor.moveToFirst();

                for (count = 0; !cursor.isAfterLast(); cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }

                cursor.close();
                // at most 30 entries are kept; the oldest one makes room for the new one
                if (count >= 30) {
                    cursor = db
                            .rawQuery("DELETE FROM recent WHERE time=(SELECT min(time) FROM recent )",
                                    null);
                    if (cursor != null) {
                        while (!cursor.isAfterLast()) {
                            count = cursor.getInt(0);
                            cursor.moveToNext();
                        }
                    }

                    if (cursor != null) {
                        cursor.close();
                    }

                    insertRecent(id, title, thumbnail, db);
                } else {
                    insertRecent(id, title, thumbnail, db);
                }
            } else {
                // A known id is removed and inserted again, so its time is renewed and it sorts
                // first in loadRecent.
                db.delete("recent", "id = ?", new String[]{id});
                insertRecent(id, title, thumbnail, db);
            }

            db.close();
        }

    }

    /**
     * Clears the given list and refills it with one MyPageItem per row, newest first; the id,
     * title, thumbnail and time columns go into label, value, iconUrl and linkUrl in that order.
     */
    public final void loadRecent(ArrayList items) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM recent order by time desc", null);
        cursor.moveToFirst();
        items.clear();

        while (!cursor.isAfterLast()) {
            MyPageItem item = new MyPageItem();
            item.label = cursor.getString(0);
            item.value = cursor.getString(1);
            item.iconUrl = cursor.getString(2);
            item.linkUrl = cursor.getString(3);
            items.add(item);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();
    }

}
