/*
 * Looks up child regions by parent code in the address table of the cn_addr database. The database
 * file is the one copied from assets at startup, so both schema hooks are left empty.
 */
package cn.renrito.com.app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.renrito.com.app.ui.model.TextPair;

import java.util.ArrayList;

public final class AddressDbHelper extends SQLiteOpenHelper {

    public AddressDbHelper(Context context) {
        super(context, "cn_addr", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns each matching row's local_cn_name as first and code as second. An empty parent gives
     * an empty list without opening the database, a null one throws NullPointerException, and the
     * database is closed after each query.
     */
    public final ArrayList<TextPair> queryChildren(final String parent) {
        final ArrayList<TextPair> list;
        if (parent.length() == 0) {
            list = new ArrayList<>();
        } else {
            final SQLiteDatabase db = this.getReadableDatabase();
            final Cursor cursor = db.rawQuery("SELECT local_cn_name , code FROM cn_addr WHERE parent_code = ?", new String[]{parent});

            cursor.moveToFirst();
            list = new ArrayList<>();
            while(!cursor.isAfterLast()) {
                final TextPair code = new TextPair();
                code.first = cursor.getString(0);
                code.second = cursor.getString(1);
                list.add(code);

                cursor.moveToNext();
            }

            cursor.close();
            db.close();
        }
        return list;
    }

}
