package global.wemakeprice.com.data;

import android.content.Context;

import cn.renrito.com.app.database.SearchHelper;

/**
 * The search-history database (the program's SearchHelper), held open for as long as the screen
 * that opens it.
 */
public final class DataHelper {
    private final SearchHelper database;

    public DataHelper(Context context) {
        database = new SearchHelper(context);
    }

    public void close() {
        database.close();
    }
}
