package cn.renrito.com.app.ui.common;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.model.TextTriple;

/**
 * A tap on a rolling gallery page opens what its entry names: type "category" opens the item
 * list of that id, type "product" the detail of that deal.
 */
public final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CustomGallery gallery;

	public GalleryGestureListener(CustomGallery gallery, byte unused) {
		this.gallery = gallery;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		TextTriple entry = (TextTriple) gallery.rollingDataList.get(gallery.currentIndex);
		if (entry.first.equals("category")) {
			Intent intent = new Intent(gallery.context, ItemListActivity.class);
			intent.putExtra(ItemListActivity.EXTRA_CATEGORY_ID, entry.second);
			gallery.context.startActivityForResultAnimated(intent, 0);
		} else if (entry.first.equals("product")) {
			Intent intent = new Intent(gallery.context, DetailViewActivity.class);
			intent.putExtra("deal_id", entry.second);
			intent.putExtra("image_first", true);
			intent.putExtra("from", 0);
			gallery.context.startActivityForResultAnimated(intent, 0);
		}
		return true;
	}
}
