/*
 * Empties the recent-items table when clicked, then refreshes the owning RecentActivity. The
 * delete runs on the activity's historyDb, and the cursor and database are closed first. Only
 * afterwards are recentItems reloaded and the views updated, so the reload reads the emptied
 * table.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

final class ClearRecentClickListener implements View.OnClickListener {
	
	final RecentActivity activity;
	
	ClearRecentClickListener(RecentActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		SQLiteDatabase db = this.activity.historyDb.getReadableDatabase();
		Cursor cursor = db.rawQuery("DELETE FROM recent", null);
		// stepping through the cursor is what runs the statement
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		
		this.activity.historyDb.loadRecent(this.activity.recentItems);
		this.activity.updateViews(true);
	}
}
