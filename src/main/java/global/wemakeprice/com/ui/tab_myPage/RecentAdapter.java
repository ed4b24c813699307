/*
 * Shows recently viewed deals as thumbnails, each with a remove button. Rows are inflated from
 * cell_recent_deal. Binding a row loads the item's thumbnail through Glide and attaches two
 * listeners that capture the bound position. The remove button deletes that entry from the recent
 * table and asks the activity to reload its list and update its empty state. The image opens the
 * deal detail screen with a shared-element transition. Removal only works when the adapter's
 * activity is a RecentActivity.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.ResizableImageView;
import global.wemakeprice.com.db.RecentDbHelper;
import global.wemakeprice.com.network.model.RecentData;
import global.wemakeprice.com.ui.deal_detail.DetailViewActivity;

import java.util.ArrayList;

final class RecentAdapter extends RecyclerView.Adapter {

  BaseActivity activity;
  ArrayList<RecentData> items;

  RecentAdapter(BaseActivity activity, ArrayList<RecentData> items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecentHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.cell_recent_deal, parent, false));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position) {
    // The cast holds because onCreateViewHolder creates only RecentHolder instances.
    RecentHolder holder = (RecentHolder) (BaseViewHolder) holder0;
    // The same drawable resource is passed to both d and c.
    Glide.with(activity)
        .load(items.get(position).getThumbNail())
        .h()
        .j()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .d(R.drawable.and_temp_thumb)
        .c(R.drawable.and_temp_thumb)
        .into(holder.image);
    holder.xBt.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        // The position is the one captured when the row was bound. The id is read from the
        // activity's recentItems, not from this adapter's items.
        RecentActivity activity = (RecentActivity) RecentAdapter.this.activity;
        int index = position;
        RecentDbHelper database = activity.database;
        String id = activity.recentItems.get(index).getId();
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("DELETE FROM recent WHERE id=?", new String[] {id});
        // For a rawQuery cursor, the SQL runs when the cursor is first positioned. The cursor is
        // therefore walked from first to past-last before it and the database are closed.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          cursor.moveToNext();
        }
        cursor.close();
        readableDatabase.close();
        // The helper reloads the activity's list only after the delete has gone through, and then
        // the empty state is refreshed.
        activity.database.loadRecentData(activity.recentItems);
        activity.updateEmptyState(true);
      }
    });
    holder.image.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // The drawable is handed to the detail screen through a static field. The cast holds
        // because this listener is set only on holder.image.
        DetailViewActivity.transitionDrawable = ((ResizableImageView) view).getDrawable();
        Intent intent = new Intent(activity, DetailViewActivity.class);
        intent.putExtra("deal_id", items.get(position)
            .getId());
        intent.putExtra("trans_img", true);
        intent.putExtra("from", 0);
        // The detail screen's shared view must use the transition name "deal_image" for the
        // animation to match.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "deal_image");
        activity.startActivityForResult(
            intent, 0, options.toBundle());
      }
    });
  }

  @Override
  public final long getItemId(int position) {
    // Ids are positions, so a row's id shifts whenever an earlier row is removed.
    return position;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  class RecentHolder extends BaseViewHolder {

    @BindView(R.id.x_bt)
    ImageView xBt;
    @BindView(R.id.image)
    ResizableImageView image;

    RecentHolder(View item) {
      super(item);
    }
  }
}
