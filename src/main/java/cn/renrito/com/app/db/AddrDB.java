/*
 * Reads a prebuilt address hierarchy table whose rows carry a name, a code, a parent code and a
 * level. getRegionList returns the level-0 rows, and getAddrDataList returns the rows whose parent
 * is a given code, so callers walk the hierarchy by passing a returned pair's code back in. Both
 * open a readable database, copy each row's name and code into a TextPair, then close the cursor
 * and the database. The file is expected to be in place already, copied there by AddrDBUtil.
 */
package cn.renrito.com.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.renrito.com.app.db.dataStruct.AddrDataList;
import cn.renrito.com.app.ui.model.TextPair;

public class AddrDB extends SQLiteOpenHelper {

    public static final String DB_FILE_NAME = "cn_addr";
    public static final int DB_VERSION = 1;

    /**
     * The table shares the database file's name, so both must match the asset that AddrDBUtil
     * copies.
     */
    private final String TABLE_NAME = DB_FILE_NAME;

    private final String NAME = "local_cn_name";
    private final String PARENT_CODE = "parent_code";
    private final String CODE = "code";
    private final String LEVEL = "code_level";

    public AddrDB(Context context){
        super(context, DB_FILE_NAME, null, DB_VERSION);
    }

    // The database is copied prebuilt from assets, so nothing is created or upgraded here.
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Left empty like onCreate, so raising DB_VERSION would trigger this call without changing any
     * table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }



    public AddrDataList getRegionList(){

        // Takes only rows at level 0, with no parent filter, as the starting list.
        String query = "SELECT " + NAME + " , " + CODE + " FROM " + TABLE_NAME + " WHERE " + LEVEL + " = 0";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        AddrDataList dataList = new AddrDataList();
        if(cursor != null){
            while (!cursor.isAfterLast()){

                TextPair item = new TextPair();
                // Column 0 is the name and column 1 the code, following the SELECT order, so first
                // holds display text and second the code.
                item.first = cursor.getString(0);
                item.second = cursor.getString(1);
                dataList.add(item);

                cursor.moveToNext();
            }
        }

        cursor.close();
        // Closing the database here means every call reopens it.
        db.close();
        return dataList;
    }

    public AddrDataList getAddrDataList(String parentCode){

        // An empty code returns an empty list without opening the database; a null code throws at
        // this length call.
        if(parentCode.length() == 0){
            return new AddrDataList();
        }

        String query = "SELECT " + NAME + " , " + CODE + " FROM " + TABLE_NAME + " WHERE " + PARENT_CODE + " = ?";

        SQLiteDatabase db = getReadableDatabase();
        // The code is bound as a query argument instead of being concatenated into the SQL text.
        Cursor cursor = db.rawQuery(query, new String[]{parentCode});
        cursor.moveToFirst();

        AddrDataList dataList = new AddrDataList();
        if(cursor != null){
            while (!cursor.isAfterLast()){

                TextPair item = new TextPair();
                item.first = cursor.getString(0);
                item.second = cursor.getString(1);
                dataList.add(item);

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return dataList;
    }


}
