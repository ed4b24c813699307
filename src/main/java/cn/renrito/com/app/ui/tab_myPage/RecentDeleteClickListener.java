/*
 * Deletes one history row when a row's delete button is tapped, then reloads the activity's
 * recentItems and refreshes its views. The row position comes from the button's tag set by
 * RecentAdapter, and the item's label serves as the id in the table.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import cn.renrito.com.app.database.RecentHelper;

final class RecentDeleteClickListener implements View.OnClickListener {
	
	final RecentAdapter adapter;
	
	RecentDeleteClickListener(final RecentAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(final View v) {
		int position = (Integer) v.getTag();
		RecentActivity activity = (RecentActivity) this.adapter.activity;
		RecentHelper historyDb = activity.historyDb;
		// The position is looked up in activity.recentItems, so it must index that list the same
		// way as the adapter's rows.
		String dealId = activity.recentItems.get(position).label;
		SQLiteDatabase db = historyDb.getReadableDatabase();
		// an unbound parameter is NULL, which matches no row
		Cursor cursor = db.rawQuery("DELETE FROM recent WHERE id=?",
				dealId == null ? null : new String[] { dealId });
		// stepping through the cursor is what runs the statement
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
	
		activity.historyDb.loadRecent(activity.recentItems);
		activity.updateViews(true);
	}
}
