/*
 * Opens DetailZoomActivity with the detail image URLs from detailModel.tags passed under the
 * detailImage extra.
 */
package cn.renrito.com.app.ui.detailView;

import android.content.Intent;
import android.view.View;

final class ImageZoomClickListener implements View.OnClickListener {
    private final DetailViewActivity activity;

    ImageZoomClickListener(DetailViewActivity activity1) {
        activity = activity1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, DetailZoomActivity.class);
        intent.putExtra("detailImage", activity.detailModel.tags);
        activity.startActivityAnimated(intent, false);
        // Called right after the activity starts, this replaces the transition with a fade in and
        // a fade out.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
