/*
 * Thumbnail click handler for a review. It opens ImageViewerActivity with every image path of that
 * review plus the tapped index, so the viewer can start at the chosen image.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.content.Intent;
import android.view.View;

import global.wemakeprice.com.ui.custom_views.ImageViewerActivity;

import java.util.ArrayList;

final class ReviewAdapter$2 implements View.OnClickListener {
    final ReviewAdapter adapter;
    /**
     * The list of full image paths shared by all thumbnails of one review. This is not the
     * thumbnail paths that the row actually displays.
     */
    final ArrayList imageList;
    final int position;

    ReviewAdapter$2(ReviewAdapter adapter, ArrayList imageList, int position) {
        this.adapter = adapter;
        this.imageList = imageList;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_image_list", imageList);
        intent.putExtra("extra_position", this.position);
        adapter.activity.startActivity(intent);
    }
}
