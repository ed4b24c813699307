/*
 * Debounced click handler for the viewer's close button that calls ImageViewerActivity.onClick,
 * which finishes the activity.
 */
package global.wemakeprice.com.ui.custom_views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ImageViewerClickListener extends DebouncingOnClickListener {
    final ImageViewerActivity_ViewBinding binding;
    final ImageViewerActivity activity;

    ImageViewerClickListener(ImageViewerActivity_ViewBinding binding, ImageViewerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.onClick();
    }
}
