/*
 * Deletes every stored search word and clears the in-memory recent list. It then swaps the
 * recent-keyword section for its empty-state layout.
 */
package cn.renrito.com.app.ui.tab_search;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

final class DeleteRecentClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    DeleteRecentClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The DELETE goes through rawQuery, which returns a cursor. The statement is carried out
        // when that cursor is first moved, which the moveToFirst call below does.
        SQLiteDatabase db = this.fragment.database.getReadableDatabase();
        Cursor cu2 = db.rawQuery("DELETE FROM search", null);
        cu2.moveToFirst();
        while (!cu2.isAfterLast()) {
            cu2.moveToNext();
        }
        cu2.close();
        db.close();
        this.fragment.recentKeywords.clear();
        this.fragment.recentLayout.removeAllViews();
        this.fragment.recentLayout.setVisibility(View.GONE);
        this.fragment.noRecentLayout.setVisibility(View.VISIBLE);
    }
}
