/*
 * Feeds the activity's images list into a RecyclerView, with one inflated image cell per URL, each
 * spanning the full width of the staggered grid. It reads the list through the activity field on
 * every call, so images must be set before the adapter is attached. On bind it loads an image only
 * when the cell has no drawable or was last bound to a different URL, so a recycled holder that
 * returns to the same position keeps its picture.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renrito.com.app.R;

import com.bumptech.glide.g_2;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

/**
 * class : Adapter
 */
final class DetailZoomActivity$Adapter extends RecyclerView.Adapter {

    final DetailZoomActivity activity;

    DetailZoomActivity$Adapter(DetailZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        // Count follows the activity's list directly, so a null list fails here.
        return this.activity.images.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_detail_detail_img, parent, false);

        return new DetailZoomActivity$Adapter$DetailViewHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // each image spans the full width
        ((StaggeredGridLayoutManager.LayoutParams) baseHolder.itemView.getLayoutParams()).setFullSpan(true);
        DetailZoomActivity$Adapter$DetailViewHolder view = (DetailZoomActivity$Adapter$DetailViewHolder) baseHolder;
        // For example, if the holder last showed URL A with a drawable present and the position
        // again holds A, nothing loads; if the position holds B, or the drawable is null, it
        // reloads.
        if (view.imageView.getDrawable() == null || !view.boundUrl.equals(this.activity.images.get(position))) {
            g_2.a(this.activity.getContext()).a(this.activity.images.get(position)).d(R.drawable.and_temp_detail).c(R.drawable.and_temp_detail).b(0.1f).b(com.bumptech.glide.load.b.e.ALL).i().j().a(view.imageView);
            // Recorded right after the load is started, so a rebind to the same URL is skipped
            // once the drawable is set.
            view.boundUrl = this.activity.images.get(position);
        }
    }
}
